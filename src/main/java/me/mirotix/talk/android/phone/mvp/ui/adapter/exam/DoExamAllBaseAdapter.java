/*
 * Drives a ListView exam page in which each item is a sentence the student reads aloud and gets
 * scored on. The adapter tracks the active item and a state per item, starts a recording through
 * VoiceEngineUtils, and receives results through two callback interfaces: getScore/faild, and
 * dsyRecordEvaResult. Each result is written into the list item, the item is marked done, the
 * cursor moves to the next unfinished item, and a BestSentenceBean is queued in the shared
 * DoExamActivity.submitTask. list, doneMap, holdersFlag, lv, context and currentType are protected
 * and never assigned here, so they must be set before getCount, navigation or recording run.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.exam;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bean.EvaResultBean;
import com.callback.DSYRecordCallBack;
import com.tt.bean.AccurateAnalysisBean;
import com.tt.callback.AIRecorderDetails;
import com.tt.callback.EngOkCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.httpbase.utils.JSONUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.BestSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDetailBean;
import me.mirotix.talk.android.phone.mvp.ui.activity.DoExamActivity;
import me.mirotix.talk.android.phone.utils.MediaPathUtils;
import me.mirotix.talk.android.phone.utils.New_VoiceUtils;
import me.mirotix.talk.android.phone.utils.UIUtils;
import me.mirotix.talk.android.phone.utils.base.MyProgressDialog;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngCreateUtils;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngineUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract base that acts as both engine callbacks; startRecord passes this object as both of
 * them, so results for any recording come back to this instance.
 */
public abstract class DoExamAllBaseAdapter extends BaseAdapter implements EngOkCallBack, DSYRecordCallBack {
    /**
     * A single logger shared by all instances; the navigation and scoring paths write their
     * position and score traces to it at debug level.
     */
    private final static Logger mLogger = LoggerFactory.getLogger(DoExamAllBaseAdapter.class);

    /**
     * Static and public, so it is shared by every adapter instance; getContent overwrites it each
     * time an item's English text is read.
     */
    public static String Sentence_id;

    /**
     * These state values are stored per position in holdersFlag. onItemClick writes WORK_DOING and
     * every accepted score result writes WORK_DONE.
     */
    public static final int WORK_NOTDONE = 1; //未完成状态
    public static final int WORK_DOING = 2; //正在答题
    public static final int WORK_DONE = 3; //已完成
    public static final int WORK_DONE_DOING = 4;
    /**
     * Values compared with currentType in onItemClick. Only RECITE and REPEAD have cases there,
     * and only REPEAD plays the original audio.
     */
    protected static final String RECITE = "1";
    protected static final String READ = "2";
    protected static final String REPEAD = "0";

    /**
     * Codes matched against VoiceEngCreateUtils.typeNew to pick a branch of dsyRecordEvaResult.
     * 13, 1 and 2 share one branch, while 40 and 10 each have their own.
     */
    private static final String CONST_STR_13 = "13";
    private static final String CONST_STR_1 = "1";
    private static final String CONST_STR_2 = "2";
    private static final String CONST_STR_40 = "40";

    /**
     * Also tested in getScore to switch to the recognition-match rule that gives all or nothing.
     */
    private static final String CONST_STR_10 = "10";

    /**
     * Exposed through getHw_quiz_id; it is not written anywhere in this class.
     */
    protected long hw_quiz_id;
    protected ListView lv;
    protected Context context;

    /**
     * holder当前状态列表
     */
    protected List<Integer> holdersFlag;
    /**
     * 各题是否已完成
     */
    protected Map<Integer, Boolean> doneMap;

    /**
     * Item beans shown by the adapter. A position indexes this list, holdersFlag and the keys of
     * doneMap alike, so all three must stay the same size and in the same order.
     */
    protected List<WorkDetailBean.DataEntity.ListEntity> list;

    /**
     * Recomputed only inside getCount, so it is list.size() - 1 as of the last time the ListView
     * asked for the count. For an empty list it is -1.
     */
    protected int maxPosition; //最大索引位置
    /**
     * The value -1 means no active item. haveNext resets it to -1 when no unfinished item is left,
     * and the score callbacks skip doNext while it is -1.
     */
    protected int currPosition = -1; //当前索引位置
    /**
     * Selects what onItemClick does after its delay. It is switched on directly, so it must be
     * non-null before any item is clicked.
     */
    protected String currentType; //1应当是 背诵,2是朗读 ,0 跟读
    /**
     * Written only through setWorkState.
     */
    protected boolean bWorkState = false; //最外层是否已经完成此次未完成的状态
    /**
     * When true, a new result replaces an item's stored result only if it beats the stored
     * stu_score. Otherwise every result overwrites it.
     */
    protected boolean showBestWork; //是否只保留最好成绩
    /**
     * Reported through isNeedNewPage.
     */
    protected boolean needNewPage;// 判断需不需要刷新页面
    //录音评测工具
    protected VoiceEngineUtils chivoxUtil;

    /**
     * At most one dialog is kept. showPd dismisses the old one before creating a new one, and
     * every result or failure callback calls closePd.
     */
    private MyProgressDialog pd;
    /**
     * Source of the item count and quiz id used in score weighting and in the queued submissions.
     */
    private WorkDetailBean.DataEntity dataEntity;
    /**
     * Total points for the whole quiz, split evenly across items. With 20 points and 4 sentences,
     * each sentence is worth 20 / 4 = 5.0 points, and an engine score of 80 earns 5.0 * 0.8 = 4.0.
     */
    private double score_proportion;
    /**
     * Refilled by each dsyRecordEvaResult and read only by that method's default branch to build
     * the per-word details.
     */
    private List<EvaResultBean.DataBean.ResultBean.EvaDetailsBean> evaDetailsBeans;
    /**
     * Answer id field; this class does not read it.
     */
    protected long stu_job_id; //答题id
    /**
     * Copied from the data entity's click number in the constructor.
     */
    public String clickNum;
    /**
     * Holds a reference to this adapter, set in the constructor.
     */
    public DoExamAllBaseAdapter thiz;
    private View popView;
    int count = 0;
    private String clickstr = "";

    /**
     * Pulls the click number and score proportion out of the entity. Double.valueOf throws if the
     * proportion text is null or not a number, so such an entity fails here before any scoring.
     */
    public DoExamAllBaseAdapter(WorkDetailBean.DataEntity dataEntity) {
        this.clickNum = dataEntity.getClick_number();
        this.score_proportion = Double.valueOf(dataEntity.getScore_proportion());
        this.thiz = this;
        this.dataEntity = dataEntity;
    }

    /**
     * Hook for subclasses to update a row holder for a given position. The holder type is defined
     * outside this class.
     */
    protected abstract void changeItemState(final int position, final BaseHolderView holder);

    /**
     * Called from faild after a scoring failure. The default does nothing, so the page stays open
     * unless a subclass overrides it.
     */
    protected void closeActivity(Activity context) {
    }

    /**
     * Stores the outer completion flag in bWorkState.
     */
    public void setWorkState(boolean state) {
        this.bWorkState = state;
    }

    public boolean isNeedNewPage() {
        return needNewPage;
    }

    public Map<Integer, Boolean> getDoneMap() {
        return doneMap;
    }

