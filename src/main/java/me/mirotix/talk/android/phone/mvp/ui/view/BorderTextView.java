/*
 * Draws the normal TextView content first and then strokes a rounded rectangle over it. The stroke
 * colour is read from the text colour on every draw, so the frame follows any text colour change.
 */
package me.mirotix.talk.android.phone.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView framed by a rounded border drawn in its current text colour.
 */
public class BorderTextView extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is one density unit wide, e.g. 3 px on a density-3 screen.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        float radius = 4 * getResources().getDisplayMetrics().density;
        paint.setColor(getCurrentTextColor());
        // Inset by half the stroke width, because a stroke is centred on its path; without the
        // inset, the outer half of the frame would fall outside the view and be cut off.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
