/*
 * Stand-in for the LanSong video editor SDK's entry point. The stand-in editor needs no native
 * libraries and no licence file, so there is nothing to load.
 */
package com.lansosdk.videoeditor;

import android.content.Context;

public class LanSoEditor {
    public static void initSDK(Context context, String licenseName) {
    }
}
