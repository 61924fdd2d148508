/*
 * Draws the image first, then a right triangle whose legs are the shorter of width and height,
 * anchored in the top-right corner, then the text turned 45 degrees across it.
 */
package me.mirotix.talk.android.phone.mvp.ui.view.label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView with a corner label: a coloured triangle in the top-right corner carrying a short
 * text (the dubbing score).
 */
public class LabelImageView extends ImageView {
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path triangle = new Path();
    /**
     * Never null, because setTextContent maps null to "".
     */
    private String textContent = "";

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setColor(Color.parseColor("#FF9A2E"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent == null ? "" : textContent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        // For a 200 x 150 view, side is 150 and the triangle's corners are (50, 0), (200, 0) and
        // (200, 150).
        float side = Math.min(w, getHeight());
        triangle.reset();
        triangle.moveTo(w - side, 0);
        triangle.lineTo(w, 0);
        triangle.lineTo(w, side);
        triangle.close();
        canvas.drawPath(triangle, labelPaint);
        canvas.save();
        // The pivot lies a third of side in from the right edge and down from the top, inside the
        // triangle; for 200 x 150 it is (150, 50), and the text is centred on it.
        canvas.rotate(45, w - side / 3, side / 3);
        canvas.drawText(textContent, w - side / 3, side / 3 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.restore();
    }
}
