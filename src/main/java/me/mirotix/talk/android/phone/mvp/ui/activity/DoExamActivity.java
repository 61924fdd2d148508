/*
 * Runs a timed exam screen. initView reads the mode, the quiz list and the time allowance from the
 * launching Intent, builds one DoExamFragment page per quiz in a ViewPager, and starts a 10 ms
 * Timer whose Handler runnable compares the clock with a deadline. The static type flag switches
 * between preview ("0") and answering ("1"). The public static job_status, submitTask list and
 * choice maps hold state that outlives each instance and is visible to other classes. Answers in
 * submitTask are filtered, turned into request maps and sent through the presenter on submit from
 * the pop-up menu, or, for homework and competition, when time runs out; the IView upload
 * callbacks then return the spent time and summed score as the activity result.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.DoExamContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.BestSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.SubmitBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDetailBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeCommiteWorkloadBean;
import me.mirotix.talk.android.phone.mvp.presenter.exam.DoExamPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.exam.DoExamFragmentAdapter;
import me.mirotix.talk.android.phone.mvp.ui.fragment.DoExamFragment;
import me.mirotix.talk.android.phone.mvp.ui.view.AlertDialogUtils;
import me.mirotix.talk.android.phone.utils.New_VoiceUtils;
import me.mirotix.talk.android.phone.utils.TimeUtil;
import me.mirotix.talk.android.phone.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoExamActivity extends BaseMvpActivity<DoExamContract.IPresenter> implements DoExamContract.IView {

    private static final Logger mLogger = LoggerFactory.getLogger(DoExamActivity.class);
    @BindView(R.id.cv_countdown)
    CountdownView cv_countdown;


    /**
     * Pages in ViewPager order; the page-change listener walks this list to stop every fragment's
     * video, not just the one left behind.
     */
    private List<DoExamFragment> mFragmentList;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    /**
     * 当前页面
     */
    private int curPage;
    /**
     * The code treats "0" as preview and "1" as answering. Being static, a value set here before
     * relaunching is what the relaunched instance reads in initView.
     */
    public static String type = "10";
    /**
     * Also passed as the request code when this same Intent is relaunched to move from preview to
     * answering.
     */
    private int mModel;//1：作业，2：自由练，3：竞赛
    private WorkDetailBean mWorkDetailBean;
    /**
     * Nothing in this class adds to this list; it is emptied at every initView, filtered by
     * checkSubmitData and read to build the upload maps and the result score.
     */
    public static List<BestSentenceBean> submitTask = new ArrayList<>();
    /**
     * These six maps are only ever cleared together, through clearSubmitTask; this class never
     * reads them.
     */
    public static Map<Integer, BestSentenceBean> choosesThreeItem = new TreeMap<>();//句子选择题选择另一句
    public static Map<String, BestSentenceBean> choosesSix = new TreeMap<>();//真假题
    public static Map<String, BestSentenceBean> choosesFive = new TreeMap<>();//看图题

    public static Map<String, BestSentenceBean> choosesSeven = new TreeMap<>();//填句子题
    public static Map<Integer, BestSentenceBean> choosesFourItem = new TreeMap<>();//选择词汇
    public static Map<Integer, BestSentenceBean> choosesEight = new TreeMap<>();//句子排序

    /**
     * One entry per quiz, matched by index with mWorkDetailBean.getData(); getFragement copies
     * each entry onto the data item with the same index.
     */
    private ArrayList<String> quiz_type;

    @BindView(R.id.img_schedule_back)
    ImageView img_schedule_back;

    @BindView(R.id.ll_do_exam_title)
    RelativeLayout doExamTitleLl;

    @BindView(R.id.iv_do_exam_select)
    ImageView ivDoExamSelect;

    /**
     * When 1, the timer is never started, the countdown is hidden and the back key works; it is
     * set to 0 when preview turns into answering.
     */
    public static int job_status;

    @BindView(R.id.ll_contime)
    LinearLayout ll_contime;


    @BindView(R.id.cv_yulan_countdown)
    CountdownView cv_yulan_countdown;

    /**
     * startTime is taken in initView and endTime at submit or time-out; their difference is
     * spend_time (seconds in the upload maps, milliseconds in the result Intent).
     */
    private long startTime;
    private long endTime;
    /**
     * Allowed answer time in minutes from the Intent, -1 when the extra is absent.
     */
    private long allowTime;

    private String job_id = "";

    /**
     * Whole minutes left at initView time; compared against TIME_TAG in initView and when
     * labelling the menu.
     */
    private long curtime;
    private final long TIME_TAG = 1439;
    /**
     * Absolute deadline in epoch milliseconds checked on every tick; it stays 0 for practice in
     * answering mode because no branch sets it there.
     */
    private Long daojishi = 0L;
    private Timer mTimer;
    /**
     * Created with the activity on the main thread, so runnables posted from the Timer thread run
     * on the main thread where views may be touched.
     */
    private Handler mHandler = new Handler();
    /**
     * Posted on every Timer tick. Until the deadline it only redraws the countdown; once the
     * deadline is reached it handles the time-out once and stops the timer.
     */
    private Runnable mRefreshTimeRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (this) {
                if (System.currentTimeMillis() >= daojishi) {//比较时间
                    // Preview ran out: ok() leaves with RESULT_CANCELED, cancel() moves on to
                    // answering.
                    if ("0".equals(type)) {
                        AlertDialogUtils.showTimeOverDialog(mContext, "预览时间到", "请答题或者退出",
                                "取消", "去答题",
                                new AlertDialogUtils.DialogLestener() {
                                    @Override
                                    public void ok() {
                                        setResult(RESULT_CANCELED);
                                        finish();
                                    }

                                    @Override
                                    public void cancel() {
                                        // The relaunched instance's result is forwarded by
                                        // onActivityResult, which then finishes this instance;
                                        // when neither condition holds nothing is launched and
                                        // this instance stays open.
                                        if (GlobalParams.isWorkType == 1 || ExamCatalogActivity.isVip) {
                                            // 重新答题
                                            Intent i = getIntent();
                                            startActivityForResult(i, mModel);
                                        }
                                        // The launch is queued, so the new instance's initView
                                        // runs after these static fields change and starts in
                                        // answering mode with the timer enabled.
                                        job_status = 0;
                                        type = "1";
                                    }
                                });
                    } else {
                        // Evaluation mode shows no dialog here; the timer is still stopped below.
                        if (GlobalParams.isWorkType == 1) {//测评模式
                        } else {
                            // Not cancelable, so the only way out is the submit button; it uploads
                            // for homework (1) and competition (3), while for practice (2) it only
                            // dismisses.
                            AlertDialog dialogTimeOut = new AlertDialog.Builder(mContext,
                                    R.style.BDAlertDialog).setTitle("测评时间到").setMessage("测评时间已经到，请保存交卷").setCancelable
                                    (false).setPositiveButton("保存交卷",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            showMyprogressDialog();
                                            // 结束时间
                                            endTime = System.currentTimeMillis();
                                            if (mModel == 1) {
                                                mPresenter.uploadWork(getDataMap());
                                            } else if (mModel == 3) {
                                                mPresenter.uploadCompetition(getDataMap());
                                            }
                                            dialog.dismiss();
                                        }
                                    }).create();
                            dialogTimeOut.show();

                        }
                    }
                    // Runs after either time-out branch, so the dialog cannot be shown again on
                    // the next tick.
                    stopRefreshTime();
                } else {
                    refreshTime(daojishi);
                }
            }
        }
    };

    @Override
    protected DoExamPresenter createPresenter() {
        return new DoExamPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_do_exam;
    }

    @Override
    protected void initView() {
        // Start of the attempt for spend_time; a relaunched instance takes a fresh value.
        startTime = System.currentTimeMillis();
        // Must be assigned before the page listener is added, because onPageSelected uses it to
        // hide the keyboard.
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mModel = getIntent().getIntExtra("model", 1);
        mWorkDetailBean = (WorkDetailBean) getIntent().getSerializableExtra("detail");
        quiz_type = getIntent().getStringArrayListExtra("quiz_type");
        // With the default -1 in answering mode for homework or competition, the deadline becomes
        // one minute in the past and the first tick handles the time-out.
        allowTime = getIntent().getLongExtra("allowTime", -1);
        stu_job_id = getIntent().getLongExtra("stu_job_id", -1);
        quiz_id = getIntent().getLongExtra("quiz_id", -1);

        // Deadline per mode: preview always gets 600000 ms (10 minutes); answering gets allowTime
        // minutes, e.g. 30 * 60 * 1000 = 1,800,000 ms.
        if (mModel == 1) {
            // 作业
            job_id = getIntent().getStringExtra("job_id");
            if ("0".equals(type)) {
                daojishi = System.currentTimeMillis() + 600000;
            } else {
                daojishi = System.currentTimeMillis() + allowTime * 60 * 1000;
            }
        } else if (mModel == 2) {
            // 自由练
            if ("0".equals(type)) {
                daojishi = System.currentTimeMillis() + 600000;
            }
            practice_id = getIntent().getStringExtra("practice_id");
            unitid = getIntent().getLongExtra("unitid", -1);
        } else if (mModel == 3) {
            if ("0".equals(type)) {
                daojishi = System.currentTimeMillis() + 600000;
            } else {
                daojishi = System.currentTimeMillis() + allowTime * 60 * 1000;
            }
            // 竞赛
        }
        // Decides which controls show. job_status 1 leaves only the back icon; preview shows the
        // back icon and the preview countdown; answering hides the back icon and shows the main
        // countdown except in competition.
        if (job_status == 1) {
            //过来的时候时间已经到了不用显示 倒计时
            img_schedule_back.setVisibility(View.VISIBLE);
            ll_contime.setVisibility(View.GONE);
            cv_countdown.setVisibility(View.GONE);
            ivDoExamSelect.setVisibility(View.INVISIBLE);
        } else {
            if ("0".equals(type)) {
                img_schedule_back.setVisibility(View.VISIBLE);
                ll_contime.setVisibility(View.VISIBLE);
                cv_countdown.setVisibility(View.GONE);
            } else {
                img_schedule_back.setVisibility(View.GONE);
                ll_contime.setVisibility(View.GONE);
                if (mModel == 3) {//竞赛不显示倒计时
                    cv_countdown.setVisibility(View.GONE);
                } else {
                    cv_countdown.setVisibility(View.VISIBLE);
                }

                if (ExamCatalogActivity.isVip) {
                } else {
                    if (TextUtils.isEmpty(job_id)) {
                    }
                }
                // Integer division truncates: with allowTime 30, a few milliseconds have passed,
                // so 1,799,9xx ms gives 1799 s and then 29 minutes. TIME_TAG is matched the same
                // way.
                curtime = (daojishi - System.currentTimeMillis()) / 1000 / 60;
                if (curtime == TIME_TAG) {//部分作业没有时间到也不用显示倒计时
                    img_schedule_back.setVisibility(View.VISIBLE);
                    ll_contime.setVisibility(View.GONE);
                    cv_countdown.setVisibility(View.GONE);
                }
            }
            // Only started when job_status is not 1, so in that case the deadline is never
            // checked.
            startRefreshTime();
        }

        // Pages must exist before the adapter is set; building them also copies each quiz type
        // onto its data entry.
        mFragmentList = getFragement();
        mViewPager.setAdapter(new DoExamFragmentAdapter(mFragmentList, getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int j1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Kept in step with swipes so the menu's left and right arrows move relative to
                // the visible page.
                curPage = i;
                // Each page has its own video, so every page's video is stopped. Playing audio is
                // stopped as well, and the keyboard is hidden when a view holds focus.
                for (DoExamFragment fragment : mFragmentList) {
                    fragment.closeVideo();
                }
                New_VoiceUtils.stopVoice();
                //滑动页面隐藏键盘
                View v = DoExamActivity.this.getCurrentFocus();
                if (v != null) {
                    // Hiding is only attempted while the input method is active.
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(v.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Emptied on every start, including preview, so answers from an earlier attempt are never
        // uploaded with this one.
        submitTask.clear();
        // Only for homework or competition in answering mode: every sentence's score, word scores,
        // seconds, recording and done flag are reset so the pages start blank.
        if ((mModel == 1 || mModel == 3) && ("1".equals(type))) {
            // The choice maps are cleared inside the inner loop, so they are only cleared when at
            // least one quiz has at least one sentence.
            for (int i = 0; i < mWorkDetailBean.getData().size(); i++) {
                for (int j = 0; j < mWorkDetailBean.getData().get(i).getList().size(); j++) {
                    mWorkDetailBean.getData().get(i).getList().get(j).setStu_score(0.0);
                    mWorkDetailBean.getData().get(i).getList().get(j).setWords_score("");
                    mWorkDetailBean.getData().get(i).getList().get(j).setSeconds(0);
                    mWorkDetailBean.getData().get(i).getList().get(j).setStu_mp3("");
                    mWorkDetailBean.getData().get(i).getList().get(j).setStu_done(false);
                    //重做提交数据清除
                    clearSubmitTask();
                }
            }
        }
        // ========================练习=================================
        if (mModel == 2) {
            // Practice in evaluation mode hides the countdown and updates the stored exercise-day
            // tracking through setTimeData.
            if (GlobalParams.isWorkType == 1) {
                cv_countdown.setVisibility(View.GONE);
                setTimeData(UserUtil.getExerciseTime(this), System.currentTimeMillis());
            }
        }
    }

    /**
     * Clears only the six choice maps; callers that also need submitTask emptied clear it
     * themselves, as the confirmed exit does.
     */
    private void clearSubmitTask() {
        choosesThreeItem.clear();
        choosesSix.clear();
        choosesFive.clear();
        choosesSeven.clear();
        choosesFourItem.clear();
        choosesEight.clear();
    }

    /**
     * 隐藏标题布局
     *
     * @param isGone gone 还是 visiable
     */
    public void isHideTitle(boolean isGone) {
        if (isGone) {
            doExamTitleLl.setVisibility(View.GONE);
        } else {
            doExamTitleLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the stored exercise time and now fall on different calendar days, it writes to UserUtil
     * and sets GlobalParams.exerciseProgressChange; on the same day nothing changes.
     */
    private void setTimeData(long oldTime, long nowTime) {
        if (!TimeUtil.isSameDayOfMillis(oldTime, nowTime)) {
            UserUtil.saveExerciseTime(this, UserUtil.getExerciseDay(this) + 1);
            UserUtil.saveExerciseTime(this, nowTime);
            GlobalParams.exerciseProgressChange = true;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key only works once time is already up; otherwise it is swallowed and the
        // screen is left through the back icon or the menu.
        if (job_status == 1) {
            super.onBackPressed();
        } else {
            //不让退出当前activity
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the Timer and pending posts so the runnable cannot touch views or show dialogs
        // after destruction, and stops any audio still playing.
        super.onDestroy();
        stopRefreshTime();
        New_VoiceUtils.stopVoice();
    }

    /**
     * The IDs below come from Intent extras in initView, with -1 as the default for the numeric
     * ones.
     */
    private String practice_id;
    private Long unitid;
    private Long stu_job_id;
    private Long quiz_id;
    /**
     * Passed to fragments as the "type" argument for the topic sketch page.
     */
    private static final String CONST_STR_1 = "1";
    private static final String CONST_STR_0 = "0";

    /**
     * 做题界面初始化
     */
    private List<DoExamFragment> getFragement() {
        // Builds one page per quiz_type entry, each with a "type" code telling DoExamFragment how
        // to render, the quiz's data, a position label and, for some codes, stu_job_id or quiz_id.
        List<DoExamFragment> list = new ArrayList<>();
        // An empty quiz_type gives an empty list and so no pages.
        if (quiz_type.size() != 0) {
            for (int i = 0; i < quiz_type.size(); i++) {
                mLogger.debug("quiz_type:" + quiz_type.get(i));
                // Requires getData() to have at least as many entries as quiz_type, since both are
                // read with the same index.
                mWorkDetailBean.getData().get(i).setQuiz_type(quiz_type.get(i));
                // A quiz type matching no case adds no page; its position label number is skipped,
                // so pages and labels stop lining up from there on.
                switch (quiz_type.get(i)) {
                    case "topic sketch":
                        //情景写话
                        DoExamFragment doExamFragment = new DoExamFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", CONST_STR_1);
                        bundle.putSerializable("detail", mWorkDetailBean.getData().get(i));
                        // Label such as "2/5" for the second of five quizzes; the total counts
                        // quiz_type entries, not pages built.
                        bundle.putString("position", (i + 1) + "/" + quiz_type.size());
                        bundle.putLong("stu_job_id", stu_job_id);
                        doExamFragment.setArguments(bundle);
                        list.add(doExamFragment);
                        break;
                    case "see and talk":
                        //看图说话
                        DoExamFragment doExamFragment2 = new DoExamFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("type", "2");
                        bundle2.putSerializable("detail", mWorkDetailBean.getData().get(i));
                        bundle2.putString("position", (i + 1) + "/" + quiz_type.size());
                        bundle2.putLong("stu_job_id", stu_job_id);
                        doExamFragment2.setArguments(bundle2);
                        list.add(doExamFragment2);
                        break;
                    // These four quiz types fall through to the same page type "3" and, like codes
                    // 4 to 8, get no stu_job_id.
                    case "essay understand":
                        //篇章理解
                    case "choose answer":
                        //选择答案
                    case "dialogue understand":
                        //对话理解
                    case "text answer":
                        //课文问答
                        DoExamFragment doExamFragment3 = new DoExamFragment();
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("type", "3");
                        bundle3.putSerializable("detail", mWorkDetailBean.getData().get(i));
                        bundle3.putString("position", (i + 1) + "/" + quiz_type.size());
                        doExamFragment3.setArguments(bundle3);
                        list.add(doExamFragment3);
                        break;
                    case "choose picture":
                        //图片选择
                        DoExamFragment doExamFragment4 = new DoExamFragment();
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("type", "4");
                        bundle4.putSerializable("detail", mWorkDetailBean.getData().get(i));
                        bundle4.putString("position", (i + 1) + "/" + quiz_type.size());
                        doExamFragment4.setArguments(bundle4);
                        list.add(doExamFragment4);
                        break;
                    case "sort pictures":
                        //图片排序
                        DoExamFragment doExamFragment5 = new DoExamFragment();
                        Bundle bundle5 = new Bundle();
                        bundle5.putString("type", "5");
                        bundle5.putSerializable("detail", mWorkDetailBean.getData().get(i));
                        bundle5.putString("position", (i + 1) + "/" + quiz_type.size());
                        doExamFragment5.setArguments(bundle5);
                        list.add(doExamFragment5);
                        break;
                    case "true or false":
                        //真假判断
                        DoExamFragment doExamFragment6 = new DoExamFragment();
                        Bundle bundle6 = new Bundle();
                        bundle6.putString("type", "6");
                        bundle6.putSerializable("detail", mWorkDetailBean.getData().get(i));
                        bundle6.putString("position", (i + 1) + "/" + quiz_type.size());
                        doExamFragment6.setArguments(bundle6);
                        list.add(doExamFragment6);
                        break;
                    case "finish sentences":
                        //填句子&选择填写句子
                        DoExamFragment doExamFragment7 = new DoExamFragment();
                        Bundle bundle7 = new Bundle();
                        bundle7.putString("type", "7");
                        bundle7.putSerializable("detail", mWorkDetailBean.getData().get(i));
                        bundle7.putString("position", (i + 1) + "/" + quiz_type.size());
                        doExamFragment7.setArguments(bundle7);
                        list.add(doExamFragment7);
                        break;
                    case "finish table":
                        //填词语
                        DoExamFragment doExamFragment8 = new DoExamFragment();
                        Bundle bundle8 = new Bundle();
                        bundle8.putString("type", "8");
                        bundle8.putSerializable("detail", mWorkDetailBean.getData().get(i));
                        bundle8.putString("position", (i + 1) + "/" + quiz_type.size());
                        doExamFragment8.setArguments(bundle8);
                        list.add(doExamFragment8);
                        break;
                    // Only this page type ("11") also receives quiz_id.
                    case "video dubbing":
                        //视频配音
                        DoExamFragment doExamFragment9 = new DoExamFragment();
                        Bundle bundle9 = new Bundle();
                        bundle9.putString("type", "11");
                        bundle9.putLong("quiz_id", quiz_id);
                        bundle9.putSerializable("detail", mWorkDetailBean.getData().get(i));
                        bundle9.putString("position", (i + 1) + "/" + quiz_type.size());
                        bundle9.putLong("stu_job_id", stu_job_id);
                        doExamFragment9.setArguments(bundle9);
                        list.add(doExamFragment9);
                        break;
                    // Seven reading and answering quiz types fall through to page type "9", each
                    // with stu_job_id.
                    case "text reading":
                        //课文朗读
                    case "dialogue reading":
                        //对话朗读
                    case "answer question":
                        //问题回答-选择话题
                    case "topic ask":
                    case "context reading":
                        //语境朗读
                    case "listen and answer":
                        //听读问答
                    case "translation":
                        //汉字与拼音互译
                        DoExamFragment doExamFragment10 = new DoExamFragment();
                        Bundle bundle10 = new Bundle();
                        bundle10.putString("type", "9");
                        bundle10.putSerializable("detail", mWorkDetailBean.getData().get(i));
                        bundle10.putString("position", (i + 1) + "/" + quiz_type.size());
                        bundle10.putLong("stu_job_id", stu_job_id);
                        doExamFragment10.setArguments(bundle10);
                        list.add(doExamFragment10);
                        break;
                    // Two quiz types share page type "10".
                    case "selected reading":
                        //选择朗读
                    case "situation answering":
                        //情景问答
                        DoExamFragment doExamFragment11 = new DoExamFragment();
                        Bundle bundle11 = new Bundle();
                        bundle11.putString("type", "10");
                        bundle11.putSerializable("detail", mWorkDetailBean.getData().get(i));
                        bundle11.putString("position", (i + 1) + "/" + quiz_type.size());
                        bundle11.putLong("stu_job_id", stu_job_id);
                        doExamFragment11.setArguments(bundle11);
                        list.add(doExamFragment11);
                        break;
                }
            }
        }

        return list;
    }

    /**
     * A fresh Timer fires immediately and then every 10 ms; each tick only posts the runnable to
     * the main-thread Handler.
     */
    public void startRefreshTime() {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(mRefreshTimeRunnable);
            }
        }, 0, 10);
    }

    /**
     * 停止倒计时
     */
    public void stopRefreshTime() {
        // After cancelling the Timer, every pending message on mHandler is removed, so runnables
        // already queued do not run once more.
        if (mTimer != null) {
            mTimer.cancel();
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Recomputes the remaining time on every tick. Over 3,600,000 ms (one hour) hours are shown,
     * e.g. 5,400,000 ms shows 1:30:00; otherwise only minutes and seconds.
     */
    public void refreshTime(long timeValue) {
        long time = timeValue - System.currentTimeMillis();//换算剩余多少小时
        if (time > 3600000) {//大于一小时
            cv_countdown.customTimeShow(false, true, true, true, false);
        } else {
            cv_countdown.customTimeShow(false, false, true, true, false);
        }
        // Preview redraws the preview countdown inside ll_contime; answering redraws the main one,
        // which is the only one whose fields were set above.
        if ("0".equals(type)) {
            cv_yulan_countdown.updateShow(timeValue - System.currentTimeMillis());
        } else {
            cv_countdown.updateShow(timeValue - System.currentTimeMillis());
        }
    }

    @OnClick(R.id.img_schedule_back)
    public void onClickScheduleBack() {
        // The back icon is only visible in preview, when time is already up, or when curtime
        // equals TIME_TAG, and it always leaves without a result.
        setResult(RESULT_CANCELED);
        finish();
    }

    private Dialog dialog;
    private InputMethodManager manager;

    /**
     * 打开操作弹窗
     */
    @OnClick(R.id.iv_do_exam_select)
    public void onClickSelect() {
        // Moving focus to the menu icon takes focus away from any field being edited before the
        // menu opens.
        ivDoExamSelect.setFocusable(true);
        ivDoExamSelect.setFocusableInTouchMode(true);
        ivDoExamSelect.requestFocus();
        setChooseSelect();
    }

    /**
     * 弹窗操作
     */
    private void setChooseSelect() {
        // A new dialog is built on each tap and stored in the field, because the shared click
        // listener dismisses it through that field.
        dialog = new Dialog(this, R.style.dialogStyle);
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_do_exam_select, null);
        dialog.setContentView(contentView);
        dialog.show();
        TextView bt_Cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView tv_left = (TextView) contentView.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) contentView.findViewById(R.id.tv_right);
        TextView tv_exit = (TextView) contentView.findViewById(R.id.tv_exit);
        TextView tv_save = (TextView) contentView.findViewById(R.id.tv_save);
        TextView tv_bcs = (TextView) contentView.findViewById(R.id.tv_bcs);
        // Button labels follow the mode: preview offers exit-preview and start-answering;
        // answering offers exit and save-and-submit.
        if ("0".equals(type)) {
            tv_exit.setText("退出预览");
            tv_save.setText("开始答题");
        } else {
            if (GlobalParams.isWorkType == 1) {
                tv_exit.setText("退出测评");
            } else {
                tv_exit.setText("退出测评");
            }
            tv_save.setText("保存交卷");
        }
        bt_Cancel.setOnClickListener(doExamClickListener);
        tv_left.setOnClickListener(doExamClickListener);
        tv_right.setOnClickListener(doExamClickListener);
        tv_exit.setOnClickListener(doExamClickListener);
        tv_save.setOnClickListener(doExamClickListener);

        // Practice hides tv_bcs and uses a start or upload label instead.
        if (mModel == 2) {
            if ("0".equals(type)) {
                tv_save.setText("开始答题");
                tv_bcs.setVisibility(View.GONE);
            } else {
                tv_save.setText("上传提交");
                tv_bcs.setVisibility(View.GONE);
            }
        }
        // When curtime matched TIME_TAG in initView, the save button always reads as an upload,
        // whatever the mode.
        if (curtime == TIME_TAG) {
            tv_save.setText("上传提交");
        }

    }

    /**
     * One listener for all menu buttons, dispatched by view ID; each branch closes the menu.
     */
    View.OnClickListener doExamClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel:
                    dialog.dismiss();
                    break;
                case R.id.tv_left:
                    // At the first page it only shows a toast; setCurrentItem also triggers
                    // onPageSelected, which writes the same index back.
                    if (curPage > 0) {
                        mViewPager.setCurrentItem(--curPage);
                    } else {
                        Toast.makeText(DoExamActivity.this, "已经是第一道题了", Toast.LENGTH_LONG).show();
                    }
                    dialog.dismiss();
                    break;
                case R.id.tv_right:
                    // Bound check against a freshly built fragment list, whose size equals the
                    // page count; building it also re-logs and reassigns each entry's quiz type.
                    if (curPage < getFragement().size() - 1) {
                        mViewPager.setCurrentItem(++curPage);
                    } else {
                        Toast.makeText(DoExamActivity.this, "已经是最后一道题了", Toast.LENGTH_LONG).show();
                    }
                    dialog.dismiss();
                    break;
                case R.id.tv_exit:
                    // Preview can be left at once; answering asks for confirmation first.
                    if ("0".equals(type)) {//预览退出
                        setResult(RESULT_CANCELED);
                        finish();
                    } else {//测评退出
                        // ok() stops audio, clears submitTask and all choice maps, and leaves with
                        // RESULT_CANCELED; cancel() keeps answering.
                        AlertDialogUtils.showTimeOverDialog(mContext, "确认退出", "友情提示：退出本次测评之后无 法继续答题，确认需要退出吗?",
                                "退出测评", "继续答题",
                                new AlertDialogUtils.DialogLestener() {
                                    @Override
                                    public void ok() {
                                        New_VoiceUtils.stopVoice();
                                        clearSubmitTask();
                                        submitTask.clear();
                                        setResult(RESULT_CANCELED);
                                        finish();
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                    }
                    dialog.dismiss();
                    break;
                case R.id.tv_save:
                    // Preview: same hand-off as the preview time-out, relaunching for a result in
                    // evaluation or VIP mode, then switching the static flags to answering.
                    if ("0".equals(type)) {
                        // 重新答题
                        if (GlobalParams.isWorkType == 1 || ExamCatalogActivity.isVip) {
                            Intent i = getIntent();
                            startActivityForResult(i, mModel);
                        }
                        job_status = 0;
                        type = "1";
                        dialog.dismiss();
                        break;
                    }
                    // 结束时间
                    endTime = System.currentTimeMillis();
                    showMyprogressDialog();
                    checkSubmitData();
                    if (mModel == 1) {
                        mPresenter.uploadWork(getDataMap());
                    } else if (mModel == 2) {
                        mPresenter.uploadExam(getExreciseDataMap());
                    } else if (mModel == 3) {
                        mPresenter.uploadCompetition(getDataMap());
                    }
                    // This log builds the upload map a second time, so it reflects the filtered
                    // submitTask.
                    mLogger.debug("submitTask:" + ExamCatalogActivity.isVip + JSON.toJSONString(getDataMap()));
                    dialog.dismiss();
                    break;
            }
        }
    };

    /**
     * 检查submitTask里的数据是不是和题目一致
     */
    private void checkSubmitData() {
        // For each submitted answer, scans every quiz's sentences for the same sentence ID and
        // records whether any match has the same homework quiz ID (matched) or a different one
        // (mismatched).
        List<BestSentenceBean> removeList = new ArrayList<>();
        for (BestSentenceBean bestSentenceBean : submitTask) {//提交的数据
            boolean matched = false;
            boolean mismatched = false;
            for (WorkDetailBean.DataEntity dataEntity : mWorkDetailBean.getData()) {
                for (WorkDetailBean.DataEntity.ListEntity listEntity : dataEntity.getList()) {
                    if (bestSentenceBean.getSentenceID() == listEntity.getSentence_id()) {
                        if (bestSentenceBean.getHw_quiz_id() != dataEntity.getHomework_quiz_id()) {
                            mismatched = true;
                        } else {
                            matched = true;
                        }
                    }
                }
            }
            // Removed only when the sentence ID appears solely under other quizzes. E.g. sentence
            // 7 found under quiz 3 while the answer says quiz 5 is removed; found under quizzes 3
            // and 5 it stays; an ID found nowhere also stays.
            if (mismatched && !matched) {
                //不一致
                removeList.add(bestSentenceBean);
            }
        }
        // Removal happens after the scan so submitTask is not changed while it is being iterated.
        if (removeList.size() > 0) {
            mLogger.error("checkSubmitData Exception catch");
            mLogger.error("check data:" + JSON.toJSONString(getDataMap()));
            for (BestSentenceBean bestSentenceBean : removeList) {
                submitTask.remove(bestSentenceBean);
            }
            mLogger.error("result data:" + JSON.toJSONString(getDataMap()));
        } else {
            mLogger.debug("checkSubmitData Data Fine");
        }
    }

    /**
     * 获取任务数据
     */
    public Map<String, Object> getDataMap() {
        // Upload map for homework and competition: user, job, format, completion percent,
        // spend_time and one entry per answer in submitTask order.
        Map<String, Object> dataMap = new HashMap();
        dataMap.put("uid", UserUtil.getUid());
        dataMap.put("stu_job_id", String.valueOf(stu_job_id));
        dataMap.put("format", "mp3");
        // Only VIP reports the measured completion from getPrecent; everyone else always reports
        // 100.
        if (ExamCatalogActivity.isVip) {
            dataMap.put("percent", "" + getPrecent());//做到百分之多少的意思
        } else {
            dataMap.put("percent", "100");//做到百分之多少的意思
        }
        // Whole seconds by long division, e.g. 95,400 ms becomes 95.
        dataMap.put("spend_time", (endTime - startTime) / 1000);//单位秒
        List<Map> sentencesList = new ArrayList();
        // With no answers, one zero-score entry for the first sentence of the first quiz is sent,
        // so the sentences list is never empty; this needs at least one quiz with one sentence.
        if (submitTask.size() == 0) {
            Map map = new HashMap();
            map.put("hw_quiz_id", mWorkDetailBean.getData().get(0).getHomework_quiz_id());
            map.put("sentence_id", mWorkDetailBean.getData().get(0).getList().get(0).getSentence_id());
            map.put("score", "0");
            map.put("words_score", JSON.parseArray("[]"));
            map.put("mp3", "");
            map.put("seconds", "0");
            sentencesList.add(map);
        } else {
            for (int i = 0; i < submitTask.size(); i++) {
                Map map = new HashMap();
                BestSentenceBean bean = submitTask.get(i);

                map.put("hw_quiz_id", String.valueOf(bean.getHw_quiz_id()));
                map.put("accuracy", String.valueOf(bean.getAccuracy()));
                map.put("fluency", String.valueOf(bean.getFluency()));
                map.put("integrity", String.valueOf(bean.getIntegrity()));
                map.put("sentence_id", String.valueOf(bean.getSentenceID()));
                // Rounds the score to one decimal: 87.46 * 10 = 874.6, rounded to 875, divided by
                // 10 gives 87.5.
                double msg1 = Math.round(bean.getMyNumDouble() * 10);
                msg1 = msg1 / 10;
                map.put("score", "" + msg1);
                mLogger.debug("msg==>>" + msg1);
                // The bean's text colour string is parsed as a JSON array of per-word scores; an
                // empty one is sent as an empty array.
                if (TextUtils.isEmpty(bean.getTextColor())) {
                    map.put("words_score", JSON.parseArray("[]"));
                } else {
                    map.put("words_score", JSON.parseArray(bean.getTextColor()));
                }
                // A missing recording address is sent as an empty string.
                map.put("mp3", TextUtils.isEmpty(bean.getChishengNetAddress()) ? "" : bean.getChishengNetAddress() + "");
                map.put("seconds", String.valueOf(bean.getMyVoiceTime()));
                sentencesList.add(map);
            }
        }
        dataMap.put("sentences", sentencesList);
        new JSONObject(dataMap).toString();
        return dataMap;
    }

    /**
     * 获取任务数据
     */
    public Map<String, Object> getExreciseDataMap() {
        // Practice upload: unlike getDataMap it sends bid and unit_id, names the quiz key quiz_id,
        // always reports percent 100, sends unrounded scores and adds no placeholder entry when
        // submitTask is empty.
        double msg = 0;
        for (int i = 0; i < submitTask.size(); i++) {
            msg += submitTask.get(i).getMyNumDouble();
        }
        Map<String, Object> dataMap = new HashMap();
        dataMap.put("uid", UserUtil.getUid());
        dataMap.put("bid", practice_id);
        dataMap.put("unit_id", unitid);
        dataMap.put("format", "mp3");
        dataMap.put("percent", "100");//做到百分之多少的意思
        dataMap.put("spend_time", (endTime - startTime) / 1000);//单位秒
        List<Map<String, Object>> sentencesList = new ArrayList();
        for (int i = 0; i < submitTask.size(); i++) {
            Map<String, Object> map = new HashMap();
            BestSentenceBean bean = submitTask.get(i);
            map.put("quiz_id", String.valueOf(bean.getHw_quiz_id()));
            map.put("sentence_id", String.valueOf(bean.getSentenceID()));
            map.put("score", String.valueOf(bean.getMyNumDouble()));
            map.put("accuracy", String.valueOf(bean.getAccuracy()));
            map.put("fluency", String.valueOf(bean.getFluency()));
            map.put("integrity", String.valueOf(bean.getIntegrity()));
            if (TextUtils.isEmpty(bean.getTextColor())) {
                map.put("words_score", JSON.parseArray("[]"));
            } else {
                map.put("words_score", JSON.parseArray(bean.getTextColor()));
            }
            map.put("mp3", TextUtils.isEmpty(bean.getChishengNetAddress()) ? "" : bean.getChishengNetAddress() + "");
            map.put("seconds", String.valueOf(bean.getMyVoiceTime()));
            mLogger.debug("msg====" + String.valueOf(bean.getAccuracy()) + String.valueOf(bean.getFluency()) + String.valueOf(bean.getIntegrity()));
            sentencesList.add(map);
        }
        dataMap.put("sentences", sentencesList);
        return dataMap;
    }

    /**
     * 查询进度
     */
    private int getPrecent() {
        // Completion percent over quizzes: a quiz counts as unfinished when any sentence has an
        // empty word score or a word whose stu_answer is "?"; each quiz is counted at most once.
        double total1 = mWorkDetailBean.getData().size();
        double total = 0;
        for (int i = 0; i < mWorkDetailBean.getData().size(); i++) {
            // A quiz with an unanswered sentence counts once, so each match leaves the quiz.
            sentences:
            for (int j = 0; j < mWorkDetailBean.getData().get(i).getList().size(); j++) {
                try {
                    // An empty word score means the sentence was never answered; the plain break
                    // leaves this quiz's sentence loop.
                    if ("".equals(mWorkDetailBean.getData().get(i).getList().get(j).getWords_score())) {
                        total = total + 1;
                        break;
                    }
                    JSONArray jsonArray = new JSONArray(mWorkDetailBean.getData().get(i).getList().get(j).getWords_score());
                    for (int k = 0; k < jsonArray.length(); k++) {
                        org.json.JSONObject jsonObject = jsonArray.getJSONObject(k);
                        // A "?" answer marks a skipped word; the labelled break leaves the whole
                        // sentence loop so the quiz is not counted twice.
                        if (CONST_STR_X.equals(jsonObject.getString("stu_answer"))) {
                            total = total + 1;
                            break sentences;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // E.g. 4 quizzes with 1 unfinished gives (4 - 1) / 4 * 100 = 75. With no quizzes, 0.0 /
        // 0.0 is NaN and the int cast yields 0.
        double percen = ((total1 - total) / total1) * 100;
        mLogger.debug("precen {}", total1 + "===" + total + "--" + percen);
        return (int) (percen);
    }

    private static final String CONST_STR_X = "?";

    @Override
    public void finishUploadWork(HomeCommiteWorkloadBean.DataEntity entity) {
        // A null entity leaves the screen open, so the user can submit again from the menu.
        if (null != entity) {
            // The job is also marked fully done only when every quiz is complete, measured
            // independently of the percent that was uploaded.
            if (getPrecent() == 100) {
                mPresenter.workTotalDone(stu_job_id);
            }
            Intent intent1 = new Intent();
            // spend_time here is in milliseconds, unlike the seconds in the upload map.
            intent1.putExtra("spend_time", endTime - startTime);
            double score = 0;
            // The result score is the plain sum of the unrounded scores in submitTask.
            for (int i = 0; i < submitTask.size(); i++) {
                score += submitTask.get(i).getMyNumDouble();
            }
            intent1.putExtra("score", score);
            setResult(RESULT_OK, intent1);
            finish();
        }
    }

    @Override
    public void finishUploadExam(SubmitBean.DataEntity entity) {
        if (null != entity) {
            Intent intent1 = new Intent();
            intent1.putExtra("spend_time", endTime - startTime);

            double score = 0;
            for (int i = 0; i < submitTask.size(); i++) {
                score += submitTask.get(i).getMyNumDouble();
            }

            intent1.putExtra("score", score);
            // Practice results also carry the commit time from the response.
            intent1.putExtra("commit_time", entity.getCommit_time());
            setResult(RESULT_OK, intent1);
            finish();
        }
    }

    @Override
    public void finishUploadCompetition(HomeCommiteWorkloadBean.DataEntity entity) {
        if (null != entity) {
            // Same completion check and result as homework, after a competition upload.
            if (getPrecent() == 100) {
                mPresenter.workTotalDone(stu_job_id);
            }
            Intent intent1 = new Intent();
            intent1.putExtra("spend_time", endTime - startTime);
            double score = 0;
            for (int i = 0; i < submitTask.size(); i++) {
                score += submitTask.get(i).getMyNumDouble();
            }
            intent1.putExtra("score", score);
            setResult(RESULT_OK, intent1);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Receives the relaunched answering instance's outcome, passes its result code and data on
        // to whoever started this instance, and finishes.
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode);
        setIntent(data);
        finish();
    }
}
