/*
 * Stand-in for iwgang's CountdownView: shows a time left as text, e.g. "1天 02:03:04" or "05:09";
 * customTimeShow picks the fields (a hidden larger field is folded into the next one shown).
 * start counts down from the given time, updating the text each second (each 10 ms with
 * milliseconds shown) until zero, and pauses while the view is detached; updateShow only shows.
 */
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The library's CountdownView extends View and draws its own text, but this one extends TextView
 * and sets its text, so TextView attributes and setText also act on it here.
 */
public class CountdownView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean showDay;
    private boolean showHour = true;
    private boolean showMinute = true;
    private boolean showSecond = true;
    private boolean showMillisecond;
    private long remainTime;
    /** SystemClock.elapsedRealtime() at which a running countdown reaches zero; 0 when not running. */
    private long endTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                endTime = 0;
                updateShow(0);
                return;
            }
            updateShow(left);
            long delay = showMillisecond ? 10 : left % 1000;
            handler.postDelayed(this, delay == 0 ? 1000 : delay);
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateShow(0);
    }

    public void start(long millisecond) {
        handler.removeCallbacks(tick);
        endTime = millisecond > 0 ? SystemClock.elapsedRealtime() + millisecond : 0;
        if (endTime == 0) {
            updateShow(0);
        } else {
            tick.run();
        }
    }

    public void updateShow(long ms) {
        remainTime = Math.max(0, ms);
        long days = remainTime / 86400000L;
        long hours = remainTime / 3600000L % 24;
        long minutes = remainTime / 60000L % 60;
        long seconds = remainTime / 1000L % 60;
        if (!showDay) {
            hours += days * 24;
        }
        if (!showHour) {
            minutes += hours * 60;
        }
        if (!showMinute) {
            seconds += minutes * 60;
        }
        StringBuilder text = new StringBuilder();
        if (showDay) {
            text.append(days).append("天 ");
        }
        if (showHour) {
            text.append(twoDigits(hours)).append(':');
        }
        if (showMinute) {
            text.append(twoDigits(minutes)).append(':');
        }
        if (showSecond) {
            text.append(twoDigits(seconds));
        } else if (text.length() > 0 && text.charAt(text.length() - 1) == ':') {
            text.setLength(text.length() - 1);
        }
        if (showMillisecond) {
            text.append('.').append(twoDigits(remainTime % 1000 / 10));
        }
        setText(text.toString().trim());
    }

    public void customTimeShow(boolean isShowDay, boolean isShowHour, boolean isShowMinute,
                               boolean isShowSecond, boolean isShowMillisecond) {
        showDay = isShowDay;
        showHour = isShowHour;
        showMinute = isShowMinute;
        showSecond = isShowSecond;
        showMillisecond = isShowMillisecond;
        updateShow(remainTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (endTime != 0) {
            handler.removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    private static String twoDigits(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
