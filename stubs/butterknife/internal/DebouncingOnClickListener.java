/*
 * Stand-in for Butter Knife's butterknife.internal.DebouncingOnClickListener (both generations):
 * of the clicks handled in one pass of the main loop, only the first reaches doClick. Each handled
 * click leaves a marker message on the main looper; a click arriving while it is still queued is
 * dropped.
 */
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static final int CLICKED = 1;
    private static Handler handler;

    @Override
    public final void onClick(View v) {
        Handler h = mainHandler();
        if (h.hasMessages(CLICKED)) {
            return;
        }
        h.sendEmptyMessage(CLICKED);
        doClick(v);
    }

    public abstract void doClick(View v);

    private static synchronized Handler mainHandler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
