/*
 * Stand-in for the LanSong video editor SDK's file helper.
 */
package com.lansosdk.videoeditor;

import java.io.File;

public class LanSongFileUtil {
    /** Deletes the file if there is one; true when it is gone. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
