/*
 * The parent class draws the clipped round picture and restores the canvas. Then, when hasBorder
 * is set, a ring is stroked along the picture's edge. Each setter redraws the view.
 */
package me.mirotix.talk.android.phone.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A round picture that can carry a coloured ring (the rank lists mark the first three places).
 */
public class CircularImageView extends CircleImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * False at start, so the ring appears only after setHasBorder(true).
     */
    private boolean hasBorder;

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
    }

    public void setHasBorder(boolean hasBorder) {
        this.hasBorder = hasBorder;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasBorder) {
            // The canvas is no longer clipped here, so the radius is reduced by half the stroke
            // width to keep the centred stroke inside the circle. E.g. at density 2 the stroke is
            // 4 px and the ring's radius is 2 px smaller.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                    radius() - borderPaint.getStrokeWidth() / 2, borderPaint);
        }
    }
}
