/*
 * Shows one exam question page inside DoExamActivity's pager and runs press-and-hold recording for
 * it. The Bundle arguments choose the layout. Once the view exists and the page is visible,
 * fetchData picks a list adapter by question type. Only types 1, 2, 9 and 10, and type 11 after
 * its answer button or when job_status is 1, keep that adapter in mAdapter, which the record
 * button works through. Type 11 first shows a sentence-split video, built from the question detail
 * or fetched through the presenter. Pressing the record button builds an engine string from the
 * selected item and starts recording after a short delay; releasing stops it about a second later.
 * Static fields on DoExamActivity, VoiceEngCreateUtils and VoiceEngineUtils are read and written
 * along this path.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnTouch;

import java.util.ArrayList;
import java.util.HashMap;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpFragment;
import me.mirotix.talk.android.phone.mvp.contract.DoExamFragmentContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TaskCatalogVideoBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDetailBean;
import me.mirotix.talk.android.phone.mvp.presenter.exam.DoExamFragmentPresenter;
import me.mirotix.talk.android.phone.mvp.ui.activity.DoExamActivity;
import me.mirotix.talk.android.phone.mvp.ui.adapter.TaskCatalogVideoAdapter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.exam.DoExamAllBaseAdapter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.exam.DoExamBaseAdapterEight;
import me.mirotix.talk.android.phone.mvp.ui.adapter.exam.DoExamBaseAdapterFive;
import me.mirotix.talk.android.phone.mvp.ui.adapter.exam.DoExamBaseAdapterFour;
import me.mirotix.talk.android.phone.mvp.ui.adapter.exam.DoExamBaseAdapterSeven;
import me.mirotix.talk.android.phone.mvp.ui.adapter.exam.DoExamBaseAdapterSix;
import me.mirotix.talk.android.phone.mvp.ui.adapter.exam.DoExamBaseAdapterThree;
import me.mirotix.talk.android.phone.mvp.ui.adapter.exam.DoExamBaseAdapterTwo;
import me.mirotix.talk.android.phone.mvp.ui.adapter.exam.DoExamListAdapterNewFore;
import me.mirotix.talk.android.phone.mvp.ui.adapter.exam.DoExamListAdapterNewOne;
import me.mirotix.talk.android.phone.mvp.ui.view.LoudView;
import me.mirotix.talk.android.phone.mvp.ui.view.Video;
import me.mirotix.talk.android.phone.utils.NetworkUtil;
import me.mirotix.talk.android.phone.utils.New_VoiceUtils;
import me.mirotix.talk.android.phone.utils.UIUtils;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngCreateUtils;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngineUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serves as the IView of DoExamFragmentPresenter; after getVideoQuiz the presenter hands its
 * result back through updateVideoQuiz.
 */
public class DoExamFragment extends BaseMvpFragment<DoExamFragmentContract.IPresenter> implements DoExamFragmentContract.IView {
    private static final Logger mLogger = LoggerFactory.getLogger(DoExamFragment.class);
    /**
     * Replaced by the "type" argument in getLayoutId, and fetchData may rewrite "9" to "13"; the
     * touch handler reads the current value to choose the engine type.
     */
    private String type = "1";//默认为1
    private WorkDetailBean.DataEntity detail;
    /**
     * Page number text from the arguments, shown in parentheses next to the title.
     */
    private String position;
    @BindView(R.id.lv_do_exam)
    ListView lv_do_exam;
    /**
     * Set only by the answering branches of fetchData; it stays null for types 3 to 8, so presses
     * on the record button start nothing on those pages.
     */
    DoExamAllBaseAdapter mAdapter;//做题的自定义adapter
    @BindView(R.id.tv_dowork_content)
    TextView tv_dowork_content;
    @BindView(R.id.lv_dowork_loudView)
    LoudView lv_dowork_loudView;
    @BindView(R.id.rl_dowork_recordbg)
    RelativeLayout rl_dowork_recordbg;
    @BindView(R.id.llRecordBtn)
    LinearLayout llRecordBtn;
    /**
     * Read again from the "stu_job_id" argument each time an answering adapter is built.
     */
    private Long stu_job_id;
    private View mView;
    @BindView(R.id.exam_re_img)
    ImageView exam_re_img;
    /**
     * Compared with detail.getQuiz_type() to decide how getContent builds the engine string and
     * whether type "9" becomes "13".
     */
    private static final String CONST_STR_SELECTED = "selected reading";    // 朗读
    private static final String CONST_STR_LISTEN = "listen and answer";    // 听后回答
    private static final String CONST_STR_SITUATION = "situation answering";  // 情景应答
    private static final String CONST_STR_TOPIC = "topic ask";  // 话题交谈
    private static final String CONST_STR_ANSWER = "answer question";  // 回答问题


