package me.mirotix.talk.android.phone.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

/**
 * Small app-wide helpers: version, input checks, bitmaps.
 */
public class Utils {

    /** The versionName of the installed app, or "" if it cannot be read. */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Phone model and app version, as the app reports them to the server. */
    public static String getAPPInfo(Context context) {
        return "手机型号:" + Build.MODEL + ",应用版本号:" + getAppVersionName(context);
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * True when the text is allowed as a name: only Chinese characters, letters, digits and
     * spaces (despite the method's name, true means "legal").
     */
    public static boolean isIllegal(String text) {
        return !TextUtils.isEmpty(text) && text.matches("[\\u4e00-\\u9fa5A-Za-z0-9 ]+");
    }

    /** The bitmap as PNG bytes; with needRecycle the bitmap is recycled afterwards. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
