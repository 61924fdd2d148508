/*
 * Runs one pass of a homework quiz: it lists the quiz's sentences, lets the student press and hold
 * a button to record one, and keeps the score from either of two speech engines. initView reads
 * the intent extras through initData, builds the adapter over the shared listBeans and asks the
 * presenter for the quiz details; updateWorketail later fills that same list. A press fixes
 * recordPosition and starts the engine, and a release stops both engines. The result callbacks
 * getScore or dsyRecordEvaResult then write into the bean at recordPosition, save it through the
 * presenter and check whether every sentence is done. The save-progress button reports elapsed
 * seconds only when some score was accepted (hasChanged).
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.task;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bean.EvaResultBean;
import com.callback.DSYRecordCallBack;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tt.AIRecorder;
import com.tt.bean.AccurateAnalysisBean;
import com.tt.callback.AIRecorderDetails;
import com.tt.callback.EngOkCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.httpbase.utils.JSONUtils;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.StudentHomeWorkDetailContract;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkSentenceBean;
import me.mirotix.talk.android.phone.mvp.presenter.task.StudentHomeWorkDetailPresenter;
import me.mirotix.talk.android.phone.mvp.ui.activity.PronunciationsAnalysisActivity;
import me.mirotix.talk.android.phone.mvp.ui.adapter.workbarAdapter.DoOldTypeAdapter;
import me.mirotix.talk.android.phone.mvp.ui.view.LoudView;
import me.mirotix.talk.android.phone.utils.CustomLinearLayoutManager;
import me.mirotix.talk.android.phone.utils.MediaPathUtils;
import me.mirotix.talk.android.phone.utils.New_VoiceUtils;
import me.mirotix.talk.android.phone.utils.UIUtils;
import me.mirotix.talk.android.phone.utils.UserUtil;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngCreateUtils;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngineUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoTaskActivity extends BaseMvpActivity<StudentHomeWorkDetailContract.IPresenter> implements
        StudentHomeWorkDetailContract.IView, EngOkCallBack, DSYRecordCallBack {
    private static final Logger mLogger = LoggerFactory.getLogger(DoTaskActivity.class);

    /**
     * Created empty in initData and handed to the adapter; updateWorketail clears and refills this
     * same instance, so the adapter sees new rows without being rebuilt.
     */
    private List<TableTaskWorkSentenceBean> listBeans;
    @BindView(R.id.tv_currentType_dooldtypework)
    TextView tvCurrentTypeDooldtypework;
    @BindView(R.id.tv_dowork_content_dooldtypework)
    TextView tvDoworkContentDooldtypework;
    @BindView(R.id.lv_dowork_loudView_dooldtypework)
    LoudView lvDoworkLoudViewDooldtypework;
    @BindView(R.id.rl_dowork_recordbg_dooldtypework)
    RelativeLayout rlDoworkRecordbgDooldtypework;
    @BindView(R.id.ll_head_dooldtypework)
    LinearLayout llHeadDooldtypework;
    @BindView(R.id.rec_dooldtypework)
    RecyclerView recDooldtypework;
    private Long stu_job_id, hw_quiz_id;
    private DoOldTypeAdapter doOldTypeAdapter;

    @BindView(R.id.ll_recordbtn_dooldtypework)
    LinearLayout llRecordbtnDooldtypework;
    /**
     * hasChanged becomes true only when a score is accepted and decides whether onClickRight saves
     * time. bWorkState is true between press and release and blocks opening the result screen.
     */
    private boolean isTouchDown = false, hasChanged = false, bWorkState = false;
    /**
     * itemPositions is the row the student last tapped; recordPosition is a copy taken at press
     * time, so a tap during scoring cannot redirect the result. currentType is 0, 1 or 2 and picks
     * the follow-along, read-aloud or recite label.
     */
    private int itemPositions, currentType, recordPosition;
    private String titleContent, sentenceID;
    private ImageView ivitemvoicedooldtype;
    private boolean isoverdue, isevaluated, isTouch = true;
    private CustomLinearLayoutManager customLinearLayoutManager;//RecyclerView控制滑动的LayoutManager


    @Override
    protected StudentHomeWorkDetailPresenter createPresenter() {
        return new StudentHomeWorkDetailPresenter();
    }

    private long startTime;

    @Override
    protected void initView() {
        // Start of the visit; onClickRight turns the difference into whole seconds spent.
        startTime = System.currentTimeMillis();
        initData();
        mTextViewTitle.setText("作业详情");
        mTextViewTitleRight.setText("保存进度");
        mTextViewTitleRight.setVisibility(View.VISIBLE);
        mPresenter.getWorkDetail(hw_quiz_id);
        mTextViewTitleRight.setTextColor(getResources().getColor(R.color.white));
        // The record button and save button stay hidden unless both isoverdue and isevaluated are
        // true. The int field defaults to 0, so with both true a press before any tap records the
        // first row; -1 is set only when isoverdue is false, where the button never appears.
        if (!isoverdue) {
            mTextViewTitleRight.setVisibility(View.GONE);
            llRecordbtnDooldtypework.setVisibility(View.GONE);
            itemPositions = -1;
            mImageViewBack.setVisibility(View.VISIBLE);
        }
        if (!isevaluated) {
            mTextViewTitleRight.setVisibility(View.GONE);
            llRecordbtnDooldtypework.setVisibility(View.GONE);
            mImageViewBack.setVisibility(View.VISIBLE);
        }

        // Must follow initData and the flag checks, because the adapter copies isoverdue and
        // isevaluated when it is built.
        initAdapter();

        switch (currentType) {
            case 0:
                tvCurrentTypeDooldtypework.setText("本遍为跟读作业");
                break;
            case 1:
                tvCurrentTypeDooldtypework.setText("本遍为朗读作业");
                break;
            case 2:
                tvCurrentTypeDooldtypework.setText("本遍为背诵作业");
                break;
        }
        doOldTypeAdapter.setCurrentType(currentType);
        // Hidden unconditionally here; updateWorketail shows it again only once rows exist and
        // both flags are true, so a press never indexes an empty list.
        llRecordbtnDooldtypework.setVisibility(View.GONE);
    }


    private void initAdapter() {
        doOldTypeAdapter = new DoOldTypeAdapter(R.layout.item_dooldtype, listBeans);
        doOldTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Selection changes only while no recording is held; the adapter gets the new
                // position and redraws every row.
                if(isTouch){
                    itemPositions = position;
                    doOldTypeAdapter.setmPosition(position);
                    doOldTypeAdapter.notifyDataSetChanged();
                }
            }
        });
        doOldTypeAdapter.setIsoverdue(isoverdue);
        doOldTypeAdapter.setIsevaluated(isevaluated);
        doOldTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // May find no view for a row that is off screen; playMp3 then plays without the
                // icon animation.
                ivitemvoicedooldtype = (ImageView) adapter.getViewByPosition(recDooldtypework, position, R.id.iv_item_voice_dooldtype);
                // While a recording is held, isTouch is false and taps are ignored. The engine
                // callbacks write into the sentence taken at the press (recordPosition).
                if(!isTouch)return;
                switch (view.getId()) {
                    case R.id.iv_item_horn_dooldtype://播放音频
                        // Plays the reference audio of the sentence, not the student's recording.
                        New_VoiceUtils.getInstance().startVoiceNet(listBeans.get(position).getMp3());
                        break;
                    case R.id.ll_item_seeresult_dooldtype://查看评测结果
                        if (!bWorkState) {
                            Intent intent = new Intent(DoTaskActivity.this, PronunciationsAnalysisActivity.class);
                            intent.putExtra("accuracy", listBeans.get(position).getAccuracy());
                            intent.putExtra("fluency", listBeans.get(position).getFluency());
                            intent.putExtra("integrity", listBeans.get(position).getIntegrity());
                            intent.putExtra("url_Mp3", listBeans.get(position).getStu_mp3());
                            // The score goes over as a string, while the other values keep their
                            // bean types.
                            intent.putExtra("sorce_current", listBeans.get(position).getStu_score() + "");
                            intent.putExtra("seconds", listBeans.get(position).getSeconds());
                            intent.putExtra("content", listBeans.get(position).getEn());
                            intent.putExtra("wordscore", listBeans.get(position).getWords_score());
                            intent.putExtra("chines", "作业work");
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_item_duration_dooldtype:
                        Log.e("mp3音频播放：", listBeans.get(position).getStu_mp3());
                        // Plays the student's saved recording and animates the icon fetched above.
                        playMp3(listBeans.get(position).getStu_mp3(), ivitemvoicedooldtype);
                        break;
                }
            }
        });
        recDooldtypework.setLayoutManager(customLinearLayoutManager);
        recDooldtypework.setAdapter(doOldTypeAdapter);
    }


    @Override
    public void onBackPressed() {
        // Back works only while one of the two flags is false; with both true the save-progress
        // button is the only way out, so elapsed time can be reported.
        if (!isoverdue)
            super.onBackPressed();
        else if (!isevaluated)
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any playback that would otherwise continue after the screen closes.
        New_VoiceUtils.stopVoice();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_do_task;
    }

    /**
     * Each recording gets a fresh path from MediaPathUtils, and the engine helper is created once
     * on first use. Playback is stopped before the engine starts. The returned id is the engine's
     * answer; doDownEvent treats -1 as failure.
     */
    public int startRecord(int posTion, String sentence, String sentenceId, Map<String, Object> extras) {
        path = MediaPathUtils.getPath();
        if (null == voiceEngineUtils)
            voiceEngineUtils = new VoiceEngineUtils(this, UserUtil.getUid());
        New_VoiceUtils.stopVoice();
        return voiceEngineUtils.start(sentence, path, sentenceId, posTion, extras, this, this);
    }

    public void stopRecord() {
        if (null == voiceEngineUtils) {
            return;
        }
        // The helper's stop runs 100 ms later on the UI handler, after doUpEvent has already
        // stopped AIRecorder and dsyEngine directly.
        UIUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                voiceEngineUtils.stop();
            }
        }, 100);
    }

    private VoiceEngineUtils voiceEngineUtils;
    private String path;


    /**
     * 按住录音的touch事件
     */
    @OnTouch(R.id.ll_recordbtn_dooldtypework)
    public boolean llRecordbtnDooldtypeworkOnTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            /**按下*/
            case MotionEvent.ACTION_DOWN:
                isTouchDown ^= true;
                // The sentence text and id come from the tapped row; with an int id, 42 becomes
                // "42".
                titleContent = listBeans.get(itemPositions).getEn();
                sentenceID = listBeans.get(itemPositions).getSentence_id() + "";
                recordPosition = itemPositions;
                doDownEvent(itemPositions, titleContent, sentenceID);
                // Cleared here and set again on ACTION_UP or ACTION_CANCEL. It locks item and child
                // clicks for the whole press.
                isTouch=false;
                break;
            /**抬起*/
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // CANCEL is handled like UP, so a gesture taken over by the parent still stops
                // recording and unlocks taps.
                doUpEvent();
                isTouch=true;
                break;
        }
        // Returning true keeps this view receiving the rest of the gesture, so the UP or CANCEL
        // event reaches it.
        return true;
    }

    /**
     * 按下时开始录音评测
     *
     * @param itemPositions 当前句子的位置
     * @param titleContent  当前要评测的句子
     */
    private void doDownEvent(int itemPositions, String titleContent, String sentenceID) {
        // The playback helper is flagged as busy before recording starts and cleared in doUpEvent.
        New_VoiceUtils.getInstance().setIsClickForEx(true);
        bWorkState = true;
        // The overlay is shown before the engine starts and is hidden by saveSentenceSuccess, by a
        // rejected score or by an error callback.
        initRecordingLayout(titleContent);
        // Touch events already arrive on the UI thread, so this runnable runs immediately there.
        runOnUiThread(new Runnable() {
            public void run() {
                int id = startRecord(itemPositions, titleContent, sentenceID, new HashMap<String, Object>());
                if (id == -1) {
                    showToast("评分系统故障,请重新尝试进入页面");
                    mLogger.error("评分系统故障:" + id);
                }
            }
        });
    }

    @SuppressLint("NewApi")
    private boolean doUpEvent() {
        // Replaces the sentence text while the engines finish; the overlay stays up until a result
        // or error callback arrives.
        tvDoworkContentDooldtypework.setText("正在评分……");
        stopRecord();
        // Both engines are stopped because either one may have been chosen to score this sentence.
        if (AIRecorder.getInstance() != null) {
            AIRecorder.getInstance().stop();
            mLogger.debug("dsy SingEngine.stop->");
        }
        if (VoiceEngCreateUtils.dsyEngine != null) {
            VoiceEngCreateUtils.dsyEngine.stopEvaluate();
            mLogger.debug("dsy DSY.stop->");
        }
        New_VoiceUtils.getInstance().setIsClickForEx(false);
        // Re-enables the result screen; the return value is ignored by the touch handler.
        bWorkState = false;
        return false;
    }

    @SuppressLint("NewApi")
    private void initRecordingLayout(String titleContent) {
        rlDoworkRecordbgDooldtypework.setVisibility(View.VISIBLE);
        lvDoworkLoudViewDooldtypework.startChange();
        llRecordbtnDooldtypework.setBackgroundColor(getResources().getColor(R.color.transparent));
        // For recite (type 2) the sentence is hidden and a larger "recording" label shows instead;
        // other types show the text to be read.
        if (currentType == 2) {
            tvDoworkContentDooldtypework.setTextSize(40);
            tvDoworkContentDooldtypework.setText("正在录音……");
        } else {
            tvDoworkContentDooldtypework.setTextSize(30);
            tvDoworkContentDooldtypework.setText(titleContent);
        }
    }

    private void playMp3(String mp3Url, View view) {
        // An empty path means no recording was saved for this row, so the student is asked to
        // score again.
        if (TextUtils.isEmpty(mp3Url)) {
            showToast("缺少音频文件，请重新评分！");
            return;
        }
        // A path containing "http" is streamed with caching; anything else is played as a local
        // file. A listener is only created for a non-null view because its constructor rejects
        // null.
        if (mp3Url.contains("http"))
            New_VoiceUtils.getInstance().startVoiceWithCacheListener(this, mp3Url,
                    (view == null) ? null : new MyVoiceListenerImpl(view));
        else
            New_VoiceUtils.getInstance().startVoiceFileWithListener(new File(mp3Url),
                    (view == null) ? null : new MyVoiceListenerImpl(view));
    }

    /**
     * 动画播放监听
     */
    public class MyVoiceListenerImpl implements New_VoiceUtils.VoiceListener {
        private AnimationDrawable background;

        public MyVoiceListenerImpl(View view) {
            if (view == null) {
                throw new IllegalArgumentException("需要动画的view是null");
            } else {
                background = (AnimationDrawable) view.getBackground();
            }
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

    private void initData() {
        listBeans = new ArrayList<>();
        // Missing extras fall back to type 0, ids 0 and both flags false, which leaves the screen
        // read-only.
        currentType = getIntent().getIntExtra("currentType", 0);
        stu_job_id = getIntent().getLongExtra("stu_job_id", 0);
        hw_quiz_id = getIntent().getLongExtra("hw_quiz_id", 0);
        isoverdue = getIntent().getBooleanExtra("isoverdue", false);
        isevaluated = getIntent().getBooleanExtra("isevaluated", false);
        customLinearLayoutManager = new CustomLinearLayoutManager(this);
        customLinearLayoutManager.setScrollEnabled(true);
    }


    /**
     * dsy回调函数
     **/
    @Override
    public void dsyRecordStart(String recordPath, String sentenceDict) {
    }

    @Override
    public void dsyRecordFinished() {
    }

    @Override
    public void dsyRecordEvaResult(int chunkId, String jsonBean) {
        mLogger.debug("dsyRecordEvaResult: " + jsonBean);
        // Uses the row fixed at press time, not the row currently selected.
        int itemPositions = recordPosition;
        EvaResultBean tmpBean = JSONUtils.readValue(jsonBean, EvaResultBean.class);
        EvaResultBean.DataBean data = tmpBean.getData();
        // The total is truncated: 80.7 is stored as 80.
        int scores = (int) data.getResult().getTotalScore();
        // A finished sentence keeps its old result unless the new total is strictly higher. With a
        // stored 80, a new 80.0 is rejected with a toast, while 80.5 passes the check and is
        // stored as 80.
        if (listBeans.get(itemPositions).getStu_done() && !(data.getResult().getTotalScore() > listBeans.get(itemPositions).getStu_score())) {
            rlDoworkRecordbgDooldtypework.setVisibility(View.GONE);
            showToast("没有超过上次分数哟！");
        } else {
            hasChanged = true;
            listBeans.get(itemPositions).setStu_score(scores);
            listBeans.get(itemPositions).setWords_score(wordScore(data.getResult().getEvaDetails()));
            listBeans.get(itemPositions).setStu_mp3(data.getRecordInfo().getFilePath());
            listBeans.get(itemPositions).setStu_done(true);
            // Length in milliseconds becomes whole seconds, raised to at least 1: 600 ms gives 0
            // and then 1, 2400 ms gives 2.
            Integer voiceLength = New_VoiceUtils.getVoiceLength(data.getRecordInfo().getFilePath()) / 1000;
            if (voiceLength < 1) {
                voiceLength = 1;
            }
            listBeans.get(itemPositions).setSeconds(voiceLength);
            listBeans.get(itemPositions).setIntegrity((int) data.getResult().getIntegrity());
            listBeans.get(itemPositions).setFluency((int) data.getResult().getFluency().getFluencyScore());
            listBeans.get(itemPositions).setAccuracy((int) data.getResult().getAccuracy());
            listBeans.get(itemPositions).setIscommite(true);
            // Saving comes before the finish check; the overlay is hidden later by
            // saveSentenceSuccess.
            mPresenter.saveSentence(listBeans.get(itemPositions), stu_job_id);
            checkQuizFinish();
        }
    }

    /**
     * Builds the per-word JSON stored on the bean, e.g. [{"word":"apple","score":90}]. An empty
     * list gives "[]". If a put throws, that object is still appended with whatever fields it got.
     */
    public static String wordScore(List<EvaResultBean.DataBean.ResultBean.EvaDetailsBean> mDsyScore) {
        JSONArray mJSONArray = new JSONArray();
        for (int i = 0; i < mDsyScore.size(); i++) {
            JSONObject mJSONObject = new JSONObject();
            try {
                mJSONObject.put("word", mDsyScore.get(i).getWord());
                mJSONObject.put("score", mDsyScore.get(i).getScore());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mJSONArray.put(mJSONObject);
        }
        return mJSONArray.toString();
    }

    @Override
    public void dsyRecording(int i) {
    }

    @Override
    public void dsyRecordEvaError(int i, String s, String s1, String s2) {
        // Only hides the overlay; the bean keeps its previous score and the student can record
        // again.
        rlDoworkRecordbgDooldtypework.setVisibility(View.GONE);
        mLogger.error("dsyRecordEvaError: " + i + "\n" + s + "\n" + s1 + "\n" + s2);
    }

    @Override
    public void dsyRecordInitialize() {
    }


    /**
     * 原VNS引擎  评测成功的回调接口
     *
     * @param score      分数
     * @param recordPath 录音文件本地路径
     * @param id         句子ID
     * @param code       引擎code
     * @param details    单词sep数据
     * @param extras     第三方拓展字段
     * @param vnsData    其他数据传递参数
     */
    @Override
    public void getScore(String score, String recordPath, String id, int code, List<AIRecorderDetails> details,
                         Map<String, Object> extras, AccurateAnalysisBean vnsData) {
        // Same row rule as the other engine's callback, but the incoming score is a string parsed
        // as an integer.
        int itemPositions = recordPosition;
        // Equal scores are rejected: stored 75 with a new "75" shows the toast and saves nothing.
        if (listBeans.get(itemPositions).getStu_done() && Integer.valueOf(score) <= listBeans.get(itemPositions).getStu_score()) {
            rlDoworkRecordbgDooldtypework.setVisibility(View.GONE);
            showToast("没有超过上次分数呦！");
        } else {
            hasChanged = true;
            int scores = Integer.valueOf(score);
            // A zero or negative score is stored as 1, so a done sentence never holds 0.
            if (scores <= 0) {
                scores = 1;
            }
            JSONArray mJSONArray = new JSONArray();
            // Any exception ends the loop and keeps the words added so far, so the word list can
            // be shorter than details.
            try {
                for (int i = 0; i < details.size(); i++) {
                    JSONObject mJSONObject = new JSONObject();
                    mJSONObject.put("score", Integer.valueOf(details.get(i).getScore()));
                    mJSONObject.put("word", details.get(i).getCharStr());
                    mJSONArray.put(mJSONObject);
                }
            } catch (Exception e) {
            }

            listBeans.get(itemPositions).setStu_score(scores);
            listBeans.get(itemPositions).setWords_score(mJSONArray.toString());
            // The stored audio comes from the extras' mp3_url entry, while the duration is
            // measured from the local recordPath.
            listBeans.get(itemPositions).setStu_mp3((String) extras.get("mp3_url"));
            listBeans.get(itemPositions).setStu_done(true);
            Integer voiceLength = New_VoiceUtils.getVoiceLength(recordPath) / 1000;
            if (voiceLength < 1) {
                voiceLength = 1;
            }
            listBeans.get(itemPositions).setSeconds(voiceLength);
            listBeans.get(itemPositions).setIntegrity(vnsData.getIntegrity());
            listBeans.get(itemPositions).setFluency(vnsData.getFluency());
            listBeans.get(itemPositions).setAccuracy(vnsData.getAccuracy());
            listBeans.get(itemPositions).setIscommite(true);
            mPresenter.saveSentence(listBeans.get(itemPositions), stu_job_id);
            checkQuizFinish();
        }
    }

    /**
     * 原VNS引擎  评测异常的回调
     */
    @Override
    public void faild(String s, String s1, String s2, int i, String s3, Map<String, Object> map) {
        // Like the other engine's error path, only the overlay is hidden and no data changes.
        rlDoworkRecordbgDooldtypework.setVisibility(View.GONE);
    }

    /*刷新数据源*/
    @Override
    public void updateWorketail(List<TableTaskWorkSentenceBean> list) {
        // A null or empty list hides the record button and asks the student to re-enter the
        // screen, since recording needs a row.
        if (null != list && list.size() > 0) {
            listBeans.clear();
            listBeans.addAll(list);
            // The button is shown here only when both flags are true, matching the checks in
            // initView.
            if (isevaluated && isoverdue) {
                llRecordbtnDooldtypework.setVisibility(View.VISIBLE);
            }
            doOldTypeAdapter.notifyDataSetChanged();
        } else {
            llRecordbtnDooldtypework.setVisibility(View.GONE);
            showToast("请返回上个界面，重新进入");
        }
    }

    /**
     * 评测成功后，回调保存句子结果
     */
    @Override
    public void saveSentenceSuccess() {
        // Closes the recording overlay after an accepted score is saved and redraws rows with the
        // new values.
        rlDoworkRecordbgDooldtypework.setVisibility(View.GONE);
        doOldTypeAdapter.notifyDataSetChanged();

    }

    /**
     * 评测成功后，检查所有句子是否都已完成，完成则标记题目完成
     */
    private void checkQuizFinish() {
        // Runs after each accepted score, so once all sentences are done every later improvement
        // calls setQuizDone again.
        boolean isFinish = true;
        for (TableTaskWorkSentenceBean learn : listBeans) {
            if (!learn.getStu_done()) {
                isFinish = false;
                break;
            }
        }
        if (isFinish) {
            mPresenter.setQuizDone(hw_quiz_id, currentType);
        }
    }


    /**
     * 保存总时长后回调，关闭页面
     */
    @Override
    public void saveTimeSuccess() {

        // Tells the caller the data changed, so it can refresh.
        Intent intent = new Intent();//返回是否需要刷新的标示
        intent.putExtra("dowork", "changed");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 点击保存进度按钮，有改动则保存用时，否则直接关闭页面
     */
    @OnClick(R.id.text_right)
    public void onClickRight() {
        if (hasChanged) {
            // Milliseconds to whole seconds, e.g. 125400 ms gives 125; the screen then closes in
            // saveTimeSuccess.
            Long time = (System.currentTimeMillis() - startTime) / 1000;
            mPresenter.saveSpendtime(stu_job_id, time);
        } else {

            // Without an accepted score no time is saved and the caller is told nothing changed.
            Intent intent = new Intent();//返回是否需要刷新的标示
            intent.putExtra("dowork", "nochanged");
            setResult(RESULT_OK, intent);
            finish();
        }

    }

}