    /**
     * Fragment当前状态是否可见
     */
    protected boolean isVisibleToUser;

    /**
     * 是否与View建立起映射关系
     */
    protected boolean isViewInitiated;

    protected boolean isDataInitiated;

    /**
     * "0" is compared with DoExamActivity.type to hide recording, "9" and "13" select engine
     * handling in the touch handler, and "11" selects the video layout and flow.
     */
    private static final String CONST_STR_0 = "0";
    private static final String CONST_STR_9 = "9";
    private static final String CONST_STR_11 = "11";
    private static final String CONST_STR_13 = "13";
    // 视频
    private Video video;
    private TaskCatalogVideoAdapter adapter;
    private RelativeLayout task_catalog_video_bottom_view;
    private ListView listView;
    /**
     * Backing list for the sentence adapter; it is cleared and refilled in place rather than
     * replaced, then the adapter is notified.
     */
    private ArrayList<TaskCatalogVideoBean.TaskCatalogVideoData.SentenceList> sentenceLists;
    /**
     * Read as a long argument and cast to int; getInfo requests remote data only when it is
     * positive.
     */
    private int quiz_id;
    /**
     * Set by the try around video.init in fetchData; player callbacks check it before touching the
     * player.
     */
    private boolean videoInitState;// true 表示视频初始化成功,false 表示视频初始化失败

    @Override
    protected DoExamFragmentPresenter createPresenter() {
        return new DoExamFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        // initView and fetchData depend on type and detail being set here, and the layout choice
        // itself depends on type.
        type = getArguments().getString("type");
        detail = (WorkDetailBean.DataEntity) getArguments().getSerializable("detail");
        position = getArguments().getString("position");
        // Type "11" gets the video layout; every other type shares the plain list layout.
        if (CONST_STR_11.equals(type)) {
            // 听答视频界面
            return R.layout.fragment_do_exam_video;
        }
        return R.layout.fragment_do_exam;
    }

