package com.ixdarix.videoplay.video;

/**
 * Holds the one YVideoPlayer that plays, so that a screen can pause, resume and free it from its
 * own life cycle.
 */
public class YVideoPlayerManager {
    private static final YVideoPlayerManager INSTANCE = new YVideoPlayerManager();
    private YVideoPlayer current;
    private boolean suspended;

    public static YVideoPlayerManager instance() {
        return INSTANCE;
    }

    void setCurrent(YVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
        suspended = false;
    }

    public void releaseVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
        suspended = false;
    }

    /** Pauses the video if it plays (the screen goes to the background). */
    public void suspendNiceVideoPlayer() {
        if (current != null && current.isPlaying()) {
            current.pause();
            suspended = true;
        }
    }

    /** Goes on with a video that suspendNiceVideoPlayer paused. */
    public void resumeVideoPlayer() {
        if (current != null && suspended) {
            current.resume();
        }
        suspended = false;
    }

    /** Whether the player used the back key itself; this player has no full-screen mode to leave. */
    public boolean onBackPressed() {
        return false;
    }
}
