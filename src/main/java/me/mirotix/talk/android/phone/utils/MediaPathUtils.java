package me.mirotix.talk.android.phone.utils;

import java.io.File;

import me.mirotix.talk.android.phone.app.App;

/**
 * Where a new recording goes: each recording gets its own wav file, since the path is kept as
 * the answer's audio.
 */
public class MediaPathUtils {

    public static String getPath() {
        File dir = new File(App.getInstance().getFilesDir(), "record");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + System.nanoTime() % 1000000 + ".wav").getAbsolutePath();
    }
}
