/*
 * Shows the result of a recorded video exercise. It reads the book name, quiz id, score and media
 * paths from the launching Intent, starts playback of the recorded video, and lights the star
 * images by score band. Sharing takes two steps: the first share tap asks the presenter to upload
 * the audio file, and the presenter's finishLoad callback stores the returned URL and opens the
 * share dialog. Later taps reuse that URL directly. The activity registers with EventBus in
 * initView and unregisters in onDestroy, and a Bundle event carrying "wsresult" closes the share
 * dialog.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.io.File;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.CompleteVideoContract;
import me.mirotix.talk.android.phone.mvp.presenter.exercise.CompleteVideoPresenter;
import me.mirotix.talk.android.phone.mvp.ui.view.ButtomDialogView;
import me.mirotix.talk.android.phone.mvp.ui.view.audio.OnViedoViewPositionListener;
import me.mirotix.talk.android.phone.mvp.ui.view.audio.VedioView;
import me.mirotix.talk.android.phone.utils.New_VoiceUtils;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.ShareUtils;
import me.mirotix.talk.android.phone.utils.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 完成录制视频页面
 */

public class CompleteVideoActivity extends BaseMvpActivity<CompleteVideoContract.IPresenter> implements CompleteVideoContract.IView, OnViedoViewPositionListener {

    private static final Logger mLogger = LoggerFactory.getLogger(CompleteVideoActivity.class);
    /**
     * These four values come from Intent extras in initView, and comprehensiveScore defaults to 0
     * when its extra is absent.
     */
    private String bookNmae;
    private String audioPath;
    private String videoPath;
    private int comprehensiveScore;
    /**
     * Reassigned on every setChooseSelect call, so the dialog buttons and the EventBus handler
     * dismiss whichever dialog was shown last.
     */
    private ButtomDialogView dialogView;

    @BindView(R.id.img_stars_1)
    ImageView imgStars1;
    @BindView(R.id.img_stars_2)
    ImageView imgStars2;
    @BindView(R.id.img_stars_3)
    ImageView imgStars3;
    @BindView(R.id.video_compelete)
    VedioView video_compelete;
    /**
     * Sent with the audio file in uploadWav so the upload is tied to this quiz.
     */
    String quizid;

    /**
     * Stays unset until finishLoad runs, and onClickShare uses it to choose between uploading and
     * opening the dialog.
     */
    private String shareUrl;

