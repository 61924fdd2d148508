package me.mirotix.talk.android.phone.utils;

import android.content.Context;

/**
 * Builds the "spm" value that the app's web pages receive: who opens the page, from which app
 * and version, as dot-separated fields.
 */
public class ComposeSpmUtil {

    public static String composeSpm(Context context, String uid, boolean isApp, boolean isAndroid,
                                    String versionName, String appInfo) {
        return context.getPackageName()
                + "." + (uid == null ? "0" : uid)
                + "." + (isApp ? "app" : "web")
                + "." + (isAndroid ? "android" : "other")
                + "." + versionName
                + "." + appInfo;
    }
}
