package me.mirotix.talk.android.phone.middle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.DFHT.base.engine.BaseActivityIF;
import com.DFHT.net.NetworkUtil;

import java.util.Map;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Request helper of the older screens: send posts the parameters to the URL (through the app's
 * base-URL setting) off the main thread, reads the answer into the given bean's class and reports
 * onSuccess(result, what) or onFailed(what) to the screen on the main thread.
 */
public class BaseMiddle {
    private static final int TIMEOUT_MS = 30000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final BaseActivityIF activityIF;

    public BaseMiddle(BaseActivityIF activityIF, Context context) {
        this.activityIF = activityIF;
    }

    public void send(final String url, final int what, final Map<String, ?> data, final BaseBean type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    result = NetworkUtil.postAndParse(url, data, type.getClass(), TIMEOUT_MS);
                } catch (Exception e) {
                    e.printStackTrace();
                    result = null;
                }
                final Object answer = result;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (answer != null) {
                            activityIF.onSuccess(answer, what);
                        } else {
                            activityIF.onFailed(what);
                        }
                    }
                });
            }
        }).start();
    }
}
