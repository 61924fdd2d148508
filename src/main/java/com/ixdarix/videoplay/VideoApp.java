/*
 * Holds a single static Application reference that this class never assigns itself.
 */
package com.ixdarix.videoplay;

import android.app.Application;

public class VideoApp {
    public static Application instance;
}
