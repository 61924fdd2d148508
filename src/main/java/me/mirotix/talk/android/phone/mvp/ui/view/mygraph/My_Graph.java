/*
 * setData copies the scores into the view's own list and redraws. onDraw first draws five
 * horizontal grid lines over the padded area. It then maps each score to a point, spreading the
 * indexes evenly across the width and raising the height with the score, and draws a ring at each
 * point and one path through them all.
 */
package me.mirotix.talk.android.phone.mvp.ui.view.mygraph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The growth curve: scores 0..100 in the order given, joined by a line over a light grid.
 */
public class My_Graph extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final List<Integer> scores = new ArrayList<>();

    public My_Graph(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#32C882"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        gridPaint.setColor(Color.parseColor("#EEEEEE"));
        gridPaint.setStrokeWidth(density);
    }

    public void setData(List<Integer> data) {
        scores.clear();
        if (data != null) {
            scores.addAll(data);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A pad of twice the stroke width keeps the rings and the line inside the view's edges.
        float pad = linePaint.getStrokeWidth() * 2;
        float w = getWidth() - 2 * pad;
        float h = getHeight() - 2 * pad;
        // Five lines, at 0, 1/4, 1/2, 3/4 and all of h, mark the scores 100, 75, 50, 25 and 0.
        for (int i = 0; i <= 4; i++) {
            float y = pad + h * i / 4;
            canvas.drawLine(pad, y, pad + w, y, gridPaint);
        }
        if (scores.isEmpty()) {
            return;
        }
        path.reset();
        for (int i = 0; i < scores.size(); i++) {
            // A single score is centred. Otherwise index i sits at i/(n-1) of the width; for 5
            // scores and w = 400 that is 0, 100, 200, 300 and 400 past pad.
            float x = pad + (scores.size() == 1 ? w / 2 : w * i / (scores.size() - 1));
            // Scores outside 0..100 are clamped to the edge lines. A score of 75 with h = 200
            // lands at pad + 50.
            float y = pad + h * (1 - Math.max(0, Math.min(100, scores.get(i))) / 100f);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            // linePaint uses the stroke style, so these points are drawn as hollow rings.
            canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 1.5f, linePaint);
        }
        canvas.drawPath(path, linePaint);
    }
}
