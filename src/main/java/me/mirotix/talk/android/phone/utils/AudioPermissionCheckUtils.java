/*
 * Asks the platform whether the RECORD_AUDIO permission is currently granted to the given
 * context's app; it only checks and never requests the permission.
 */
package me.mirotix.talk.android.phone.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Whether the app may record: scoring needs the microphone.
 */
public class AudioPermissionCheckUtils {

    public static boolean checkAudioPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }
}
