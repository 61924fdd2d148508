package me.mirotix.talk.android.phone.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.mirotix.talk.android.phone.app.App;

/**
 * UI helpers for the whole app: the main thread, its handler, a small thread pool, colours and
 * toasts. The toast and main-thread posting live in ToastUtils; these hand on to it.
 */
public class UIUtils {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);

    public static Context getContext() {
        return App.getInstance();
    }

    public static int getMainThreadId() {
        return App.getMainThreadId();
    }

    public static Handler getHandler() {
        return ToastUtils.getHandler();
    }

    public static boolean post(Runnable runnable) {
        return ToastUtils.post(runnable);
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return getHandler().postDelayed(runnable, delayMillis);
    }

    /**
     * Runs now on the main thread, else posts there through a handler of its own: ToastUtils
     * builds its Toast when first touched, which fails on a pool thread.
     */
    public static void runInMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static void startTaskInThreadPool(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static void showToastSafe(String message) {
        ToastUtils.showToastSafe(message);
    }

    public static void showLongToastSafe(final String message) {
        runInMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
