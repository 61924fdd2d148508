/*
 * Plays a video URL through a MediaPlayer drawn onto a TextureView, with a YVideoController laid
 * over it and told of each state change once one is set. start registers the view with
 * YVideoPlayerManager, which releases any other player, then prepares asynchronously. The surface
 * is attached whenever both the player and the texture exist, in whichever order they appear.
 * pause and resume act only from matching states, and release frees the MediaPlayer while the view
 * stays usable for a later start.
 */
package com.ixdarix.videoplay.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The video view: plays a URL with MediaPlayer onto a TextureView, under its controller's
 * buttons. Only one player plays at a time; YVideoPlayerManager holds it.
 */
public class YVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PLAYING = 2;
    static final int STATE_PAUSED = 3;
    static final int STATE_COMPLETED = 4;
    static final int STATE_ERROR = -1;

    private final TextureView textureView;
    private Surface surface;
    /**
     * Null before the first start and after release; start replaces it, so callbacks compare
     * against it to ignore a replaced player.
     */
    private MediaPlayer mediaPlayer;
    private YVideoController controller;
    /**
     * Changed only through setState, so the controller's buttons and status text stay in step with
     * it.
     */
    private int state = STATE_IDLE;

    public YVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Puts the controller's buttons over the video. */
    public void setController(YVideoController controller) {
        // Takes out an earlier controller so only one sits over the video.
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        controller.setVideoPlayer(this);
        // A view that has a parent cannot be added again, so the controller is first removed from
        // wherever it sat.
        if (controller.getParent() instanceof ViewGroup) {
            ((ViewGroup) controller.getParent()).removeView(controller);
        }
        addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Plays url from the start, in place of whatever played before. */
    void start(String url) {
        // Registering first makes the manager release any other player, so only one video plays at
        // a time.
        YVideoPlayerManager.instance().setCurrent(this);
        // Frees this view's own previous MediaPlayer and resets to idle before the new one is
        // built.
        release();
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Ignores a prepare that arrives for a player that a later start has already
                // replaced.
                if (mp == mediaPlayer) {
                    mp.start();
                    setState(STATE_PLAYING);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(STATE_COMPLETED);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(STATE_ERROR);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            player.setDataSource(url);
            // The texture may not be ready yet; onSurfaceTextureAvailable attaches the surface
            // when it arrives.
            if (surface != null) {
                player.setSurface(surface);
            }
            // Set before prepareAsync so the controller shows loading while the source is prepared
            // in the background.
            setState(STATE_PREPARING);
            player.prepareAsync();
        } catch (Exception e) {
            // A bad URL or data source ends in STATE_ERROR, which the controller shows as a
            // failure message.
            setState(STATE_ERROR);
        }
    }

    boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    void pause() {
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    void resume() {
        // From STATE_COMPLETED, MediaPlayer.start plays again from the beginning.
        if (state == STATE_PAUSED || state == STATE_COMPLETED) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        }
    }

    /** Stops and frees the MediaPlayer; the view stays. */
    void release() {
        // With no player only the state is reset to idle, which also clears the controller's
        // status text.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        setState(STATE_IDLE);
    }

    private void setState(int state) {
        this.state = state;
        if (controller != null) {
            controller.onStateChanged(state);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player stops drawing to the surface before that surface is released.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
        }
        surface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