    /**
     * Marks a position as done only when doneMap already has that key, so positions that were
     * never registered are ignored and false is returned. Otherwise it returns the flag the map
     * held before, so true means the item was already done.
     */
    public boolean setDoneWorkOK(int position) {
        boolean contains = doneMap.containsKey(position);
        if (contains) {
            return doneMap.put(position, true);
        }
        return false;
    }

    public long getHw_quiz_id() {
        return hw_quiz_id;
    }

    /**
     * Has a side effect: it stores the item's sentence id in the static Sentence_id before
     * returning the English text.
     */
    public String getContent(int position) {
        Sentence_id = "" + list.get(position).getSentence_id();
        return list.get(position).getEn();
    }

    public String getAnswer(int position) {
        return list.get(position).getAnswer();
    }

    /**
     * Returns the sentence id as text without touching the static Sentence_id.
     */
    public String getSentenceID(int position) {
        return String.valueOf(list.get(position).getSentence_id());
    }

    /**
     * Clamps only from above, to the last index known from getCount. A value of -1 passes through,
     * so callers can still test for no active item.
     */
    public int getCurrPosition() {
        if (currPosition > maxPosition) {
            currPosition = maxPosition;
        }
        return currPosition;
    }

    /**
     * Uses the position itself as the row id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Sets the cursor with no range check. Callers pass -1 to mean none.
     */
    public void setCurrPosition(int position) {
        currPosition = position;
    }

