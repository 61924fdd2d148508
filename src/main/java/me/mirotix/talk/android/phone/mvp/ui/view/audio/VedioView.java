package me.mirotix.talk.android.phone.mvp.ui.view.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.VideoView;

/**
 * The video of the dubbing screens. setViewURL loads a file or URL and reports to its listener:
 * prepared, the position (ms) every TICK_MS while playing, onCompletion at the end.
 * playerSeekToPosition(start, end) plays one sentence's segment and pauses at its end with
 * onVideoPause. playerPlay reports onjStart. A tap, unless setIsOnclick(false), pauses (onvPause),
 * resumes (onTime) or, after the end, asks for a replay (onReplay).
 */
public class VedioView extends VideoView implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    private static final int TICK_MS = 50;
    private OnViedoViewPositionListener listener;
    private MediaPlayer player;
    /** End of the segment being played, -1 for the whole video. */
    private int endTime = -1;
    private boolean volume = true, isOnclick = true, completed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!isPlaying()) {
                return;
            }
            if (listener != null) {
                listener.currentPosition(getCurrentPosition());
            }
            removeCallbacks(this);
            if (!isPlaying()) {
                return;
            }
            if (endTime >= 0 && getCurrentPosition() >= endTime) {
                endTime = -1;
                pause();
                if (listener != null) {
                    listener.onVideoPause();
                }
            } else {
                postDelayed(this, TICK_MS);
            }
        }
    };

    public VedioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(this);
        setOnCompletionListener(this);
    }

    /** Loads url for the listener; play starts it at once. */
    public void setViewURL(String url, boolean play, OnViedoViewPositionListener listener) {
        this.listener = listener;
        endTime = -1;
        completed = false;
        setVideoPath(url);
        if (play) {
            playerPlay();
        }
    }

    /** Forgets the segment end, so playback runs to the end of the video. */
    public void clearTime() {
        endTime = -1;
    }

    public void rePlay() {
        seekTo(0);
        playerPlay();
    }

    public void playerPlay() {
        completed = false;
        start();
        removeCallbacks(tick);
        postDelayed(tick, TICK_MS);
        if (listener != null) {
            listener.onjStart();
        }
    }

    public void playerPause() {
        pause();
    }

    /** Plays from start to end (ms), then pauses there. */
    public void playerSeekToPosition(int start, int end) {
        endTime = end;
        seekTo(start);
        playerPlay();
    }

    /** false mutes the video's own sound. */
    public void setVolume(boolean isVolume) {
        volume = isVolume;
        if (player != null) {
            player.setVolume(isVolume ? 1f : 0f, isVolume ? 1f : 0f);
        }
    }

    public void setIsOnclick(boolean isOnclick) {
        this.isOnclick = isOnclick;
    }

    public void onDestory() {
        removeCallbacks(tick);
        listener = null;
        stopPlayback();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        player = mp;
        setVolume(volume);
        removeCallbacks(tick);
        postDelayed(tick, TICK_MS);
        if (listener != null) {
            listener.prepared();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        completed = true;
        removeCallbacks(tick);
        if (listener != null) {
            listener.onCompletion();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isOnclick || ev.getAction() != MotionEvent.ACTION_UP || listener == null) {
            return isOnclick;
        }
        if (isPlaying()) {
            pause();
            listener.onvPause();
        } else if (completed) {
            listener.onReplay();
        } else {
            start();
            postDelayed(tick, TICK_MS);
            listener.onTime();
        }
        return true;
    }
}
