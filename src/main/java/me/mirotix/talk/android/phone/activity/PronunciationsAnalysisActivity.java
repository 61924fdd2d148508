/*
 * Shows the analysis of a spoken answer from data passed in the launching Intent: the total score,
 * three sub-scores drawn as bars, a tappable duration bubble that plays the recording, and the
 * content text recoloured from details. toStart first pulls every extra through receiveData and
 * then fills the views, so no field is meaningful before that call. Tapping the bubble runs
 * playMp3 after a delay, and a MyVoiceListenerImpl runs the speaker icon's frame animation while
 * the audio plays. The back button just finishes the activity.
 */
package me.mirotix.talk.android.phone.activity;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.DFHT.utils.UIUtils;

import java.io.File;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.utils.New_VoiceUtils;
import me.mirotix.talk.android.phone.utils.ScreenUtil;
import me.mirotix.talk.android.phone.utils.StringUtil;
import me.mirotix.talk.android.phone.utils.TextColorUtils;
import me.mirotix.talk.android.phone.view.BorderTextView;

/**
 * 说明：口语发音解析
 */
public class PronunciationsAnalysisActivity extends BaseAppCompatActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.bor_score_tv)
    BorderTextView borScoreTv;
    @Bind(R.id.brt_accuracy_tv)
    BorderTextView brtAccuracyTv;
    @Bind(R.id.brt_integrity_tv)
    BorderTextView brtIntegrityTv;
    @Bind(R.id.brt_fluency_tv)
    BorderTextView brtFluencyTv;
    @Bind(R.id.tv_duration_analysis)
    TextView tvDurationAnalysis;
    @Bind(R.id.iv_voice)
    ImageView ivVoice;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.back_exercise_tv)
    TextView backExerciseTv;
    @Bind(R.id.tv_chinese)
    TextView tvChinese;
    private int accuracy;
    private int fluency;
    private int integrity;
    private String sorce_current;
    /**
     * Bar heights in dp, derived in toStart from the three scores.
     */
    private int proportion_a;
    private int proportion_f;
    private int proportion_e;
    private String url_exemple;
    private int seconds;
    private String content;
    private String details;
    /**
     * Besides being shown, this extra picks the layout of the duration bubble: only the exact
     * value "作业work" selects the padded-text form.
     */
    private String chines;

    @Override
    protected int getLayoutId() {
        return R.layout.pronunciation_analysis_layout;
    }

    @Override
    protected void toStart() {
        titleTv.setText("发音解析");
        // Must come before the setText calls below, since they read the fields it fills.
        receiveData();
        borScoreTv.setText(sorce_current + "");
        brtAccuracyTv.setText(accuracy + "");
        brtIntegrityTv.setText(integrity + "");
        brtFluencyTv.setText(fluency + "");
        // In this branch seconds is shown as whole seconds, with one full-width pad per second up
        // to five; for example seconds 3 gives the four leading spaces, three pads, then 3".
        if (chines.equals("作业work")) {
            StringBuilder builder = new StringBuilder("    ");
            for (int i = 0; i < seconds; i++) {
                if (i < 5) {
                    builder.append("　 ");
                }
            }
            tvDurationAnalysis.setText(builder.toString() + seconds + "\"");
        } else {
            tvChinese.setText(chines);
            // Here seconds is read as milliseconds: the bubble width comes from
            // StringUtil.timeToDp on the truncated whole seconds, converted to pixels. The cast
            // requires the bubble's parent to be a LinearLayout.
            ViewGroup.LayoutParams params = tvDurationAnalysis.getLayoutParams();
            ((LinearLayout.LayoutParams) params).width = (ScreenUtil.dp2px(StringUtil.timeToDp(StringUtil.getIntegerNotnull(seconds) / 1000), context));
            tvDurationAnalysis.setLayoutParams(params);
            // The label passes truncated seconds plus one to getShowText, so 4500 gives 4 + 1 = 5
            // and 4000 also gives 5.
            tvDurationAnalysis.setText(StringUtil.getShowText(StringUtil.getIntegerNotnull(seconds) / 1000 + 1) + "\"");
        }
        // 标红口语 标注错误发音
        tvContent.setText(TextColorUtils.changTextColor(StringUtil.getShowText(content), StringUtil.getShowText
                (details)), TextView.BufferType.SPANNABLE);

        // Each score maps linearly to a bar height of 40 + 0.6 × score dp, truncated to int: 0
        // gives 40, 80 gives 88, 100 gives 100.
        proportion_a = (int) (accuracy * 0.6 + 40);
        proportion_f = (int) (fluency * 0.6 + 40);
        proportion_e = (int) (integrity * 0.6 + 40);
        // 分析评分设置
        LinearLayout.LayoutParams linearParams_accuracy = (LinearLayout.LayoutParams) brtAccuracyTv.getLayoutParams();
        LinearLayout.LayoutParams linearParams_integrity = (LinearLayout.LayoutParams) brtIntegrityTv.getLayoutParams();
        LinearLayout.LayoutParams linearParams_fluency = (LinearLayout.LayoutParams) brtFluencyTv.getLayoutParams();
        // applyDimension turns the dp value into pixels using the screen density, and the cast
        // drops the fraction.
        linearParams_accuracy.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, proportion_a, getResources()
                .getDisplayMetrics());
        linearParams_integrity.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, proportion_e, getResources()
                .getDisplayMetrics());
        linearParams_fluency.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, proportion_f, getResources()
                .getDisplayMetrics());

        // All three bars share a fixed 40 dp width, so only their heights show the score
        // difference.
        linearParams_accuracy.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources()
                .getDisplayMetrics());
        linearParams_integrity.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources()
                .getDisplayMetrics());
        linearParams_fluency.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources()
                .getDisplayMetrics());
        // The changed params take effect only once set back on each view.
        brtAccuracyTv.setLayoutParams(linearParams_accuracy);
        brtIntegrityTv.setLayoutParams(linearParams_integrity);
        brtFluencyTv.setLayoutParams(linearParams_fluency);
        // 播放语音动画回调实现
        tvDurationAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback starts 500 ms after the tap, and each tap schedules another playback.
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playMp3(url_exemple, ivVoice);
                    }
                }, 500);
            }
        });
        backExerciseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * A null or empty path only shows a toast. Any string containing "http" goes to the cached
     * streaming call, anything else is opened as a local file. A null iv means no listener, so
     * nothing is animated.
     */
    public void playMp3(String urlOrPath, View iv) {
        if (TextUtils.isEmpty(urlOrPath)) {
            UIUtils.showToastSafe("缺少音频文件,请重新尝试");
        } else {
            New_VoiceUtils voiceUtils = New_VoiceUtils.getInstance();
            if (urlOrPath.contains("http")) {
                voiceUtils.startVoiceWithCacheListener(context, urlOrPath, iv == null ? null : new
                        MyVoiceListenerImpl(iv));
            } else {
                voiceUtils.startVoiceFileWithListener(new File(urlOrPath), iv == null ? null : new
                        MyVoiceListenerImpl(iv));
            }
        }
    }

    /**
     * 从上个界面收取数据 解析数据内容
     */
    private void receiveData() {
        // Missing int extras default to 0; missing string extras stay null.
        accuracy = getIntent().getIntExtra("accuracy", 0);
        fluency = getIntent().getIntExtra("fluency", 0);
        integrity = getIntent().getIntExtra("integrity", 0);
        url_exemple = getIntent().getStringExtra("url_exemple");
        sorce_current = getIntent().getStringExtra("sorce_current");
        seconds = getIntent().getIntExtra("seconds", 0);
        content = getIntent().getStringExtra("content");
        details = getIntent().getStringExtra("details");
        chines = getIntent().getStringExtra("chines");
    }

    /**
     * The view's background must be an AnimationDrawable, or the constructor's cast fails; a null
     * view is rejected with IllegalArgumentException.
     */
    public class MyVoiceListenerImpl implements New_VoiceUtils.VoiceListener {
        private AnimationDrawable background;

        public MyVoiceListenerImpl(View v) {
            if (v == null) throw new IllegalArgumentException("需要动画的view是null");
            background = (AnimationDrawable) v.getBackground();
        }

        @Override
        public void startVoice(String urlOrPath) {
            background.start();
        }
        @Override
        public void endVoice(String urlOrPath) {
            background.stop();
        }
        @Override
        public void error(Exception e) {
            // Stopping on error as well as on end keeps the icon from animating after a failed
            // playback.
            background.stop();
        }
    }
}
