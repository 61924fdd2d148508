package com.ixdarix.videoplay.video;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixdarix.videoplay.VideoOnClick;

import me.mirotix.talk.android.phone.app.App;

/**
 * The buttons over a YVideoPlayer: back (handed to VideoOnClick) and play/pause, with the
 * player's state. It also knows which video to play: a course's video id (ccid) names a file on
 * the app's media host, media/&lt;ccid&gt;.mp4 under the base-URL setting; an id that is already
 * a URL is played as it is.
 */
public class YVideoController extends FrameLayout {
    private final TextView playPause;
    private final TextView status;
    private YVideoPlayer player;
    private String url;

    public YVideoController(Context context, final VideoOnClick onClick) {
        super(context);
        TextView back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onClickBack();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        playPause = new TextView(context);
        playPause.setTextColor(Color.WHITE);
        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.resume();
                }
            }
        });
        addView(playPause, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        status = new TextView(context);
        status.setTextColor(Color.WHITE);
        addView(status, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * The video to play. The account of the video service (userId, apiKey, verificationCode) is
     * not needed to reach the media host.
     */
    public void setCCVideoInfo(String ccid, String userId, String apiKey, String verificationCode) {
        url = ccid != null && ccid.startsWith("http") ? ccid : App.getBaseUrl() + "media/" + ccid + ".mp4";
    }

    /** Starts the video once the controller sits on a player. */
    public void autoStart() {
        if (player != null && url != null) {
            player.start(url);
        }
    }

    void setVideoPlayer(YVideoPlayer player) {
        this.player = player;
    }

    void onStateChanged(int state) {
        playPause.setText(state == YVideoPlayer.STATE_PLAYING ? "暂停" : "播放");
        switch (state) {
            case YVideoPlayer.STATE_PREPARING:
                status.setText("正在加载…");
                break;
            case YVideoPlayer.STATE_ERROR:
                status.setText("视频播放失败");
                break;
            case YVideoPlayer.STATE_COMPLETED:
                status.setText("播放结束");
                break;
            default:
                status.setText("");
                break;
        }
    }
}
