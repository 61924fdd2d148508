package me.mirotix.talk.android.phone.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small string values kept across launches (the start page, the agreement flag, the unread
 * message count), in their own preferences file so that they can be wiped together.
 */
public class CacheUtils {
    private static final String NAME = "cache";
    private static final CacheUtils INSTANCE = new CacheUtils();

    public static CacheUtils getInstance() {
        return INSTANCE;
    }

    /** Note the order: the value comes before its key. */
    public void putStringCache(Context context, String value, String key) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** null when nothing is stored under the key. */
    public String getStringCache(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public void removeAll(Context context) {
        prefs(context).edit().clear().commit();
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
