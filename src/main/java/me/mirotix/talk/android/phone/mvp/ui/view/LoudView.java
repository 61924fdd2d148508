package me.mirotix.talk.android.phone.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The recording level bars. While recording (startChange .. stopChange) the bars rise and fall
 * to show that sound is being taken; stopped, they rest at their lowest level.
 */
public class LoudView extends View {
    private static final int BARS = 7;
    private static final long FRAME_MS = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean changing;
    private int frame;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (changing) {
                frame++;
                invalidate();
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public LoudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#32C882"));
    }

    public void startChange() {
        if (!changing) {
            changing = true;
            post(tick);
        }
    }

    public void stopChange() {
        changing = false;
        removeCallbacks(tick);
        frame = 0;
        invalidate();
    }

    public void onDestory() {
        stopChange();
    }

    /** Level 0..1 of bar i: a travelling wave while recording, a low rest otherwise. */
    float level(int i) {
        if (!changing) {
            return 0.15f;
        }
        return 0.2f + 0.8f * (float) Math.abs(Math.sin((frame + i * 2) * 0.45));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = getWidth() / (float) BARS;
        float barWidth = slot * 0.5f;
        float h = getHeight();
        for (int i = 0; i < BARS; i++) {
            float barHeight = Math.max(barWidth, h * level(i));
            float left = i * slot + (slot - barWidth) / 2;
            float top = (h - barHeight) / 2;
            canvas.drawRoundRect(left, top, left + barWidth, top + barHeight, barWidth / 2, barWidth / 2, paint);
        }
    }
}
