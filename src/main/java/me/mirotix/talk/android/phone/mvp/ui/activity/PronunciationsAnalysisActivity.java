/*
 * Shows the pronunciation analysis for one piece of work, using scores, text and an audio path
 * passed in the launching intent. initView calls initData first, because every later step reads
 * the fields that initData fills. It then shows the scores, sizes the duration bubble, and shows
 * the text split into lines with colours from wordscore. It also sets the height of three score
 * bars from the scores. Tapping the duration bubble plays the audio through New_VoiceUtils, with a
 * listener that runs the voice icon's animation. onDestroy stops any playback that is still
 * running.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity;
import me.mirotix.talk.android.phone.mvp.ui.view.BorderTextView;
import me.mirotix.talk.android.phone.utils.New_VoiceUtils;
import me.mirotix.talk.android.phone.utils.ScreenUtil;
import me.mirotix.talk.android.phone.utils.StringUtil;
import me.mirotix.talk.android.phone.utils.TextColorUtils;

//单个作业发音分析
public class PronunciationsAnalysisActivity extends BaseActivity {
    @BindView(R.id.ll_analysis_top_pronunciation)
    LinearLayout llAnalysisTopPronunciation;
    @BindView(R.id.btv_score_pronunciation)
    BorderTextView btvScorePronunciation;
    @BindView(R.id.btv_accuracy_pronunciation)
    BorderTextView btvAccuracyPronunciation;
    @BindView(R.id.btv_integrity_pronunciation)
    BorderTextView btvIntegrityPronunciation;
    @BindView(R.id.btv_fluency_pronunciation)
    BorderTextView btvFluencyPronunciation;
    @BindView(R.id.tv_back_exercise_pronunciation)
    TextView tvBackExercisePronunciation;
    @BindView(R.id.tv_chinese_pronunciation)
    TextView tvChinesePronunciation;
    @BindView(R.id.iv_voice_pronunciation)
    ImageView ivVoicePronunciation;
    @BindView(R.id.tv_duration_pronunciation)
    TextView tvDurationPronunciation;
    @BindView(R.id.ll_source_pronunciation)
    LinearLayout llSourcePronunciation;//语音整体
    @BindView(R.id.tv_content_pronunciation)
    TextView tvContentPronunciation;
    @BindView(R.id.ll_main_pronunciation)
    LinearLayout llMainPronunciation;
    /**
     * A value containing "http" is played as a remote URL; any other value is opened as a local
     * file path.
     */
    private String url_Mp3;
    private int accuracy;
    private int fluency;
    private int integrity;
    private String sorce_current;
    /**
     * In the work branch this is shown as whole seconds; in the other branch it is divided by
     * 1000, so it is treated as milliseconds there.
     */
    private int seconds;
    private String content;
    private String wordscore;
    private String chines;
    /**
     * When chines equals this marker, no Chinese line is shown and the duration bubble is padded
     * with spaces instead of being resized.
     */
    private static final String CONST_STR_WORK = "作业work";
    /**
     * These three fields hold bar heights in dp, worked out from accuracy, fluency and integrity
     * in initView.
     */
    private int proportion_a;
    private int proportion_f;
    private int proportion_e;

    @Override
    protected int getLayoutId() {
        return R.layout.pronunciation_analysis_layout;
    }

    @Override
    protected void initView() {
        initData();
        mTextViewTitle.setText("发音解析");
        mTextViewTitle.setVisibility(View.VISIBLE);
        mImageViewBack.setVisibility(View.VISIBLE);
        btvScorePronunciation.setText(sorce_current + "");

        // A score of 0 shows "--". Because a missing extra also defaults to 0, a missing score
        // looks the same as a real zero.
        if (accuracy == 0) {
            btvAccuracyPronunciation.setText("--");
        } else {
            btvAccuracyPronunciation.setText(accuracy + "");

        }
        if (integrity == 0) {
            btvIntegrityPronunciation.setText("--");
        } else {
            btvIntegrityPronunciation.setText(integrity + "");
        }

        if (fluency == 0) {
            btvFluencyPronunciation.setText("--");
        } else {
            btvFluencyPronunciation.setText(fluency + "");
        }

        // equals is called on the constant, so a null chines goes to the else branch.
        if (CONST_STR_WORK.equals(chines)) {
            StringBuilder sb = new StringBuilder("    ");
            // Adds one wide-space group per second, up to five. For example, seconds=3 gives four
            // spaces, three groups and then 3".
            for (int i = 0; i < seconds && i < 5; i++) {
                sb.append("　 ");
            }
            tvDurationPronunciation.setText(sb.toString()+seconds+"\"");
        } else {
            tvChinesePronunciation.setText(chines);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvDurationPronunciation.getLayoutParams();
            // With seconds=4500, this gives 4500/1000=4. timeToDp(4) gives a width in dp, which is
            // converted to px, and the label is built from 4+1=5.
            int timeToDp = StringUtil.timeToDp(StringUtil.getIntegerNotnull(seconds) / 1000);//计算时间
            layoutParams.width = ScreenUtil.dp2px(timeToDp, mContext);
            tvDurationPronunciation.setLayoutParams(layoutParams);
            tvDurationPronunciation.setText(StringUtil.getShowText(StringUtil.getIntegerNotnull(seconds) / 1000 + 1) + "\"");
        }

        //文章内容展示
        String[] arrOne = content.split("#");
        StringBuilder sb = new StringBuilder();
        for (int a = 0; a < arrOne.length; a++) {
            if (a == 0) {
                sb.append(arrOne[a] + "\r\n");
            } else {
                sb.append(arrOne[a] + "\r\n");
            }
        }
        // The colour spans come from wordscore, and BufferType.SPANNABLE keeps the styled text as
        // spannable.
        tvContentPronunciation.setText(TextColorUtils.changTextColor(sb.toString(), wordscore), TextView.BufferType.SPANNABLE);
        //处理柱状图高度
        double v = (0.6 * accuracy);
        proportion_a = (int) (40 + v);

        double v2 = (0.6 * fluency);
        proportion_f = (int) (40 + v2);

        double v3 = (0.6 * integrity);
        proportion_e = (int) (40 + v3);

        LinearLayout.LayoutParams layoutParams_a = (LinearLayout.LayoutParams) btvAccuracyPronunciation.getLayoutParams();
        LinearLayout.LayoutParams layoutParams_e = (LinearLayout.LayoutParams) btvIntegrityPronunciation.getLayoutParams();
        LinearLayout.LayoutParams layoutParams_f = (LinearLayout.LayoutParams) btvFluencyPronunciation.getLayoutParams();

        // applyDimension turns dp into px using the display metrics. The fixed 40dp width matches
        // the lowest possible height.
        layoutParams_a.height = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, proportion_a, getResources().getDisplayMetrics()));
        layoutParams_e.height = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, proportion_e, getResources().getDisplayMetrics()));
        layoutParams_f.height = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, proportion_f, getResources().getDisplayMetrics()));
        layoutParams_a.width = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
        layoutParams_e.width = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
        layoutParams_f.width = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));


        // Setting the params again makes the views lay themselves out with the new sizes.
        btvAccuracyPronunciation.setLayoutParams(layoutParams_a);
        btvIntegrityPronunciation.setLayoutParams(layoutParams_e);
        btvFluencyPronunciation.setLayoutParams(layoutParams_f);
    }

    private void initData() {
        // Int extras default to 0 when missing; string extras are null when missing.
        accuracy = getIntent().getIntExtra("accuracy", 0);
        fluency = getIntent().getIntExtra("fluency", 0);
        integrity = getIntent().getIntExtra("integrity", 0);
        url_Mp3 = getIntent().getStringExtra("url_Mp3");
        sorce_current = getIntent().getStringExtra("sorce_current");
        seconds = getIntent().getIntExtra("seconds", 0);
        content = getIntent().getStringExtra("content");
        wordscore = getIntent().getStringExtra("wordscore");
        chines = getIntent().getStringExtra("chines");


    }

    @OnClick({R.id.tv_back_exercise_pronunciation, R.id.tv_duration_pronunciation, R.id.text_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_exercise_pronunciation:
            case R.id.text_left:
                // 返回继续练习按钮
                finish();
                break;
            case R.id.tv_duration_pronunciation:
                //播放语音
                playMp3(url_Mp3, ivVoicePronunciation);

                break;
        }
    }

    public void playMp3(final String mp3, View voiceView) {
        // A null or empty path shows a toast and plays nothing.
        if (TextUtils.isEmpty(mp3)) {
            showToast("缺少音频文件,请重新尝试");
            return;
        }
        // Any path containing "http" anywhere goes to the cached remote call; every other path is
        // opened as a File.
        if (mp3.contains("http")) {
            New_VoiceUtils.getInstance().startVoiceWithCacheListener(this, mp3, voiceView != null ? new MyVoiceListenerImpl(voiceView) : null);

        } else {
            New_VoiceUtils.getInstance().startVoiceFileWithListener(new File(mp3), voiceView != null ? new MyVoiceListenerImpl(voiceView) : null);

        }
    }

    /**
     * Starts the view's background animation when playback starts, and stops it when playback ends
     * or fails.
     */
    public class MyVoiceListenerImpl implements New_VoiceUtils.VoiceListener {

        private AnimationDrawable background;

        public MyVoiceListenerImpl(View view) {
            if (view == null) {
                throw new IllegalArgumentException("需要动画的view是null");
            }
            // The view's background must be an AnimationDrawable, or this cast throws when the
            // listener is created.
            background = (AnimationDrawable) view.getBackground();
        }

        @Override
        public void startVoice(String path) {
            background.start();
        }

        @Override
        public void endVoice(String path) {
            background.stop();
        }

        @Override
        public void error(Exception e) {
            background.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback when the screen closes, so audio does not keep playing after the activity
        // is gone.
        New_VoiceUtils.stopVoice();
    }
}
