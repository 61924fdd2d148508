package com.DFHT.utils;

/**
 * The older framework's UI helpers; they hand on to the app's utils.UIUtils.
 */
public class UIUtils {

    public static void showToastSafe(String message) {
        me.mirotix.talk.android.phone.utils.UIUtils.showToastSafe(message);
    }

    public static int getColor(int resId) {
        return me.mirotix.talk.android.phone.utils.UIUtils.getColor(resId);
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return me.mirotix.talk.android.phone.utils.UIUtils.postDelayed(runnable, delayMillis);
    }
}
