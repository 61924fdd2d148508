/*
 * Stand-in for the LanSong video editor SDK's media probe. The stand-in has no demuxer, so
 * prepare() answers whether there is a non-empty file to edit.
 */
package com.lansosdk.videoeditor;

import java.io.File;

public class MediaInfo {
    private final String filePath;

    public MediaInfo(String filePath) {
        this.filePath = filePath;
    }

    public boolean prepare() {
        return filePath != null && new File(filePath).isFile() && new File(filePath).length() > 0;
    }
}
