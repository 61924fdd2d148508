/*
 * Draws a full circle in GREY as the track. For any mode other than 4 it then draws a coloured
 * arc, clockwise from the top over percent of a full turn, and the whole-number percent in the
 * centre, both in the mode's colour. setAttr clamps and stores the values, then redraws.
 */
package me.mirotix.talk.android.phone.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The progress ring of a homework row. setAttr(percent, mode): mode 1 work under way, 2 done,
 * 3 past its deadline and unfinished, 4 a homework with nothing to do (grey, no figure).
 */
public class Yuan_two extends View {
    private static final int GREEN = Color.parseColor("#32C882");
    private static final int RED = Color.parseColor("#FF6A55");
    private static final int GREY = Color.parseColor("#DDDDDD");
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;
    /**
     * Starts in mode 4, so a ring whose values have not been set shows only the grey track.
     */
    private int mode = 4;

    public Yuan_two(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * density);
    }

    public void setAttr(float percent, int mode) {
        // Clamped to 0..100, e.g. 120 draws a full ring labelled 100% and -5 draws 0%.
        this.percent = Math.max(0, Math.min(100, percent));
        this.mode = mode;
        invalidate();
    }

    int color() {
        switch (mode) {
            case 1:
            case 2:
                return GREEN;
            case 3:
                return RED;
            default:
                // Mode 4 and any value other than 1, 2 or 3 end up here; unlike mode 4, an unknown
                // mode still draws its arc and figure, in grey.
                return GREY;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        // The oval is the largest centred square inset by half the stroke width, so the centred
        // stroke stays inside the view.
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        ringPaint.setColor(GREY);
        canvas.drawOval(oval, ringPaint);
        if (mode == 4) {
            return;
        }
        ringPaint.setColor(color());
        // A start angle of -90 degrees is the top of the circle; the sweep is 360 * percent / 100,
        // e.g. 25 gives a quarter turn clockwise.
        canvas.drawArc(oval, -90, 360 * percent / 100, false, ringPaint);
        textPaint.setColor(color());
        // Shifts the baseline by half of (ascent + descent), which is negative, so the figure is
        // centred vertically instead of sitting on the midline.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        // The int cast drops the fraction, so 99.9 shows as 99%.
        canvas.drawText((int) percent + "%", getWidth() / 2f, y, textPaint);
    }
}