    @Override
    protected void initView(View v) {
        mView = v;
        // The header is inflated from its own layout and added above the list rows.
        View head = View.inflate(getActivity(), R.layout.do_exam_head, null);
        TextView tv_title = (TextView) head.findViewById(R.id.tv_title);
        TextView tv_num_title = (TextView) head.findViewById(R.id.tv_num_title);
        TextView tv_explain = (TextView) head.findViewById(R.id.tv_explain);
        // For type 11 the title and number views of the fragment layout are filled instead, and
        // the header's title row is hidden, so only the explanation stays in the list header.
        if (CONST_STR_11.equals(type)) {
            tv_title = (TextView) mView.findViewById(R.id.tv_title);
            tv_num_title = (TextView) mView.findViewById(R.id.tv_num_title);
            head.findViewById(R.id.ll_title).setVisibility(View.GONE);
        }
        lv_do_exam.addHeaderView(head);
        tv_title.setText("本题为" + detail.getName());
        tv_num_title.setText("(" + position + ")");
        // The description holds line breaks as a literal backslash followed by n; this turns each
        // into a real newline.
        tv_explain.setText(detail.getDescription().replace("\\n", "\n"));

        // A job_status of 1 or an activity type of "0" hides the record button; fetchData repeats
        // this check after its own visibility changes.
        if ((DoExamActivity.job_status == 1 || CONST_STR_0.equals(DoExamActivity.type))) {
            llRecordBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks that views exist; together with the visibility hint this gates fetchData.
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility hint can arrive before or after onActivityCreated, so both call
        // prepareFetchData and whichever comes second with both flags true does the work.
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    /**
     * 懒加载
     */
    public void prepareFetchData() {
        // The guard reads only these two flags, so fetchData runs on every call where both are
        // true, including each time the page becomes visible again.
        if (!isViewInitiated || !isVisibleToUser) {
            return;
        }

        // The dialog wraps only synchronous work; the type 11 remote fetch finishes later through
        // updateVideoQuiz.
        showMyprogressDialog();
        fetchData();
        isDataInitiated = true;
        hideMyprogressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the player's background when the page resumes; the player exists only on type
        // 11 pages after fetchData.
        if (video != null) {
            video.showackground();
        }
    }

    public void fetchData() {
        switch (type) {
            // Types 1, 2, 9 and 10 build an answering adapter and keep it in mAdapter so the
            // record button can reach the selected item.
            case "1":
                stu_job_id = getArguments().getLong("stu_job_id");
                mAdapter = new DoExamListAdapterNewOne(detail, getActivity(), "0", false, lv_do_exam, stu_job_id);
                lv_do_exam.setAdapter(mAdapter);
                break;
            case "2":
                stu_job_id = getArguments().getLong("stu_job_id");
                mAdapter = new DoExamBaseAdapterTwo(detail, getActivity(), "0", false, lv_do_exam, stu_job_id);
                lv_do_exam.setAdapter(mAdapter);
                break;
            case "3":
                // Types 3 to 8 show the question through an adapter that is not kept, and hide the
                // record button.
                llRecordBtn.setVisibility(View.GONE);
                lv_do_exam.setAdapter(new DoExamBaseAdapterThree(getActivity(), detail));
                break;
            case "4":
                llRecordBtn.setVisibility(View.GONE);
                lv_do_exam.setAdapter(new DoExamBaseAdapterFour(getActivity(), detail));
                break;
            case "5":
                llRecordBtn.setVisibility(View.GONE);
                lv_do_exam.setAdapter(new DoExamBaseAdapterFive(getActivity(), detail));
                break;
            case "6":
                llRecordBtn.setVisibility(View.GONE);
                lv_do_exam.setAdapter(new DoExamBaseAdapterSix(getActivity(), detail));
                break;
            case "7":
                llRecordBtn.setVisibility(View.GONE);
                lv_do_exam.setAdapter(new DoExamBaseAdapterSeven(getActivity(), detail));
                break;
            case "8":
                llRecordBtn.setVisibility(View.GONE);
                lv_do_exam.setAdapter(new DoExamBaseAdapterEight(getActivity(), detail));
                break;
            case "9":
                // Listen-and-answer, topic-ask and answer-question quizzes are rewritten to "13"
                // so the touch handler sets a keyword instead of applying the word-count rule. On
                // a later fetchData call "13" matches no case, so the switch leaves the current
                // adapter in place.
                if (CONST_STR_LISTEN.equals(detail.getQuiz_type().trim())
                        || CONST_STR_TOPIC.equals(detail.getQuiz_type().trim())
                        || CONST_STR_ANSWER.equals(detail.getQuiz_type().trim())) {
                    type = "13";
                }
                stu_job_id = getArguments().getLong("stu_job_id");
                mAdapter = new DoExamListAdapterNewOne(detail, getActivity(), "0", false, lv_do_exam, stu_job_id);
                lv_do_exam.setAdapter(mAdapter);
                break;
            case "10":
                llRecordBtn.setVisibility(View.VISIBLE);
                stu_job_id = getArguments().getLong("stu_job_id");
                mAdapter = new DoExamListAdapterNewFore(detail, getActivity(), "0", false, lv_do_exam, stu_job_id);
                lv_do_exam.setAdapter(mAdapter);
                break;
            case "11":
                quiz_id = (int) getArguments().getLong("quiz_id");
                video = mView.findViewById(R.id.task_catalog_video_video);
                // lv_do_exam has no adapter until the answer button fills it, so the first fetch
                // hides the record button and a repeat fetch after answering shows it.
                if (lv_do_exam.getAdapter() == null) {
                    llRecordBtn.setVisibility(View.GONE);
                } else {
                    llRecordBtn.setVisibility(View.VISIBLE);
                }
                listView = mView.findViewById(R.id.task_catalog_video_lsitview);
                task_catalog_video_bottom_view = (RelativeLayout) mView.findViewById(R.id.task_catalog_video_bottom_view);
                // An exception in init or showackground leaves videoInitState false, and later
                // player calls are then skipped.
                try {
                    video.init(new Video.PlayItem() {
                        @Override
                        public void item(int index) {
                            // The player reports the sentence it reached; the list highlights it
                            // and scrolls to the same index.
                            adapter.setPosition(index);
                            adapter.notifyDataSetChanged();
                            listView.setSelection(index);
                        }

                        //显示wifi弹出框
                        @Override
                        public void showDialog() {
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.exit_dialog, null);
                            final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.BDAlertDialog).create();
                            dialog.setView(view);
                            // Touches outside do not close the dialog, so the user has to pick one
                            // of its two buttons.
                            dialog.setCanceledOnTouchOutside(false);

                            view.findViewById(R.id.make_sure).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (videoInitState) {
                                        video.isWIFI = true;
                                        video.play(0);
                                    }
                                    dialog.dismiss();
                                }
                            });
                            TextView msg = (TextView) view.findViewById(R.id.msg);
                            msg.setText(getResources().getString(R.string.not_wifi));
                            view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (videoInitState) {
                                        video.isWIFI = false;
                                    }
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    });
                    video.showackground();
                    videoInitState = true;
                } catch (Exception e) {
                    videoInitState = false;
                    e.printStackTrace();
                }
                Button task_catalog_video_but = mView.findViewById(R.id.task_catalog_video_but);
                // The answer button stops the video and puts an answering adapter into lv_do_exam,
                // which is what makes recording possible on this page.
                task_catalog_video_but.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //做题
                        video.stop();
                        llRecordBtn.setVisibility(View.VISIBLE);
                        stu_job_id = getArguments().getLong("stu_job_id");
                        mAdapter = new DoExamListAdapterNewOne(detail, getActivity(), "0", false, lv_do_exam, stu_job_id);
                        lv_do_exam.setAdapter(mAdapter);
                    }
                });
                sentenceLists = new ArrayList<>();
                // With job_status 1 the video bars and the record button are hidden, and the
                // answering adapter goes into the video list view rather than lv_do_exam.
                if (DoExamActivity.job_status == 1) {
                    mView.findViewById(R.id.task_catalog_video_top_view).setVisibility(View.GONE);
                    task_catalog_video_bottom_view.setVisibility(View.GONE);
                    llRecordBtn.setVisibility(View.GONE);
                    stu_job_id = getArguments().getLong("stu_job_id");
                    mAdapter = new DoExamListAdapterNewOne(detail, getActivity(), "0", false, lv_do_exam, stu_job_id);
                    listView.setAdapter(mAdapter);
                } else {
                    // Each row's tag must be an Integer index; it is passed to the player's
                    // itemClik, or a toast is shown when the player failed to start.
                    adapter = new TaskCatalogVideoAdapter(getActivity(), sentenceLists, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (videoInitState) {
                                video.itemClik((Integer) (v.getTag()));
                            } else {
                                UIUtils.showToastSafe("视频初始化失败，请返回上一页");
                            }
                        }
                    });
                    listView.setAdapter(adapter);
                }

                // Activity type "0" hides the bottom bar that holds the answer button.
                if (CONST_STR_0.equals(DoExamActivity.type)) {
                    task_catalog_video_bottom_view.setVisibility(View.GONE);
                }
                // Runs after the adapters are created, because getInfo and updateVideoQuiz notify
                // the sentence adapter.
                getInfo();
                break;
        }
        // Applied after every case because several branches above set the button visible.
        if ((DoExamActivity.job_status == 1 || CONST_STR_0.equals(DoExamActivity.type))) {
            llRecordBtn.setVisibility(View.GONE);
        }
    }

    private void getInfo() {
        // A non-empty video path in detail means the sentences are built locally; otherwise they
        // are requested through the presenter by quiz_id.
        if (!TextUtils.isEmpty(detail.getVideoPath())) {
            TaskCatalogVideoBean mTaskCatalogVideoBean = new TaskCatalogVideoBean();

            mTaskCatalogVideoBean.setData(new TaskCatalogVideoBean.TaskCatalogVideoData());
            mTaskCatalogVideoBean.getData().setMp4(detail.getVideoPath());

            ArrayList<TaskCatalogVideoBean.TaskCatalogVideoData.SentenceList> mSentenceList = new ArrayList<>();
            // Each detail item becomes one sentence with its English text, start and end times,
            // and id cast to int.
            for (int i = 0; i < detail.getList().size(); i++) {

                TaskCatalogVideoBean.TaskCatalogVideoData.SentenceList mSentenceList1 = new TaskCatalogVideoBean.TaskCatalogVideoData.SentenceList();

                mSentenceList1.setEn(detail.getList().get(i).getEn());
                mSentenceList1.setMp4_end_time(detail.getList().get(i).getVideo_end());
                mSentenceList1.setMp4_start_time(detail.getList().get(i).getVideo_start());
                mSentenceList1.setSentence_id((int) detail.getList().get(i).getSentence_id());

                mSentenceList.add(mSentenceList1);
            }
            mTaskCatalogVideoBean.getData().setSentence_list(mSentenceList);

            initPlayData(mTaskCatalogVideoBean.getData());

            sentenceLists.clear();
            sentenceLists.addAll(mTaskCatalogVideoBean.getData().getSentence_list());
            // The sentence adapter is created only when job_status is not 1, so it is null in that
            // case and must not be notified.
            if (DoExamActivity.job_status != 1) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // Without network a toast asks the user to connect; with network but a quiz_id of 0 or
            // less nothing is requested.
            if (NetworkUtil.checkNetwork(getActivity())) {
                if (quiz_id > 0) {
                    mPresenter.getVideoQuiz(quiz_id);
                }
            } else {
                UIUtils.showToastSafe("请连接网络");
            }
        }
    }

    /**
     * Collects the sentences' end times in list order and hands them with the mp4 path to the
     * player. For example, sentences ending at 1500, 3200 and 5000 give end times [1500, 3200,
     * 5000]. Nothing reaches the player if its init failed.
     */
    private void initPlayData(TaskCatalogVideoBean.TaskCatalogVideoData mTaskCatalogVideoBean) {
        //视频播放器需要的结束时间集合
        ArrayList<Integer> end_times = new ArrayList<>();
        for (int i = 0; i < mTaskCatalogVideoBean.getSentence_list().size(); i++) {
            end_times.add(mTaskCatalogVideoBean.getSentence_list().get(i).getMp4_end_time());
        }

        if (videoInitState) {
            video.setEnd_times(end_times);
            video.setPath(mTaskCatalogVideoBean.getMp4());
        }
    }

    /**
     * presenter 获取到数据 并且调用刷新的回调
     *
     * @param taskCatalogVideoData
     */
    @Override
    public void updateVideoQuiz(TaskCatalogVideoBean.TaskCatalogVideoData taskCatalogVideoData) {
        // A null result is ignored, leaving the current sentence list and player data unchanged.
        if (taskCatalogVideoData != null) {
            initPlayData(taskCatalogVideoData);
            sentenceLists.clear();
            sentenceLists.addAll(taskCatalogVideoData.getSentence_list());
            if (DoExamActivity.job_status != 1) {
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Flipped on each ACTION_DOWN and again in the delayed release runnable, so a normal press and
     * release returns it to false. A press that comes before the previous release's runnable finds
     * it true, flips it to false and takes the stop path; that runnable then flips it back to true
     * and skips doUpEvent.
     */
    private boolean isTouchDown = false;

    @OnTouch(R.id.llRecordBtn)
    public boolean llRecordBtnOnTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((DoExamActivity) getActivity()).mViewPager.requestDisallowInterceptTouchEvent(true);
                isTouchDown = !isTouchDown;
                if (isTouchDown) {
                    if (mAdapter != null) {
                        int currPosition = mAdapter.getCurrPosition();
                        //判断是否能录音
                        if (currPosition < 0) {
                            UIUtils.showToastSafe("请选择题目");
                            break;
                        }
                        // Example: a 41-word answer, split on single spaces, sends type "40" for
                        // this press only. The field keeps "9" for later presses on this page.
                        String engineType = type;
                        if (CONST_STR_9.equals(type)) {
                            String[] split = mAdapter.getAnswer(mAdapter.getCurrPosition()).split(" ");
                            if (split.length > 40) {
                                //长度超过40的,按40来(单词)
                                engineType = "40";
                            }
                        } else if (CONST_STR_13.equals(type)) {
                            //设置关键词
                            if (TextUtils.isEmpty(detail.getList().get(mAdapter.getCurrPosition()).getKeyword())) {
                                VoiceEngineUtils.keyword = "";
                            } else {
                                VoiceEngineUtils.keyword = detail.getList().get(mAdapter.getCurrPosition()).getKeyword();
                            }
                            mLogger.info("keyword:" + VoiceEngineUtils.keyword);
                        }
                        //给新评测用的语音引擎设置题型
                        VoiceEngCreateUtils.typeNew = engineType;
                        // This string is passed on as the type argument of doDownEvent and
                        // startRecord.
                        String content = getContent();
                        mLogger.info("content:" + content);
                        String sentenceID = mAdapter.getSentenceID(currPosition);
                        //开始录音
                        New_VoiceUtils.stopVoice();
                        doDownEvent(currPosition, content, sentenceID);
                    }
                } else {
                    if (mAdapter != null) {
                        // Returns doUpEvent's result, which is true only when no item is selected.
                        return doUpEvent();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //评分提示
                exam_re_img.setVisibility(View.GONE);
                tv_dowork_content.setVisibility(View.VISIBLE);
                tv_dowork_content.setText("正在评分中...");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may be detached within that second; without an activity the
                        // ViewPager call and doUpEvent are both skipped.
                        if (getActivity() == null) {
                            return;
                        }
                        ((DoExamActivity) getActivity()).mViewPager.requestDisallowInterceptTouchEvent(false);
                        //结束录音
                        isTouchDown = !isTouchDown;
                        if (!isTouchDown) {
                            if (mAdapter != null)
                                doUpEvent();
                        }
                    }
                }, 1000);
                break;
        }
        // Every path that does not return earlier reports the event as consumed.
        return true;
    }

    //获取endType
    private String getContent() {
        // Builds the string handed to the adapter's startRecord. It needs an adapter and a
        // selected item, and splits the item's shown content on "#". The situation and reading
        // types are compared exactly, without trimming.
        if (mAdapter != null && mAdapter.getCurrPosition() >= 0) {//防止在做题界面点击了其他题号
            if (CONST_STR_SITUATION.equals(detail.getQuiz_type())) {
                //情景应答
                if (VoiceEngCreateUtils.ENGINE_CHOOSE == 2) {
                    String endType = "";

                    // Segment 0 is skipped, and each later segment loses its first two characters,
                    // so every such segment must be at least two characters long or substring
                    // throws.
                    for (int i = 0; i < getContentShow().split("#").length; i++) {
                        if (i == 0) {

                        } else {
                            if (!getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length()).trim().equals(mAdapter.getAnswer(mAdapter.getCurrPosition()).trim())) {
                                endType += getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length()) + "#";
                            }
                        }
                    }
                    mLogger.info("getContentShow:" + endType + mAdapter.getAnswer(mAdapter.getCurrPosition()));
                    return endType + mAdapter.getAnswer(mAdapter.getCurrPosition());
                } else {
                    // Other engines get every option followed by "|", then a group of the trimmed
                    // options. The content "Q#A.hello#B.hi" gives "hello|hi|(hello|hi)+".
                    String endType = "";
                    String endpattern = "(";
                    for (int i = 0; i < getContentShow().split("#").length; i++) {
                        if (i == 0) {

                        } else {
                            endType += getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length()) + "|";
                            if (i == getContentShow().split("#").length - 1) {
                                endpattern = endpattern + getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length()).trim() + ")+";
                            } else {
                                endpattern = endpattern + getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length()).trim() + "|";
                            }
                        }
                    }
                    return endType + endpattern;
                }
            } else if (CONST_STR_SELECTED.equals(detail.getQuiz_type())) {
                //朗读

                if (VoiceEngCreateUtils.ENGINE_CHOOSE == 2) {
                    String endType = "";
                    for (int i = 0; i < getContentShow().split("#").length; i++) {
                        if (i == 0) {
                            if (!getContentShow().split("#")[i].substring(5, getContentShow().split("#")[i].length()).trim().equals(mAdapter.getAnswer(mAdapter.getCurrPosition()).trim())) {
                                endType += getContentShow().split("#")[i].substring(5, getContentShow().split("#")[i].length()) + "#";

                            }
                        } else {
                            if (!getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length()).trim().equals(mAdapter.getAnswer(mAdapter.getCurrPosition()).trim())) {
                                endType += getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length()) + "#";
                            }

                        }
                    }
                    return endType + mAdapter.getAnswer(mAdapter.getCurrPosition());
                } else {
                    String endType = "";
                    String endpattern = "(";
                    for (int i = 0; i < getContentShow().split("#").length; i++) {
                        if (i == 0) {
                            endType += getContentShow().split("#")[i].substring(5, getContentShow().split("#")[i].length()) + "|";
                            endpattern = endpattern + getContentShow().split("#")[i].substring(5, getContentShow().split("#")[i].length()).trim() + "|";
                        } else {
                            endType += getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length()) + "|";
                            if (i == getContentShow().split("#").length - 1) {
                                endpattern = endpattern + getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length()).trim() + ")+";
                            } else {
                                endpattern = endpattern + getContentShow().split("#")[i].substring(2, getContentShow().split("#")[i].length()).trim() + "|";
                            }
                        }
                    }
                    return endType + endpattern;
                }
            } else {
                // Any other quiz type sends the answer alone, with each non-breaking space turned
                // into a normal space.
                return mAdapter.getAnswer(mAdapter.getCurrPosition()).replace("\u00A0", " ");//去掉 &nbsp;空格
            }
        }
        // An empty string is returned when there is no adapter or no selected item.
        return "";
    }

    //获取显示content
    private String getContentShow() {
        // Returns the selected item's content, or an empty string when there is no adapter or
        // selection.
        if (mAdapter != null && mAdapter.getCurrPosition() >= 0)//防止在做题界面点击了其他题号
            return mAdapter.getContent(mAdapter.getCurrPosition());
        return "";
    }

    /**
     * Fills the recording overlay. Content with "#" is put one segment per line, each ending in
     * CRLF and each after the first indented two spaces; "Q#A.hello#B.hi" becomes lines "Q", "
     * A.hello" and "  B.hi".
     */
    private void initRelativeLayout(String content) {
        String cope = new String(content);
        if (cope.contains("#")) {
            String[] arr = cope.split("#");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < arr.length; i++) {
                if (i == 0) {
                    sb.append(arr[i] + "\r\n");
                } else {
                    sb.append("  " + arr[i] + "\r\n");
                }
            }
            cope = sb.toString();
        }
        rl_dowork_recordbg.setVisibility(View.VISIBLE);
        ((DoExamActivity) getActivity()).isHideTitle(true);
        mLogger.info("length:" + cope.length());
        mLogger.info("length:" + cope.length());
        if (TextUtils.isEmpty(cope)) {
            // Empty content shows the first image of the selected item, which needs mAdapter set
            // and getImages non-null; with no images the text "正在录音" is shown.
            String[] images = detail.getList().get(mAdapter.getCurrPosition()).getImages();
            if (images.length != 0) {
                exam_re_img.setVisibility(View.VISIBLE);
                tv_dowork_content.setVisibility(View.GONE);
                GlideUtils.show(getActivity(), images[0], exam_re_img);
            } else {
                tv_dowork_content.setVisibility(View.VISIBLE);
                tv_dowork_content.setText("正在录音");
            }
        } else {
            tv_dowork_content.setVisibility(View.VISIBLE);
            tv_dowork_content.setText(cope);
        }
    }

    /**
     * The type parameter carries getContent's string, not the field. Flags, overlay and animation
     * are set first, and recording starts 100 ms later on the posted runnable.
     */
    private void doDownEvent(final int currPosition, final String type, final String sentenceID) {
        //开始录音状态
        New_VoiceUtils.getInstance().setIsClickForEx(true);
        mAdapter.setWorkState(true);

        initRelativeLayout(getContentShow());
        //波动动画
        lv_dowork_loudView.startChange();
        //延迟100毫秒开始录音
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                startRecord(currPosition, type, sentenceID);
            }
        }, 100);
    }

    /**
     * Always undoes the overlay, title and animation. With no selected item it returns true before
     * touching the recorder; otherwise it stops recording, clears both working flags, stops the
     * static engine's evaluation when one exists and returns false.
     */
    private boolean doUpEvent() {
        ((DoExamActivity) getActivity()).isHideTitle(false);
        rl_dowork_recordbg.setVisibility(View.GONE);
        llRecordBtn.setBackgroundColor(getResources().getColor(R.color.home_bg));
        //结束录音动画
        lv_dowork_loudView.stopChange();
        //未选择题目时不停止录音
        if (mAdapter.getCurrPosition() < 0) return true;
        mAdapter.showPd(getActivity());
        //结束录音
        stopRecord();
        //设置状态
        New_VoiceUtils.getInstance().setIsClickForEx(false);
        mAdapter.setWorkState(false);
        //结束评测
        if (VoiceEngCreateUtils.dsyEngine != null) {
            VoiceEngCreateUtils.dsyEngine.stopEvaluate();
        }
        return false;
    }

    private void startRecord(int currPosition, String type, String sentenceID) {
        if (mAdapter != null)
            if (mAdapter.startRecord(currPosition, type, sentenceID, new HashMap<>()) == -1) {
                NetworkUtil.getHostIP();
                mAdapter.closePd();
                Toast.makeText(getActivity(), "录音失败,请检查网络", Toast.LENGTH_LONG).show();
            }
    }

    private void stopRecord() {
        mAdapter.stopRecord();
    }

    /**
     * Lets the activity stop this page's video, for example when leaving the page.
     */
    public void closeVideo() {
        // Does nothing on pages without a player, since video is set only for type 11.
        if (video != null)
            video.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the page pauses; onResume only restores the background, so it
        // does not restart.
        if (video != null)
            video.stop();
    }
}
