/*
 * Splits the view's height into equal cells, one per entry of LETTERS, top to bottom. onTouchEvent
 * turns the touch's y position into a cell index, keeps it in choose and redraws, and onDraw
 * colours that cell's letter differently from the rest. Lifting or cancelling the touch clears
 * choose, so no letter stays highlighted and nothing is reported.
 */
package me.mirotix.talk.android.phone.mvp.ui.view.classstudent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index beside a student list: touching or sliding over a letter reports it once per
 * change, so the list can jump to the first name under it.
 */
public class SideBar extends View {
    /**
     * 27 entries, "#" last. Their order is the top-to-bottom drawing order and the index used by
     * both onDraw and onTouchEvent.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * Index into LETTERS of the highlighted letter, or -1 for none; comparing against it is what
     * stops a letter from being reported twice in a row.
     */
    private int choose = -1;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a height of 540 px gives cells of 20 px.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#32C882") : Color.GRAY);
            // Subtracting half of descent plus ascent (ascent is negative) moves the baseline so
            // the glyphs sit centred in their cell, not on its midline.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            return true;
        }
        // For example, y = 250 on a 540 px view gives 250 / 540 * 27 = 12.5, cut to 12, which is
        // "M"; positions below the last cell fall outside the range and are ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (index >= 0 && index < LETTERS.length && index != choose) {
            choose = index;
            invalidate();
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        // Returning true for every event keeps the move events coming after the first touch.
        return true;
    }
}
