package me.mirotix.talk.android.phone.httpbase.listener;

import android.util.Log;
import android.widget.Toast;

import me.mirotix.talk.android.phone.app.App;

/**
 * Callbacks of one request, all on the main thread: onStart when it is sent, onSuccess with the
 * parsed reply, onError for any failure (network or parsing), onComplete after a success.
 */
public abstract class HttpResultListener<T> {
    private static final String TAG = "HttpResultListener";

    public void onStart() {
    }

    public abstract void onSuccess(T t);

    /** Logs the failure and shows a short message. */
    public void onError(Throwable e) {
        Log.w(TAG, "request failed", e);
        if (App.getInstance() != null) {
            Toast.makeText(App.getInstance(), "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    public void onComplete() {
    }
}