    private File fileaudio;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_video;
    }

    @Override
    protected CompleteVideoPresenter createPresenter() {
        return new CompleteVideoPresenter();
    }

    @Override
    protected void initView() {
        // Registration here is paired with unregister in onDestroy, so Bundle events reach
        // onEventMainThread only while the activity is alive.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        bookNmae = intent.getStringExtra("bookname");
        quizid = intent.getStringExtra("quizid");
        comprehensiveScore = intent.getIntExtra("comprehensiveScore", 0);
        videoPath = intent.getStringExtra("videoPath");
        audioPath = intent.getStringExtra("audioPath");
        // The audioPath extra must be present, because the File constructor throws
        // NullPointerException for a null path.
        fileaudio = new File(audioPath);
        startPlay();
        // Score bands map to lit stars: 90 and above lights three, 75 to 89 lights two, 60 to 74
        // lights one, and anything lower lights none. For example, 80 lights stars 1 and 2 and
        // leaves star 3 gray.
        if (comprehensiveScore >= 90) {
            imgStars1.setBackgroundResource(R.mipmap.stars_1);
            imgStars2.setBackgroundResource(R.mipmap.stars_2);
            imgStars3.setBackgroundResource(R.mipmap.stars_3);
        } else if (comprehensiveScore >= 75 && comprehensiveScore < 90) {
            imgStars1.setBackgroundResource(R.mipmap.stars_1);
            imgStars2.setBackgroundResource(R.mipmap.stars_2);
            imgStars3.setBackgroundResource(R.mipmap.stars_gray_3);
        } else if (comprehensiveScore >= 60 && comprehensiveScore < 75) {
            imgStars1.setBackgroundResource(R.mipmap.stars_1);
            imgStars2.setBackgroundResource(R.mipmap.stars_gray_2);
            imgStars3.setBackgroundResource(R.mipmap.stars_gray_3);
        } else {
            imgStars1.setBackgroundResource(R.mipmap.stars_gray_1);
            imgStars2.setBackgroundResource(R.mipmap.stars_gray_2);
            imgStars3.setBackgroundResource(R.mipmap.stars_gray_3);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity directly, and every other key goes to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
        // The video view is torn down before the base class, and the shared voice utility's data
        // is released afterwards.
        video_compelete.onDestory();
        super.onDestroy();
        New_VoiceUtils.getInstance().relaseData();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this method on the main thread by its name. Only a Bundle whose "wsresult"
     * string is non-null closes the dialog.
     */
    public void onEventMainThread(Bundle bundle) {
        if (bundle != null) {
            if (bundle.getString("wsresult") != null) {
                dialogView.dismiss();//关闭分享选择框
            }
        }
    }


    @OnClick(R.id.share_release_tv)
    public void onClickShare(View view) {
        // A null or empty URL means no upload has finished yet, so the tap starts one and the
        // dialog opens later from finishLoad.
        if (TextUtils.isEmpty(shareUrl)) {
            mLogger.debug("onClick: " + audioPath);
            mPresenter.uploadWav(quizid, fileaudio);
        } else {
            setChooseSelect();//微信分享
        }
    }

    @OnClick(R.id.civ_back)
    public void onClickBack(View view) {
        finish();
    }


    /**
     * These position-listener callbacks do nothing, and this activity is passed as the listener in
     * startPlay.
     */
    @Override
    public void onVideoPause() {

    }

    @Override
    public void onReplay() {

    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onTime() {

    }

    @Override
    public void prepared() {

    }

    @Override
    public void onvPause() {

    }

    @Override
    public void onjStart() {

    }

    @Override
    public void currentPosition(int mediaPosition) {

    }

    /**
     * Inflates a fresh layout and dialog on each call, and wires both share rows and the cancel
     * text to dismiss it.
     */
    private void setChooseSelect() {//微信分享选择项
        View view = LayoutInflater.from(this).inflate(R.layout.activity_pay_dalog, null);
        final LinearLayout liFriend = (LinearLayout) view.findViewById(R.id.li_share_friend);
        final LinearLayout liWeChat = (LinearLayout) view.findViewById(R.id.li_share_wechat);
        final TextView txtCancel = (TextView) view.findViewById(R.id.cancel_share_tv);
        liFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two share rows differ only in the integer passed as the second argument, 1
                // here and 0 below, and both send the user's name and the book name.
                ShareUtils.wechatShare(CompleteVideoActivity.this, 1, shareUrl, PreferencesUtils.getUserInfo().getName(), bookNmae);
                dialogView.dismiss();
            }
        });
        liWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.wechatShare(CompleteVideoActivity.this, 0, shareUrl, PreferencesUtils.getUserInfo().getName(), bookNmae);
                dialogView.dismiss();
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.dismiss();
            }
        });
        dialogView = new ButtomDialogView(this, view, true, true);
        dialogView.show();
    }

    public void startPlay() {
        // Any progress dialog is hidden first, and the video setup is posted to the UI thread.
        hideMyprogressDialog();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLogger.debug("stateFFmpeg {}", "播放路径" + videoPath);
                // The activity is passed in as the position listener, and the click flag is then
                // turned off on the view.
                video_compelete.setViewURL(StringUtil.getShowText(videoPath), true, CompleteVideoActivity.this);
                video_compelete.setIsOnclick(false);
            }
        });
    }

    /**
     * The presenter calls this after the upload. Storing the URL lets later share taps skip the
     * upload, and then the dialog opens.
     */
    @Override
    public void finishLoad(String shareUrl) {
        this.shareUrl = shareUrl;
        mLogger.debug("shareUrl: " + shareUrl);
        Log.i("yykss", "finishLoad: " + shareUrl);
        setChooseSelect();//微信分享选择项
    }

}
