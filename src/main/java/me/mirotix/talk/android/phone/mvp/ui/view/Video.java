/*
 * Stacks a VideoView under a covering TextView. play seeks to a sentence's start, starts the video
 * and hides the cover; a tick repeating every 200 ms then maps the playback position back to a
 * sentence index. The current field holds the last reported index, so PlayItem.item fires only
 * when the sentence changes. The tick stops itself once the video is not playing, and completion
 * or stop cancels it and shows the cover again. The video file is loaded again only when the path
 * differs from the one last loaded.
 */
package me.mirotix.talk.android.phone.mvp.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;

/**
 * The sentence video of a video homework. setEnd_times gives each sentence's end in
 * milliseconds (sentence i runs from the end of i-1, or 0, to end_times[i]); play(i) plays from
 * sentence i onwards and reports the sentence being played through PlayItem.item. A sentence tap
 * (itemClik) plays at once on Wi-Fi or once the user has accepted mobile data (isWIFI), and asks
 * through PlayItem.showDialog otherwise. Stopped, the view shows its background with a play mark.
 */
public class Video extends FrameLayout {
    private static final long TICK_MS = 200;
    /**
     * Public flag: once it is true, a sentence tap plays even when not on Wi-Fi.
     */
    public boolean isWIFI;
    private final VideoView videoView;
    private final TextView background;
    private PlayItem playItem;
    private ArrayList<Integer> end_times = new ArrayList<>();
    private String path;
    private String loadedPath;
    /**
     * -1 means nothing has been reported yet, so the next report with an index of 0 or more always
     * fires.
     */
    private int current = -1;

    public interface PlayItem {
        void item(int index);

        void showDialog();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // While the video is still preparing, isPlaying is false and the loop ends here;
            // onPrepared then posts the tick again.
            if (videoView.isPlaying()) {
                report(indexAt(videoView.getCurrentPosition()));
                postDelayed(this, TICK_MS);
            }
        }
    };

    public Video(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        background = new TextView(context);
        background.setBackgroundColor(Color.BLACK);
        background.setTextColor(Color.WHITE);
        background.setTextSize(40);
        background.setGravity(Gravity.CENTER);
        background.setText("\u25B6");
        addView(background, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        background.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the sentence last reported, or the first one when none has been. After
                // completion current is -1, so a tap starts again at sentence 0.
                itemClik(Math.max(current, 0));
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Removing the pending tick first stops a tick already posted by play() from
                // becoming a second loop.
                removeCallbacks(tick);
                postDelayed(tick, TICK_MS);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                removeCallbacks(tick);
                current = -1;
                showackground();
            }
        });
    }

    public void init(PlayItem playItem) {
        this.playItem = playItem;
    }

    public void setEnd_times(ArrayList<Integer> end_times) {
        this.end_times = end_times == null ? new ArrayList<Integer>() : end_times;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void showackground() {
        // The cover is shown only when the video is not playing, so calling this during playback
        // does nothing.
        if (!videoView.isPlaying()) {
            background.setVisibility(VISIBLE);
        }
    }

    public void itemClik(int index) {
        // isWIFI is checked first, so the connectivity lookup runs only when mobile data has not
        // been accepted.
        if (isWIFI || onWifi()) {
            play(index);
        } else if (playItem != null) {
            playItem.showDialog();
        }
    }

    public void play(int index) {
        if (path == null || path.isEmpty()) {
            return;
        }
        // Setting the same path again would reload the file; comparing with loadedPath skips that
        // for taps within one video.
        if (!path.equals(loadedPath)) {
            videoView.setVideoPath(path);
            loadedPath = path;
        }
        videoView.seekTo(startOf(index));
        videoView.start();
        background.setVisibility(GONE);
        // Cleared so that report(index) fires even when index equals the sentence last shown, e.g.
        // when sentence 2 is tapped twice.
        current = -1;
        report(index);
        removeCallbacks(tick);
        postDelayed(tick, TICK_MS);
    }

    public void stop() {
        removeCallbacks(tick);
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        background.setVisibility(VISIBLE);
    }

    /**
     * Sentence i starts at end_times[i-1], and an index past the end clamps to the last end. With
     * ends [1500, 4000, 7200]: startOf(0) is 0, startOf(2) is 4000 and startOf(9) is 7200.
     */
    int startOf(int index) {
        if (index <= 0 || end_times.isEmpty()) {
            return 0;
        }
        return end_times.get(Math.min(index, end_times.size()) - 1);
    }

    /**
     * Returns the first sentence whose end is after the position. A position past the last end
     * gives the last index, and an empty list gives -1, which report ignores. With the ends above,
     * 3000 gives 1 and 8000 gives 2.
     */
    int indexAt(int position) {
        for (int i = 0; i < end_times.size(); i++) {
            if (position < end_times.get(i)) {
                return i;
            }
        }
        return end_times.size() - 1;
    }

    private void report(int index) {
        if (index >= 0 && index != current) {
            current = index;
            if (playItem != null) {
                playItem.item(index);
            }
        }
    }

    private boolean onWifi() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
