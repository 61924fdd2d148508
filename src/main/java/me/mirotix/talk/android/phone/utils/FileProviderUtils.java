package me.mirotix.talk.android.phone.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Hands files to other apps through the app's FileProvider (a file: URI may not leave the app).
 */
public class FileProviderUtils {
    public static final String AUTHORITY = "me.mirotix.talk.android.phone.fileprovider";

    /**
     * Sets data and type on the intent, turning a file: URI into a content: URI, and grants the
     * receiver read access, and write access with writeAble.
     */
    public static void setIntentDataAndType(Context context, Intent intent, String type, Uri uri, boolean writeAble) {
        Uri data = uri;
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            data = FileProvider.getUriForFile(context, AUTHORITY, new File(uri.getPath()));
        }
        intent.setDataAndType(data, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (writeAble) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }
}
