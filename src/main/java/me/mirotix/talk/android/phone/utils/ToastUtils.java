/*
 * Shows short toasts through one shared Toast whose view is a custom layout, and moves work onto
 * the main thread when it is called from elsewhere. showToastSafe compares the calling thread with
 * UIUtils' main thread id; off the main thread it posts to a Handler built on the application's
 * main Looper. runInMainThread applies the same rule to any Runnable. Messages given as resource
 * ids go through getString first.
 */
package me.mirotix.talk.android.phone.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.App;

public class ToastUtils {
    /**
     * Created once when the class loads, using the application instance as context; every
     * showShotToast call replaces its view and shows it again.
     */
    public static Toast mToast = new Toast(App.getInstance());

    /**
     * Unlike the other members this needs an instance, and the id goes through getString, so an id
     * that cannot be resolved is shown as its number.
     */
    public void showToastSafe(int id) {
        showToastSafe(getString(id));
    }

    /*
     * 在主线程中显示toast
     */
    public static void showToastSafe(final Object message) {
        if (isRunInMainThread()) {
            showShotToast(App.getInstance(), message.toString());
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    showShotToast(App.getInstance(), message.toString());
                }
            });
        }
    }

    /*
     * 判断执行方法的线程是不是主线程
     *
     * @return true:是 false:不是
     */
    public static boolean isRunInMainThread() {
        // Compares kernel thread ids from Process.myTid, so the result depends on UIUtils
        // recording the main thread's tid.
        return android.os.Process.myTid() == UIUtils.getMainThreadId();
    }

    /*
     * 在主线程里执行
     *
     * @param runnable
     */
    public static void runInMainThread(Runnable runnable) {
        if (isRunInMainThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public static boolean post(Runnable runnable) {
        return getHandler().post(runnable);
    }

    public static Handler getHandler() {
        Looper mainLooper = App.getMainThreadLooper();
        // A new Handler is made on each call, but every one posts to the same main-thread queue,
        // so post returns whether the Runnable was queued.
        Handler handler = new Handler(mainLooper);
        return handler;
    }

    /*
     * 复用同一个toast，避免重复创建
     */
    public static void showShotToast(Context context, String message) {
        LayoutInflater layout_inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated fresh with no parent on each call and set as the toast's view, so the message
        // always appears in the tv_toast text of toast_style.
        View view = layout_inflater.inflate(R.layout.toast_style, null);
        TextView textView = view.findViewById(R.id.tv_toast);
        textView.setText(message);
        mToast.setView(view);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static String getString(int id) {
        String result;
        try {
            result = getResources().getString(id);
        } catch (Exception e) {
            // Any lookup failure yields the id as decimal text, for example id 42 shows "42".
            result = "" + id;
        }
        return result;
    }

    public static Resources getResources() {
        return App.getInstance().getResources();
    }
}