    @Override
    public int getCount() {
        // Updating maxPosition here is what keeps the navigation bounds current, because getCount
        // is called by the ListView on every refresh.
        maxPosition = list.size() - 1;
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * The stop is posted 100 ms later on the UI handler instead of running at once. If no
     * recording was ever started the engine is null and nothing happens.
     */
    public void stopRecord() {
        if (chivoxUtil == null) {
            return;
        }
        UIUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                chivoxUtil.stop();
            }
        }, 100);
    }

    /**
     * @param mp3Url   音频文件
     * @param position item的位置
     * @param v        播放动画的view
     */
    public void playMp3(String mp3Url, int position, View v) {
        // An empty or null path gives a toast and plays nothing.
        if (TextUtils.isEmpty(mp3Url)) {
            UIUtils.showToastSafe("缺少音频文件,请重新尝试");
            return;
        }
        // Any string containing "http" is treated as a remote URL and played through the caching
        // player. Anything else is opened as a local file path.
        if (mp3Url.contains("http")) {
            // A null view gets no listener, which matters because MyVoiceListenerImpl throws on a
            // null view.
            New_VoiceUtils.getInstance().startVoiceWithCacheListener(context, mp3Url,
                    v == null ? null : new MyVoiceListenerImpl(v));
        } else {
            New_VoiceUtils.getInstance().startVoiceFileWithListener(new File(mp3Url), v == null ? null : new MyVoiceListenerImpl(v));
        }
    }

    /**
     * 获得每个单词
     *
     * @param textView 控件
     * @param position item索引
     */
    public void getEachWord(TextView textView, int position) {
        String content = textView.getText().toString().trim() + " ";
        // The cast needs the TextView to hold spannable text; plain text would throw
        // ClassCastException here.
        Spannable text = (Spannable) textView.getText();
        Integer[] spaceIndices = getIndices(content, ' ');
        int spaceCounter = 0;
        for (int i = 0; i < spaceIndices.length; i++) {
            ClickableSpan clickableSpan = getClickableSpan(position);
            text.setSpan(clickableSpan, spaceCounter, (i < spaceIndices.length
                    ? spaceIndices[i] : text.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spaceCounter = spaceIndices[i] + 1;
        }
    }

    /**
     * Collects every index of c from left to right by restarting indexOf one past the last hit. It
     * returns an empty array when c does not occur.
     */
    public Integer[] getIndices(String s, char c) {
        int pos = s.indexOf(c, 0);
        List<Integer> indices = new ArrayList<>();
        while (pos != -1) {
            indices.add(pos);
            pos = s.indexOf(c, pos + 1);
        }
        return indices.toArray(new Integer[0]);
    }

    /**
     * The first tap on a word of an item that is not the active one only makes that item active
     * and refreshes the list. A tap on the active item highlights the current text selection
     * instead.
     */
    private ClickableSpan getClickableSpan(final int position) {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (position != currPosition) {
                    currPosition = position;
                    notifyDataSetChanged();
                } else {
                    final TextView ss = (TextView) view;
                    String trim = ss.getText().toString().trim();
                    int s, e;
                    s = ss.getSelectionStart();
                    e = ss.getSelectionEnd();
                    if (trim == null || trim.length() == 0) return;
                    // Runs only for a non-empty selection that starts inside the trimmed text.
                    if (s < trim.length() && s < e) {
                        try {
                            ss.getText().subSequence(s, e).toString();
                            // The text is rebuilt from the plain trimmed string, so the per-word
                            // clickable spans are replaced by this highlighted copy until
                            // getEachWord runs on the view again.
                            Spannable spannable = new SpannableStringBuilder(trim);

                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.WHITE);
                            spannable.setSpan(foregroundColorSpan, ss.getSelectionStart(), ss.getSelectionEnd(),
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                            // Selected text is drawn white on the student_title_bg color from
                            // resources.
                            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(context.getResources().getColor(R.color.student_title_bg));
                            spannable.setSpan(backgroundColorSpan, ss.getSelectionStart(), ss.getSelectionEnd(),
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            ss.setText(spannable);

                        } catch (Exception se) {
                            se.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * Any dialog already open is dismissed and dropped first, so only one progress dialog is ever
     * on screen.
     */
    public void showPd(Context context) {
        if (pd != null) {
            if (pd.isShowing()) {
                pd.dismiss();
            }
            pd = null;
        }
        pd = MyProgressDialog.createProgressDialog(context, "");
        // The back key can cancel the dialog, but a touch outside it cannot.
        pd.setCancelable(true);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    /**
     * 是否还有未完成的，没有未完成的return false，并把当前位置重置为-1
     *
     * @return true:还有未完成, false:全部完成
     */
    public boolean haveNext() {
        // Only positions present in doneMap with a false value count as unfinished; positions
        // missing from the map are ignored. If none are found, the cursor is reset to -1 as a side
        // effect.
        boolean b = false;
        for (int i = 0; i < list.size(); i++) {
            if (doneMap.containsKey(i)) {
                if (!doneMap.get(i)) {
                    b = true;
                    break;
                }
            }
        }

        if (!b) {
            // 说明做完了
            setCurrPosition(-1);
        }

        return b;
    }

    /**
     * 获取下一个未完成的position
     *
     * @return 下一个未完成的position, 默认-1
     */
    protected int getNextPosition() {
        // Scans from index 0 and returns the lowest unfinished position, or -1 when every mapped
        // position is done.
        for (int i = 0; i < list.size(); i++) {
            if (doneMap.containsKey(i)) {
                if (!doneMap.get(i)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 判断当前位置是否是已经完成状态 ，默认false
     *
     * @param position item的索引位置
     * @return 返回是否
     */
    protected boolean getNextPosition(int position) {
        // Returns the done flag stored for the position, and false when the position has no entry
        // in doneMap.
        boolean contains = doneMap.containsKey(position);
        if (contains) {
            boolean b = doneMap.get(position);
            return b;
        }

        return false;
    }

    /**
     * 从当前位置开始获取，是否有未完成的item
     *
     * @param current_p 当前位置
     * @return 未完成的位置，没有则返回-1
     */
    protected int getAfterPosition(int current_p) {
        // Like getNextPosition but starts at current_p, inclusive. For example, with items 1 and 4
        // unfinished, a start of 2 returns 4 and a start of 5 returns -1.
        for (int i = current_p; i < list.size(); i++) {
            if (doneMap.containsKey(i)) {
                if (!doneMap.get(i)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Moves to the next item and picks one of three cases by comparing the new cursor with
     * maxPosition. Past the end it wraps to the first unfinished item. On the last index it stays
     * there unless that item is done. Below the last index it searches forward, then from the
     * start. In every case, if nothing is left the cursor ends at -1.
     */
    public void doNext() {
        currPosition++;
        //做题当前执行的索引   //做题最大的索引
        mLogger.debug("当前的位置:" + currPosition + " 最大位置:" + maxPosition);
        if (currPosition > maxPosition) {
            // haveNext itself already sets the cursor to -1 when nothing is left, so the later
            // setCurrPosition(-1) only repeats that.
            boolean next_show = haveNext();
            mLogger.debug("当currPosition > maxPosition时    是否还有下一个了?=== " + next_show);
            if (next_show) {
                // 从doneMap中查找
                onItemClick(getNextPosition(), "");
            } else {
                setCurrPosition(-1);
            }
        } else if (currPosition == maxPosition) {
            boolean next_show = haveNext();
            mLogger.debug("当currPosition == maxPosition时    是否还有下一个了?=== " + next_show);
            if (next_show) {
                // The overload with a parameter reports whether the last item is already done.
                boolean index = getNextPosition(currPosition);
                if (index) {
                    // 最后一个已完成，跳到第一个未完成的
                    onItemClick(getNextPosition(), "");
                } else {
                    onItemClick(currPosition, "");
                }
            } else {
                setCurrPosition(-1);
            }
        } else {
            boolean next_show = haveNext();
            mLogger.debug("当currPosition != maxPosition && currPosition < maxPosition 时    是否还有下一个了?=== " + next_show);
            if (next_show) {
                final int afterPosition = getAfterPosition(currPosition);
                // A result of -1 means nothing unfinished lies ahead, so the search starts over
                // from index 0. A result of 0 also takes that path and finds the same index 0.
                if (afterPosition > 0) {
                    // The list scrolls and redraws first. The click follows 100 ms later so the
                    // row is in place when it switches to the answering state.
                    lv.smoothScrollToPosition(afterPosition);
                    notifyDataSetChanged();
                    UIUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onItemClick(afterPosition, "");
                        }
                    }, 100);
                } else {
                    // 从头开始查找
                    onItemClick(getNextPosition(), "");
                }
            } else {
                setCurrPosition(-1);
            }
        }
    }

    /**
     * 选中某一题，延时后设置为答题中状态，跟读时播放原音
     */
    public void onItemClick(final int position, final String mp3) {
        // The cursor, scroll and redraw happen at once. The WORK_DOING state and any audio follow
        // after a 1000 ms delay. holdersFlag must already have an entry at position or the set
        // throws. Callers in doNext pass getNextPosition only after haveNext returned true, so
        // that value is never -1.
        currPosition = position;
        lv.smoothScrollToPosition(position);
        notifyDataSetChanged();
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                holdersFlag.set(position, WORK_DOING); //点击后进入状态2 即 正在答题中
                notifyDataSetChanged();

                // READ, and any other value, matches no case, so nothing is played for those
                // types.
                switch (currentType) {
                    case RECITE:
                        break;
                    case REPEAD:
                        // Only REPEAD plays the original audio, and only when a path was supplied.
                        // doNext always passes an empty string, so its clicks start no audio.
                        if (!TextUtils.isEmpty(mp3))
                            New_VoiceUtils.getInstance().startVoiceWithCache(context, mp3);
                        break;
                }
            }
        }, 1000);
    }

    /**
     * Dismiss errors are swallowed and pd is kept, so calling this repeatedly is harmless.
     */
    public void closePd() {
        if (pd != null) {
            if (pd.isShowing()) {
                try {
                    pd.dismiss();
                } catch (Exception e) {
                }
            }
        }
    }

    //Dsy录音回调
    @Override
    public void dsyRecordInitialize() {
    }

    @Override
    public void dsyRecording(int volume) {
    }

    @Override
    public void dsyRecordStart(String first, String second) {
    }

    @Override
    public void dsyRecordFinished() {
    }

    /**
     * The JSON is parsed on the calling thread and the item is updated in a Runnable posted to the
     * UI thread. The item is found through the fields pos and path set by startRecord, not through
     * the i argument, so a startRecord for another item before this result arrives would redirect
     * it.
     */
    @Override
    public void dsyRecordEvaResult(final int i, String json) {
        mLogger.debug("dsy {}", "dsyRecordEvaResult: " + json);

        final EvaResultBean beanDSY = JSONUtils.readValue(json, EvaResultBean.class);
        evaDetailsBeans = beanDSY.getData().getResult().getEvaDetails();

        UIUtils.post(new Runnable() {
            @Override
            public void run() {
                // Branch for engine type codes 13, 1 and 2. The sub-scores are truncated to int,
                // so 87.9 becomes 87.
                if (CONST_STR_13.equals(VoiceEngCreateUtils.typeNew) || CONST_STR_1.equals(VoiceEngCreateUtils.typeNew)
                        || CONST_STR_2.equals(VoiceEngCreateUtils.typeNew)) {
                    closePd();

                    int score = (int) (beanDSY.getData().getResult().getTotalScore());
                    final int integrity = (int) beanDSY.getData().getResult().getIntegrity();
                    final int accuracy = (int) (beanDSY.getData().getResult().getAccuracy());
                    final int fluency = (int) (beanDSY.getData().getResult().getFluency().getFluencyScore());
                    String recordUrl = "";
                    JSONArray details = new JSONArray();
                    int seconds = 0;

                    // With showBestWork, the item is updated only when the weighted share of the
                    // new engine score beats the stored stu_score. Otherwise its fields and the
                    // queued submission stay as they were.
                    if (showBestWork) {
                        double current_score = list.get(pos).getStu_score();
                        // Both sides are in points. Points here are share * score / 100 rounded to
                        // one decimal: with 20 points over 4 items and a score of 83, that is 5 *
                        // 0.83 = 4.15, and Math.round(41.5) / 10.0 gives 4.2. The stored stu_score
                        // is compared with that, because it is later overwritten with the same
                        // kind of point value.
                        if (current_score < Math.round(score_proportion / (double) dataEntity.getList().size() * score / 100 * 10) / 10.0) {
                            //保存最好成绩
                            holdersFlag.set(pos, WORK_DONE);

                            //替换语音地址
                            list.get(pos).setCurrent_mp3(path); //本地语音地址
                            recordUrl = beanDSY.getData().getRecordInfo().getFilePath();
                            // An engine score of 0 is raised to 1 before it is stored.
                            score = score > 0 ? score : 1;

                            list.get(pos).setAccuracy(accuracy);
                            list.get(pos).setIntegrity(integrity);
                            list.get(pos).setFluency(fluency);

                            list.get(pos).setCurrent_score(score); //当前分数
                            list.get(pos).setCurrent_words_score(details.toString()); //当前逐词分数
                            list.get(pos).setWords_score(details.toString()); //当前逐词分数
                            list.get(pos).setCurrent_type(3); //当前成绩类型 最后一次成绩
                            list.get(pos).setStu_mp3(path); //当前语音地址
                            list.get(pos).setStu_score(score); //分数 保存最好成绩
                            // The clip length in milliseconds is pushed up to 1000 when it is
                            // between 1 and 999, so a 650 ms clip records 1 second instead of 0. A
                            // length of 0 stays 0, and 2500 ms gives 2 seconds through integer
                            // division.
                            int voiceLength = Integer.valueOf(New_VoiceUtils.getVoiceLength(path));
                            if (voiceLength > 0 && voiceLength < 1000) {
                                voiceLength = 1000;
                            }
                            seconds = voiceLength / 1000;
                            list.get(pos).setSeconds(seconds);
                            list.get(pos).setCurrent_stu_seconds(seconds);//设置当前答题时长
                            list.get(pos).setMp3_url(recordUrl);

                            setDoneWorkOK(pos);
                        } else {
                            // 不比已有成绩好，不更新
                            if (getCurrPosition() != -1) {
                                doNext();
                                lv.smoothScrollToPosition(DoExamAllBaseAdapter.this.currPosition);
                            }
                            notifyDataSetChanged();
                            return;
                        }
                    } else {
                        //直接显示当前成绩

                        holdersFlag.set(pos, WORK_DONE);
                        //替换语音地址
                        list.get(pos).setCurrent_mp3(path); //本地语音地址
                        recordUrl = beanDSY.getData().getRecordInfo().getFilePath();
                        score = score > 0 ? score : 1;

                        list.get(pos).setAccuracy(accuracy);
                        list.get(pos).setIntegrity(integrity);
                        list.get(pos).setFluency(fluency);

                        list.get(pos).setCurrent_score(score); //当前分数
                        list.get(pos).setCurrent_words_score(details.toString()); //当前逐词分数
                        list.get(pos).setWords_score(details.toString()); //当前逐词分数
                        list.get(pos).setCurrent_type(3); //当前成绩类型 最后一次成绩
                        list.get(pos).setStu_mp3(path); //当前语音地址
                        list.get(pos).setStu_score(score); //分数
                        int voiceLength = Integer.valueOf(New_VoiceUtils.getVoiceLength(path));

                        if (voiceLength > 0 && voiceLength < 1000) {
                            voiceLength = 1000;
                        }

                        seconds = voiceLength / 1000;
                        list.get(pos).setSeconds(seconds);
                        list.get(pos).setCurrent_stu_seconds(seconds);//设置当前答题时长
                        list.get(pos).setMp3_url(recordUrl);

                        setDoneWorkOK(pos);
                    }
                    // This local shadows the field, which is why the scroll after doNext names
                    // DoExamAllBaseAdapter.this.currPosition explicitly to get the updated field.
                    int currPosition = getCurrPosition();
                    mLogger.debug("松手后currPosition" + currPosition);
                    if (currPosition != -1) {
                        // 还有当前题目时，进入下一题
                        doNext();
                        lv.smoothScrollToPosition(DoExamAllBaseAdapter.this.currPosition);
                    }

                    //重新刷新当前的Item  完成当前的Item
                    list.get(pos).setStu_done(true); //设置当前项目已完成

                    notifyDataSetChanged();


                    BestSentenceBean bestSentenceBean = new BestSentenceBean();
                    bestSentenceBean.setMyAddress(path); //保存当前录音路径

                    // Points are this item's share times the engine score as a fraction. With 20
                    // points over 4 items and a score of 90, that is 5.0 * 0.9 = 4.5.
                    double v = score_proportion / (double) dataEntity.getList().size();
                    double myNumDouble = v * (Double.valueOf(score) / 100);

                    if (CONST_STR_10.equals(VoiceEngCreateUtils.typeNew)) {
                        if (score == 100) {
                            myNumDouble = score_proportion / (double) dataEntity.getList().size();
                        } else {
                            myNumDouble = 0;
                        }
                    }

                    bestSentenceBean.setPartID(dataEntity.getHomework_quiz_id()); //对题目id标记
                    bestSentenceBean.setMyNumDouble(Math.round(myNumDouble * 10) / 10.0);
                    // The raw score stored in stu_score just above is replaced by the rounded
                    // point value. This point value is what the showBestWork comparison checks the
                    // next time.
                    list.get(pos).setStu_score(Math.round(myNumDouble * 10) / 10.0);
                    mLogger.debug("scro {}", "最终值：" + myNumDouble + "引擎总分：" + score + "平均分" + (score_proportion / (double) dataEntity.getList().size()));

                    bestSentenceBean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
                    bestSentenceBean.setSentenceID(dataEntity.getList().get(pos).getSentence_id());

                    // An empty word list gets one entry with an empty word and score, so the
                    // queued text-color JSON is never an empty array.
                    if (details.length() == 0) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("word", "");
                            object.put("score", "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        details.put(object);
                    }
                    bestSentenceBean.setAccuracy(accuracy);
                    bestSentenceBean.setFluency(fluency);
                    bestSentenceBean.setIntegrity(integrity);

                    bestSentenceBean.setTextColor(details.toString());
                    bestSentenceBean.setChishengNetAddress(recordUrl);  // 录音声音地址
                    bestSentenceBean.setMyVoiceTime(seconds);// 录音时长s

                    bestSentenceBean.setDone(true);
                    // Any queued entry whose sentence id compares equal is removed before the new
                    // bean is appended, so a re-recorded sentence replaces its earlier entry in
                    // the shared submitTask list.
                    if (DoExamActivity.submitTask.size() == 0) {
                        DoExamActivity.submitTask.add(bestSentenceBean);
                    } else {
                        for (int i = 0; i < DoExamActivity.submitTask.size(); i++) {
                            if (DoExamActivity.submitTask.get(i).getSentenceID() == bestSentenceBean.getSentenceID()) {
                                DoExamActivity.submitTask.remove(i);
                            }
                        }
                        DoExamActivity.submitTask.add(bestSentenceBean);
                    }

                } else if (CONST_STR_40.equals(VoiceEngCreateUtils.typeNew)) {
                    closePd();
                    int score = (int) (beanDSY.getData().getResult().getTotalScore());
                    int integrity = 0;
                    int accuracy = 0;
                    int fluency = 0;
                    String recordUrl = "";
                    JSONArray details = new JSONArray();
                    int seconds = 0;
                    // Unlike the first branch, a result that is not better does not return early.
                    // Navigation, the done flag, the point value and the queued bean still follow,
                    // with the zero or empty defaults for the fields that were not filled.
                    if (showBestWork) {
                        double current_score = list.get(pos).getStu_score();
                        if (current_score < score) {
                            //保存最好成绩
                            holdersFlag.set(pos, WORK_DONE);

                            //替换语音地址
                            list.get(pos).setCurrent_mp3(path); //本地语音地址
                            recordUrl = beanDSY.getData().getRecordInfo().getFilePath();
                            score = score > 0 ? score : 1;
                            accuracy = (int) (beanDSY.getData().getResult().getAccuracy());
                            integrity = (int) beanDSY.getData().getResult().getIntegrity();
                            fluency = (int) (beanDSY.getData().getResult().getFluency().getFluencyScore());

                            list.get(pos).setAccuracy(accuracy);
                            list.get(pos).setIntegrity(integrity);
                            list.get(pos).setFluency(fluency);

                            list.get(pos).setCurrent_score(score); //当前分数
                            list.get(pos).setCurrent_words_score(details.toString()); //当前逐词分数
                            list.get(pos).setWords_score(details.toString()); //当前逐词分数
                            list.get(pos).setCurrent_type(3); //当前成绩类型 最后一次成绩
                            list.get(pos).setStu_mp3(path); //当前语音地址
                            list.get(pos).setStu_score(score); //分数 保存最好成绩
                            int voiceLength = Integer.valueOf(New_VoiceUtils.getVoiceLength(path));
                            if (voiceLength > 0 && voiceLength < 1000) {
                                voiceLength = 1000;
                            }
                            seconds = voiceLength / 1000;
                            list.get(pos).setSeconds(seconds);
                            list.get(pos).setCurrent_stu_seconds(seconds);//设置当前答题时长
                            list.get(pos).setMp3_url(recordUrl);

                            setDoneWorkOK(pos);
                        }
                    } else {
                        //直接显示当前成绩

                        holdersFlag.set(pos, WORK_DONE);
                        //替换语音地址
                        list.get(pos).setCurrent_mp3(path); //本地语音地址
                        recordUrl = beanDSY.getData().getRecordInfo().getFilePath();
                        score = score > 0 ? score : 1;
                        accuracy = (int) (beanDSY.getData().getResult().getAccuracy());
                        integrity = (int) beanDSY.getData().getResult().getIntegrity();
                        fluency = (int) (beanDSY.getData().getResult().getFluency().getFluencyScore());

                        list.get(pos).setAccuracy(accuracy);
                        list.get(pos).setIntegrity(integrity);
                        list.get(pos).setFluency(fluency);

                        list.get(pos).setCurrent_score(score); //当前分数
                        list.get(pos).setCurrent_words_score(details.toString()); //当前逐词分数
                        list.get(pos).setWords_score(details.toString()); //当前逐词分数
                        list.get(pos).setCurrent_type(3); //当前成绩类型 最后一次成绩
                        list.get(pos).setStu_mp3(path); //当前语音地址
                        list.get(pos).setStu_score(score); //分数
                        int voiceLength = Integer.valueOf(New_VoiceUtils.getVoiceLength(path));

                        if (voiceLength > 0 && voiceLength < 1000) {
                            voiceLength = 1000;
                        }
                        seconds = voiceLength / 1000;
                        list.get(pos).setSeconds(seconds);
                        list.get(pos).setCurrent_stu_seconds(seconds);//设置当前答题时长
                        list.get(pos).setMp3_url(recordUrl);

                        setDoneWorkOK(pos);
                    }
                    int currPosition = getCurrPosition();
                    mLogger.debug("松手后currPosition" + currPosition);
                    if (currPosition != -1) {
                        // 还有当前题目时，进入下一题
                        doNext();
                        lv.smoothScrollToPosition(DoExamAllBaseAdapter.this.currPosition);
                    }

                    //重新刷新当前的Item  完成当前的Item
                    list.get(pos).setStu_done(true); //设置当前项目已完成

                    notifyDataSetChanged();

                    BestSentenceBean bestSentenceBean = new BestSentenceBean();
                    bestSentenceBean.setMyAddress(path); //保存当前录音路径

                    double v = score_proportion / (double) dataEntity.getList().size();
                    // Weighted the same way as the first branch. For example, 30 points over 6
                    // items with a score of 70 gives 5.0 * 0.7 = 3.5.
                    double myNumDouble = v * (Double.valueOf(score) / 100);
                    bestSentenceBean.setPartID(dataEntity.getHomework_quiz_id()); //对题目id标记
                    bestSentenceBean.setMyNumDouble(Math.round(myNumDouble * 10) / 10.0);

                    list.get(pos).setStu_score(Math.round(myNumDouble * 10) / 10.0);

                    mLogger.debug("scro {}", "最终值：" + myNumDouble + "引擎总分：" + score + "平均分" + (score_proportion / (double) dataEntity.getList().size()));

                    bestSentenceBean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
                    bestSentenceBean.setSentenceID(dataEntity.getList().get(pos).getSentence_id());
                    if (details.length() == 0) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("word", "");
                            object.put("score", "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        details.put(object);
                    }
                    bestSentenceBean.setAccuracy(accuracy);
                    bestSentenceBean.setFluency(fluency);
                    bestSentenceBean.setIntegrity(integrity);

                    bestSentenceBean.setTextColor(details.toString());
                    bestSentenceBean.setChishengNetAddress(recordUrl);  // 录音声音地址
                    bestSentenceBean.setMyVoiceTime(seconds);// 录音时长s

                    bestSentenceBean.setDone(true);
                    if (DoExamActivity.submitTask.size() == 0) {
                        DoExamActivity.submitTask.add(bestSentenceBean);
                    } else {
                        for (int i = 0; i < DoExamActivity.submitTask.size(); i++) {
                            if (DoExamActivity.submitTask.get(i).getSentenceID() == bestSentenceBean.getSentenceID()) {
                                DoExamActivity.submitTask.remove(i);
                            }
                        }
                        DoExamActivity.submitTask.add(bestSentenceBean);
                    }

                } else if (CONST_STR_10.equals(VoiceEngCreateUtils.typeNew)) {
                    closePd();
                    int score = (int) (beanDSY.getData().getResult().getTotalScore());
                    int integrity = 0;
                    int accuracy = 0;
                    int fluency = 0;
                    String recordUrl = "";
                    JSONArray details = new JSONArray();
                    int seconds = 0;
                    if (showBestWork) {
                        double current_score = list.get(pos).getStu_score();
                        if (current_score < score) {
                            //保存最好成绩
                            holdersFlag.set(pos, WORK_DONE);

                            //替换语音地址
                            list.get(pos).setCurrent_mp3(path); //本地语音地址
                            recordUrl = beanDSY.getData().getRecordInfo().getFilePath();
                            score = score > 0 ? score : 1;
                            accuracy = (int) (beanDSY.getData().getResult().getAccuracy());
                            integrity = (int) beanDSY.getData().getResult().getIntegrity();
                            fluency = (int) (beanDSY.getData().getResult().getFluency().getFluencyScore());

                            list.get(pos).setAccuracy(accuracy);
                            list.get(pos).setIntegrity(integrity);
                            list.get(pos).setFluency(fluency);

                            list.get(pos).setCurrent_score(score); //当前分数
                            list.get(pos).setCurrent_words_score(details.toString()); //当前逐词分数
                            list.get(pos).setWords_score(details.toString()); //当前逐词分数
                            list.get(pos).setCurrent_type(3); //当前成绩类型 最后一次成绩
                            list.get(pos).setStu_mp3(path); //当前语音地址
                            list.get(pos).setStu_score(score); //分数 保存最好成绩
                            int voiceLength = Integer.valueOf(New_VoiceUtils.getVoiceLength(path));
                            if (voiceLength > 0 && voiceLength < 1000) {
                                voiceLength = 1000;
                            }
                            seconds = voiceLength / 1000;
                            list.get(pos).setSeconds(seconds);
                            list.get(pos).setCurrent_stu_seconds(seconds);//设置当前答题时长
                            list.get(pos).setMp3_url(recordUrl);

                            setDoneWorkOK(pos);
                        }
                    } else {
                        //直接显示当前成绩

                        holdersFlag.set(pos, WORK_DONE);
                        //替换语音地址
                        list.get(pos).setCurrent_mp3(path); //本地语音地址
                        recordUrl = beanDSY.getData().getRecordInfo().getFilePath();
                        score = score > 0 ? score : 1;
                        accuracy = (int) (beanDSY.getData().getResult().getAccuracy());
                        integrity = (int) beanDSY.getData().getResult().getIntegrity();
                        fluency = (int) (beanDSY.getData().getResult().getFluency().getFluencyScore());

                        list.get(pos).setAccuracy(accuracy);
                        list.get(pos).setIntegrity(integrity);
                        list.get(pos).setFluency(fluency);

                        list.get(pos).setCurrent_score(score); //当前分数
                        list.get(pos).setCurrent_words_score(details.toString()); //当前逐词分数
                        list.get(pos).setWords_score(details.toString()); //当前逐词分数
                        list.get(pos).setCurrent_type(3); //当前成绩类型 最后一次成绩
                        list.get(pos).setStu_mp3(path); //当前语音地址
                        list.get(pos).setStu_score(score); //分数
                        int voiceLength = Integer.valueOf(New_VoiceUtils.getVoiceLength(path));

                        if (voiceLength > 0 && voiceLength < 1000) {
                            voiceLength = 1000;
                        }
                        seconds = voiceLength / 1000;
                        list.get(pos).setSeconds(seconds);
                        list.get(pos).setCurrent_stu_seconds(seconds);//设置当前答题时长
                        list.get(pos).setMp3_url(recordUrl);

                        setDoneWorkOK(pos);
                    }
                    int currPosition = getCurrPosition();
                    mLogger.debug("松手后currPosition" + currPosition);
                    if (currPosition != -1) {
                        // 还有当前题目时，进入下一题
                        doNext();
                        lv.smoothScrollToPosition(DoExamAllBaseAdapter.this.currPosition);
                    }
                    list.get(pos).setStu_done(true); //设置当前项目已完成
                    notifyDataSetChanged();

                    BestSentenceBean bestSentenceBean = new BestSentenceBean();
                    bestSentenceBean.setMyAddress(path); //保存当前录音路径

                    double myNumDouble = 0.0;
                    // Only a perfect 100 earns the item's full share; any lower score earns 0. For
                    // example, 20 points over 4 items gives 5.0 at 100 and 0.0 at 99.
                    if (score == 100) {
                        //分数==100的时候获取总分
                        myNumDouble = score_proportion / (double) dataEntity.getList().size();
                    }

                    bestSentenceBean.setPartID(dataEntity.getHomework_quiz_id()); //对题目id标记
                    bestSentenceBean.setMyNumDouble(Math.round(myNumDouble * 10) / 10.0);

                    list.get(pos).setStu_score(Math.round(myNumDouble * 10) / 10.0);

                    mLogger.debug("scro {}", "最终值：" + myNumDouble + "引擎总分：" + score + "平均分" + (score_proportion / (double) dataEntity.getList().size()));

                    bestSentenceBean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
                    bestSentenceBean.setSentenceID(dataEntity.getList().get(pos).getSentence_id());
                    if (details.length() == 0) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("word", "");
                            object.put("score", "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        details.put(object);
                    }
                    bestSentenceBean.setAccuracy(accuracy);
                    bestSentenceBean.setFluency(fluency);
                    bestSentenceBean.setIntegrity(integrity);

                    bestSentenceBean.setTextColor(details.toString());
                    bestSentenceBean.setChishengNetAddress(recordUrl);  // 录音声音地址
                    bestSentenceBean.setMyVoiceTime(seconds);// 录音时长s

                    bestSentenceBean.setDone(true);
                    if (DoExamActivity.submitTask.size() == 0) {
                        DoExamActivity.submitTask.add(bestSentenceBean);
                    } else {
                        for (int i = 0; i < DoExamActivity.submitTask.size(); i++) {
                            if (DoExamActivity.submitTask.get(i).getSentenceID() == bestSentenceBean.getSentenceID()) {
                                DoExamActivity.submitTask.remove(i);
                            }
                        }
                        DoExamActivity.submitTask.add(bestSentenceBean);
                    }

                } else {
                    closePd();
                    int score = 0;
                    int accuracy = 0;
                    int integrity = 0;
                    int fluency = 0;
                    String recordUrl = "";
                    JSONArray details = new JSONArray();
                    int seconds = 0;
                    try {
                        // The raw engine score is taken before the showBestWork check, so the
                        // weighted value below uses it even when the item itself was not updated.
                        score = (int) (beanDSY.getData().getResult().getTotalScore());
                        if (showBestWork) {
                            double current_score = list.get(pos).getStu_score();
                            if (current_score < score) {
                                //保存最好成绩
                                holdersFlag.set(pos, WORK_DONE);
                                //替换语音地址
                                list.get(pos).setCurrent_mp3(path); //本地语音地址
                                recordUrl = beanDSY.getData().getRecordInfo().getFilePath();
                                // Each word and its score become one JSON object in details.
                                // JSONObject.put can throw JSONException, which the outer catch
                                // handles.
                                for (int j = 0; j < evaDetailsBeans.size(); j++) {
                                    JSONObject object = new JSONObject();
                                    object.put("word", evaDetailsBeans.get(j).getWord());
                                    object.put("score", evaDetailsBeans.get(j).getScore());
                                    details.put(object);
                                }
                                score = score > 0 ? score : 1;
                                accuracy = (int) beanDSY.getData().getResult().getAccuracy();
                                integrity = (int) beanDSY.getData().getResult().getIntegrity();
                                fluency = (int) beanDSY.getData().getResult().getFluency().getFluencyScore();
                                list.get(pos).setAccuracy(accuracy);
                                list.get(pos).setIntegrity(integrity);
                                list.get(pos).setFluency(fluency);

                                list.get(pos).setCurrent_score(score); //当前分数
                                list.get(pos).setCurrent_words_score(details.toString()); //当前逐词分数
                                list.get(pos).setWords_score(details.toString()); //当前逐词分数
                                list.get(pos).setCurrent_type(3); //当前成绩类型 最后一次成绩
                                list.get(pos).setStu_mp3(path); //当前语音地址
                                list.get(pos).setStu_score(score); //分数 保存最好成绩
                                int voiceLength = Integer.valueOf(New_VoiceUtils.getVoiceLength(path));
                                if (voiceLength > 0 && voiceLength < 1000) {
                                    voiceLength = 1000;
                                }
                                list.get(pos).setSeconds(voiceLength / 1000);
                                list.get(pos).setCurrent_stu_seconds(voiceLength / 1000);//设置当前答题时长
                                list.get(pos).setMp3_url(recordUrl);
                                mLogger.debug("fuck {}", voiceLength + "path==" + path);
                                mLogger.debug("FUCK {}", "details onResult -->" + details.toString());
                                seconds = voiceLength / 1000;
                            }
                        } else {
                            //直接显示当前成绩

                            holdersFlag.set(pos, WORK_DONE);
                            //替换语音地址
                            list.get(pos).setCurrent_mp3(path); //本地语音地址
                            recordUrl = beanDSY.getData().getRecordInfo().getFilePath();
                            for (int j = 0; j < evaDetailsBeans.size(); j++) {
                                JSONObject object = new JSONObject();
                                object.put("word", evaDetailsBeans.get(j).getWord());
                                object.put("score", evaDetailsBeans.get(j).getScore());
                                details.put(object);
                            }
                            score = score > 0 ? score : 1;
                            accuracy = (int) beanDSY.getData().getResult().getAccuracy();
                            integrity = (int) beanDSY.getData().getResult().getIntegrity();
                            fluency = (int) beanDSY.getData().getResult().getFluency().getFluencyScore();
                            list.get(pos).setAccuracy(accuracy);
                            list.get(pos).setIntegrity(integrity);
                            list.get(pos).setFluency(fluency);

                            list.get(pos).setCurrent_score(score); //当前分数
                            list.get(pos).setCurrent_words_score(details.toString()); //当前逐词分数
                            list.get(pos).setWords_score(details.toString()); //当前逐词分数
                            list.get(pos).setCurrent_type(3); //当前成绩类型 最后一次成绩
                            list.get(pos).setStu_mp3(path); //当前语音地址
                            list.get(pos).setStu_score(score); //分数
                            int voiceLength = Integer.valueOf(New_VoiceUtils.getVoiceLength(path));
                            if (voiceLength > 0 && voiceLength < 1000) {
                                voiceLength = 1000;
                            }
                            list.get(pos).setSeconds(voiceLength / 1000);
                            list.get(pos).setCurrent_stu_seconds(voiceLength / 1000);//设置当前答题时长
                            list.get(pos).setMp3_url(recordUrl);
                            mLogger.debug("fuck {}", voiceLength + "path==" + path);
                            mLogger.debug("FUCK {}", "details onResult -->" + details.toString());
                            seconds = voiceLength / 1000;
                        }
                        // Runs after either path of the showBestWork check, so the item is marked
                        // done even when its stored result was kept.
                        setDoneWorkOK(pos);

                        int currPosition = getCurrPosition();
                        mLogger.debug("松手后currPosition" + currPosition);
                        if (currPosition != -1) {
                            // 还有当前题目时，进入下一题
                            doNext();
                            lv.smoothScrollToPosition(DoExamAllBaseAdapter.this.currPosition);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    //重新刷新当前的Item  完成当前的Item
                    list.get(pos).setStu_done(true); //设置当前项目已完成

                    notifyDataSetChanged();

                    BestSentenceBean bestSentenceBean = new BestSentenceBean();
                    bestSentenceBean.setMyAddress(path); //保存当前录音路径

                    double v = score_proportion / (double) dataEntity.getList().size();
                    // Weighted as in the other branches. A score still at 0 from a failure before
                    // it was read gives 0 points.
                    double myNumDouble = v * (Double.valueOf(score) / 100);
                    bestSentenceBean.setPartID(dataEntity.getHomework_quiz_id()); //对题目id标记
                    bestSentenceBean.setMyNumDouble(Math.round(myNumDouble * 10) / 10.0);
                    list.get(pos).setStu_score(Math.round(myNumDouble * 10) / 10.0);

                    mLogger.debug("scro {}", "最终值：" + myNumDouble + "引擎总分：" + score + "平均分" + (score_proportion / (double) dataEntity.getList().size()));

                    bestSentenceBean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
                    bestSentenceBean.setSentenceID(dataEntity.getList().get(pos).getSentence_id());

                    if (details.length() == 0) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("word", "");
                            object.put("score", "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        details.put(object);
                    }
                    bestSentenceBean.setAccuracy(accuracy);
                    bestSentenceBean.setFluency(fluency);
                    bestSentenceBean.setIntegrity(integrity);

                    bestSentenceBean.setTextColor(details.toString());

                    bestSentenceBean.setChishengNetAddress(recordUrl);  // 录音声音地址
                    bestSentenceBean.setMyVoiceTime(seconds);// 录音时长s

                    bestSentenceBean.setDone(true);
                    if (DoExamActivity.submitTask.size() == 0) {
                        DoExamActivity.submitTask.add(bestSentenceBean);
                    } else {
                        for (int i = 0; i < DoExamActivity.submitTask.size(); i++) {
                            if (DoExamActivity.submitTask.get(i).getSentenceID() == bestSentenceBean.getSentenceID()) {
                                DoExamActivity.submitTask.remove(i);
                            }
                        }
                        DoExamActivity.submitTask.add(bestSentenceBean);
                    }
                }
            }
        });
    }

    /**
     * Position and audio path of the recording in progress, both set by startRecord and read by
     * the score callbacks. Only one recording can be in progress at a time.
     */
    int pos;
    private String path;

    @Override
    public void dsyRecordEvaError(int i, String s, String s1, String s2) {
        // Engine errors are only logged. The progress dialog stays open and the item is not
        // marked.
        mLogger.error("dsy {}", "dsyRecordEvaError: " + i + "\n" + s + "\n" + s1 + "\n" + s2);
    }

    /**
     * Stores the target item and a new recording path first, because the result callbacks find the
     * item and the audio through those fields. The engine is created once, keyed by the user id,
     * with a fixed fallback when there is no user info. Any playing audio is stopped before
     * recording starts.
     */
    public int startRecord(int position, String str, final String sentenceID, Map<String, Object> map) {
        pos = position;
        path = MediaPathUtils.getPath();
        if (chivoxUtil == null) {
            chivoxUtil = new VoiceEngineUtils(context, GlobalParams.userInfo == null ? "DFHT_Android" : GlobalParams.userInfo.getUid());
        }
        New_VoiceUtils.stopVoice();
        // This adapter is passed as both callback targets, and the engine's start result is
        // returned unchanged.
        return chivoxUtil.start(str, path, sentenceID, position, map, this, this);
    }

    /**
     * 录音评分成功的回调
     */
    @Override
    public void getScore(String score, String path, String sentenceID, final int position,
                         List<AIRecorderDetails> details, Map<String, Object> map, AccurateAnalysisBean accurateAnalysisBean) {
        mLogger.debug("FUCK {}", "启蒙者");
        // Collects the per-word scores as JSON. It ends up in the item's word-score fields and,
        // with a placeholder entry if it stays empty, in the queued bean's text color.
        JSONArray detailsss = new JSONArray();
        closePd();
        mLogger.debug("评分成功....");
        mLogger.debug("score : " + score);
        mLogger.debug("details : " + details);
        mLogger.debug("sentenceID : " + sentenceID);
        mLogger.debug("position : " + position);
        mLogger.debug("score {}", score);

        double myNumDouble;
        int voiceLength;
        // With showBestWork, a score that is not higher leaves the item and the queued submission
        // untouched; only navigation moves on.
        // Integer.valueOf throws if score is not numeric.
        if (showBestWork && !(list.get(position).getStu_score() < Integer.valueOf(score))) {
            // 不比已有成绩好，不更新
            myNumDouble = 0.0;
            voiceLength = 0;
            if (getCurrPosition() != -1) {
                doNext();
                lv.smoothScrollToPosition(this.currPosition);
            }
            notifyDataSetChanged();
            return;
        } else {
            holdersFlag.set(position, WORK_DONE);

            list.get(position).setCurrent_mp3(path); //本地语音地址

            int test2 = 0;
            JSONObject object2;
            try {
                // Any exception while building the word list is swallowed, so detailsss may hold
                // only the words before the failure.
                for (int i = 0; i < details.size(); i++) {
                    object2 = new JSONObject();
                    if (details.get(i).getIndict() == 0) {
                        // 未评出分数的字给一个70~89的随机分
                        int score_avrage = new Random().nextInt(20) + 70;
                        details.get(i).setScore("" + score_avrage);
                        test2 = 1;
                    }
                    object2.put("score", Integer.valueOf(details.get(i).getScore()));
                    object2.put("word", details.get(i).getCharStr());
                    detailsss.put(object2);
                }
            } catch (Exception e) {
            }

            // When any word got a made-up score, the total is replaced by the integer mean of all
            // word scores. For example, 80, 90 and 75 give 245 / 3 = 81. Since the flag is set
            // only inside the loop, details is never empty here, so the division cannot be by
            // zero.
            if (test2 == 1) {
                int intScore = 0;
                for (int i = 0; i < details.size(); i++) {
                    intScore = intScore + Integer.parseInt(details.get(i).getScore());
                }
                score = String.valueOf(intScore / details.size());
            }

            // For engine type code 10, the item earns its full share only when the recognized text
            // exactly equals the trimmed answer, case included, and the confidence is above 60.
            // Otherwise it earns 0. The confidence value must be an Integer for the cast to work.
            if (CONST_STR_10.equals(VoiceEngCreateUtils.typeNew)) {
                final String recognition_text = map.get("recognition") != null ? (String) map.get("recognition") : "";
                int confidence = map.get("confidence") != null ? (int) map.get("confidence") : 0;
                if (getAnswer(position).trim().equals(recognition_text.trim()) && confidence > 60) {
                    myNumDouble = score_proportion / (double) dataEntity.getList().size();
                } else {
                    myNumDouble = 0.0;
                }
            } else {
                // The share times the score fraction, rounded to one decimal. With 20 points over
                // 4 items and a score of 83, that is 4.15, and Math.round(41.5) / 10.0 gives 4.2.
                myNumDouble = Math.round(score_proportion / (double) dataEntity.getList().size() * (Double.valueOf(score) / 100) * 10) / 10.0;
            }

            // An integer form of the points, with 1 as the minimum: 4.2 becomes 4, and 0.6 or 0.0
            // becomes 1. It fills current_score and a temporary stu_score; stu_score is replaced
            // further down by the one-decimal value.
            int total = (int) myNumDouble;
            int score_fix = total > 0 ? total : 1;

            list.get(position).setFluency(accurateAnalysisBean.getFluency());
            list.get(position).setAccuracy(accurateAnalysisBean.getAccuracy());
            list.get(position).setIntegrity(accurateAnalysisBean.getIntegrity());

            list.get(position).setCurrent_score(score_fix); //当前分数
            list.get(position).setCurrent_words_score(detailsss.toString()); //当前逐词分数
            list.get(position).setWords_score(detailsss.toString()); //当前逐词分数
            list.get(position).setCurrent_type(3); //当前成绩类型 最后一次成绩
            list.get(position).setStu_mp3(path); //当前语音地址

            list.get(position).setStu_score(score_fix); //分数

            // Short clips are raised to one second here just as in the DSY path, so 1 to 999 ms
            // counts as 1 second.
            voiceLength = New_VoiceUtils.getVoiceLength(path);
            if (voiceLength > 0 && voiceLength < 1000) {
                voiceLength = 1000;
            }
            list.get(position).setSeconds(voiceLength / 1000);
            list.get(position).setCurrent_stu_seconds(voiceLength / 1000);//设置当前答题时长
            // The remote audio address comes from the engine's map under "mp3_url" and is also
            // used as the queued bean's network address.
            list.get(position).setMp3_url((String) map.get("mp3_url"));

            setDoneWorkOK(position);

            mLogger.debug("fuck {}", voiceLength + "path==" + path);
        }
        // The local value hides the field, so the scroll after doNext reads this.currPosition to
        // get the moved cursor.
        int currPosition = getCurrPosition();
        mLogger.debug("松手后currPosition" + currPosition);
        if (currPosition != -1) {
            // 还有当前题目时，进入下一题
            doNext();
            lv.smoothScrollToPosition(this.currPosition);
        }
        notifyDataSetChanged();

        //重新刷新当前的Item  完成当前的Item
        BestSentenceBean bestSentenceBeanTag = new BestSentenceBean();
        // The done flag goes to the item at the field pos from startRecord, while the score fields
        // use the callback's position argument.
        list.get(pos).setStu_done(true); //设置当前项目已完成

        bestSentenceBeanTag.setMyNumDouble(Math.round(myNumDouble * 10) / 10.0);
        // The final stored score is the rounded point value, which the showBestWork check compares
        // against on the next attempt.
        list.get(position).setStu_score(Math.round(myNumDouble * 10) / 10.0);
        bestSentenceBeanTag.setMyAddress(path); //保存当前录音路径

        mLogger.debug("scro {}", "最终值：" + myNumDouble + "引擎总分：" + score + "平均分" + (score_proportion / (double) dataEntity.getList().size()));
        mLogger.debug("MyNumDouble {}", myNumDouble + "===" + score);

        bestSentenceBeanTag.setHw_quiz_id(dataEntity.getHomework_quiz_id());
        bestSentenceBeanTag.setSentenceID(dataEntity.getList().get(pos).getSentence_id());

        // An empty word list gets a single placeholder entry so the queued JSON always has at
        // least one object.
        if (detailsss.length() == 0) {
            JSONObject object = new JSONObject();
            try {
                object.put("word", "");
                object.put("score", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            detailsss.put(object);
        }
        bestSentenceBeanTag.setAccuracy(accurateAnalysisBean.getAccuracy());
        bestSentenceBeanTag.setFluency(accurateAnalysisBean.getFluency());
        bestSentenceBeanTag.setIntegrity(accurateAnalysisBean.getIntegrity());

        bestSentenceBeanTag.setTextColor(detailsss.toString());
        bestSentenceBeanTag.setChishengNetAddress((String) map.get("mp3_url"));  // 录音声音地址
        bestSentenceBeanTag.setMyVoiceTime(voiceLength / 1000);// 录音时长s

        bestSentenceBeanTag.setDone(true);
        // Any queued bean whose sentence id compares equal is removed before this one is appended,
        // so submitTask keeps one entry per re-recorded sentence.
        if (DoExamActivity.submitTask.size() == 0) {
            DoExamActivity.submitTask.add(bestSentenceBeanTag);
        } else {
            for (int i = 0; i < DoExamActivity.submitTask.size(); i++) {
                if (DoExamActivity.submitTask.get(i).getSentenceID() == bestSentenceBeanTag.getSentenceID()) {
                    DoExamActivity.submitTask.remove(i);
                }
            }
            DoExamActivity.submitTask.add(bestSentenceBeanTag);
        }
    }

    /**
     * 录音评分失败的回调
     */
    @Override
    public void faild(String score, String path, String sentenceID, final int position, String message, Map<String, Object> map) {
        // A scoring failure closes the dialog, shows a toast and calls closeActivity. That call
        // casts context to Activity, so context must be an Activity.
        closePd();
        mLogger.error("评分失败噶~~");
        UIUtils.showToastSafe("评分系统故障,请尝试重新进入");
        closeActivity((Activity) context);
    }


    /**
     * 语音播放动画实现方式
     */
    public class MyVoiceListenerImpl implements New_VoiceUtils.VoiceListener {
        private AnimationDrawable background;

        /**
         * A null view is rejected at once, and a background that is not an AnimationDrawable fails
         * the cast. In both cases construction throws, before any playback starts.
         */
        public MyVoiceListenerImpl(View v) {
            if (v == null) {
                throw new IllegalArgumentException("需要动画的view是null");
            }
            background = (AnimationDrawable) v.getBackground();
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

}
