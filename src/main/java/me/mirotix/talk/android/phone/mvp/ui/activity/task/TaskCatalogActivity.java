/*
 * Shows the outcome of one homework job: a header with title, level, description, score badge,
 * spend time and last commit time, plus a list of quizzes whose repeat, read and recite buttons
 * open a work screen. initView reads the intent extras, hands the ids to the presenter, requests
 * the quiz catalog and prepares a speech engine. The presenter answers through the onSuccess
 * callbacks, which refill the shared quiz list and redraw the header through setHeadLayout. Work
 * and ranking screens are started for results (codes 100 and 200), which trigger a score re-query
 * or a state save.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.task;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.TaskCatalogContract;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkCatalogBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkQuizBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ChooseEngineBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeCommiteWorkloadBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkCatalogBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkDetailBean;
import me.mirotix.talk.android.phone.mvp.presenter.task.TaskCatalogPresenter;
import me.mirotix.talk.android.phone.mvp.ui.activity.RankActivity;
import me.mirotix.talk.android.phone.mvp.ui.adapter.workbarAdapter.TaskCatalogOldTypeResultAdapter;
import me.mirotix.talk.android.phone.utils.Animation3DUtil;
import me.mirotix.talk.android.phone.utils.CustomLinearLayoutManager;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.UserUtil;
import me.mirotix.talk.android.phone.utils.WorkCatalogUtils;
import me.mirotix.talk.android.phone.voiceengine.OnSpeechEngineLoaded;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngCreateUtils;

/**
 * Passed as the listener to VoiceEngCreateUtils.createEnginAndAIRecorder in creatEngine; its load
 * callbacks onLoadSuccess and onLoadError do nothing here.
 */
public class TaskCatalogActivity extends BaseMvpActivity<TaskCatalogContract.IPresenter> implements TaskCatalogContract.IView, OnSpeechEngineLoaded {

    @BindView(R.id.re_commit_icon_taskcatelog)
    RelativeLayout reCommitIconTaskcatelog;
    @BindView(R.id.iv_commit_image_taskcatelog)
    ImageView ivCommitImageTaskcatelog;
    @BindView(R.id.iv_evaluated_taskcatelog)
    ImageView ivEvaluatedTaskcatelog;
    @BindView(R.id.tv_bigtitle_taskcatelog)
    TextView tvBigtitleTaskcatelog;
    @BindView(R.id.tv_level_taskcatelog)
    TextView tvLevelTaskcatelog;
    @BindView(R.id.tv_description_taskcatelog)
    TextView tvDescriptionTaskcatelog;
    @BindView(R.id.rec_taskcatelog)
    RecyclerView recTaskcatelog;
    @BindView(R.id.tv_upload_taskcatelog)
    TextView tvUploadTaskcatelog;
    @BindView(R.id.ll_taskcatalog)
    LinearLayout llTaskcatalog;
    @BindView(R.id.ll_description_taskcatelog)
    LinearLayout llDescriptionTaskcatelog;
    @BindView(R.id.tv_commit_time_taskcatelog)
    TextView tvCommitTimeTaskcatelog;
    @BindView(R.id.tv_commit_score_taskcatelog)
    TextView tvCommitScoreTaskcatelog;
    @BindView(R.id.tv_evaluate_taskcatalog)
    TextView tvEvaluateTaskcatalog;
    @BindView(R.id.tv_spend_time_taskcatelog)
    TextView tvSpendTimeTaskcatelog;
    @BindView(R.id.tv_notify_info_taskcatelog)
    TextView tvNotifyInfoTaskcatelog;
    @BindView(R.id.ll_task_directory_top_taskcatelog)
    LinearLayout llTaskDirectoryTopTaskcatelog;
    @BindView(R.id.ll_lastsubmittime)
    LinearLayout llLastsubmittime;
    @BindView(R.id.rl_head_taskcatalog)
    RelativeLayout rlHeadTaskcatalog;
    /**
     * Starts as an empty bean and is replaced only by onSuccessQueryMasterScoreDB; the other
     * header callbacks work on the bean they receive and leave this field alone.
     */
    private TableTaskWorkCatalogBean tableTaskWorkCatalogBean;
    private boolean isoverdue;
    private boolean isevaluated;
    /**
     * Backing list handed to the adapter in initAdapter. The callbacks clear and refill this same
     * instance, so assigning a new list to the field would leave the RecyclerView showing the old
     * one.
     */
    private List<TableTaskWorkQuizBean> tablequizsBeanList;
    /**
     * Filled only by onSuccessQueryBtnSonDB and read only to compute alldo, so it never changes
     * which rows the list shows.
     */
    private List<TableTaskWorkQuizBean> allquizsBeanList;
    private TaskCatalogOldTypeResultAdapter taskCatalogOldTypeResultAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_catalog;
    }

    @Override
    protected TaskCatalogContract.IPresenter createPresenter() {
        return new TaskCatalogPresenter();
    }

    @Override
    protected void initView() {
        initData();
        mTextViewTitle.setText("作业结果");
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setVisibility(View.VISIBLE);
        mPresenter.setJobid(job_id);
        mPresenter.setStuJobid(stu_job_id);
        // percent keeps its default of 100, since nothing in this class assigns it.
        mPresenter.setPercent(percent);
        mPresenter.setIsOver(isoverdue);
        // Resets the shared static typeNew in VoiceEngCreateUtils before this screen creates any
        // engine.
        VoiceEngCreateUtils.typeNew="";
        initAdapter();
        //请求旧版本作业目录数据
        mPresenter.postTaskOldTypeWork(job_id, stu_job_id);
        // ENGINE_CHOOSE is static and shared across screens. A nonzero value means an engine was
        // already picked, so the server is asked for one only when it is 0; updateEngine then
        // calls creatEngine once the answer arrives.
        if (VoiceEngCreateUtils.ENGINE_CHOOSE != 0) { //选好具体引擎
            creatEngine();
        } else { //请求对应引擎
            mPresenter.chooseEngine(PreferencesUtils.getSchoolid(), "2");
        }



    }

    private void initAdapter() {
        // The adapter keeps a reference to tablequizsBeanList rather than a copy of its rows,
        // which is why the callbacks refill that list in place.
        taskCatalogOldTypeResultAdapter = new TaskCatalogOldTypeResultAdapter(R.layout.item_taskcatalogoldtyperesult, tablequizsBeanList);

        taskCatalogOldTypeResultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position and type are kept in fields because the presenter reports the
                // finished sentence query through onSuccessQueryTaskWorkSectenceDB, which takes no
                // arguments. A second tap before that callback arrives replaces both values.
                itemPosition = position;
                switch (view.getId()) {
                    // Each of the three child buttons picks a type (0 repeat, 1 read, 2 recite)
                    // and the matching quiz id of the tapped row; jumpToWork later uses the same
                    // type to choose which id to put in the intent.
                    case R.id.tv_item_repead_homeworkresult:

                        currentType = 0;
                        Long repeat_hw_quiz_id = tablequizsBeanList.get(position).getRepeat_hw_quiz_id();
                        mPresenter.queryTaskWorkSectenceDB(stu_job_id, repeat_hw_quiz_id);
                        break;
                    case R.id.tv_item_read_homeworkresult:


                        currentType = 1;

                        Long reading_hw_quiz_id = tablequizsBeanList.get(position).getReading_hw_quiz_id();
                        mPresenter.queryTaskWorkSectenceDB(stu_job_id, reading_hw_quiz_id);
                        break;
                    case R.id.tv_item_recite_homeworkresult:

                        currentType = 2;
                        Long recite_hw_quiz_id = tablequizsBeanList.get(position).getRecite_hw_quiz_id();
                        mPresenter.queryTaskWorkSectenceDB(stu_job_id, recite_hw_quiz_id);
                        break;
                }
            }
        });
        recTaskcatelog.setLayoutManager(customLinearLayoutManager);
        recTaskcatelog.setAdapter(taskCatalogOldTypeResultAdapter);
    }

    /**
     * Stays false until onSuccessQueryBtnSonDB runs, so pressing upload before that check has
     * finished shows the unfinished popup instead of submitting.
     */
    private boolean alldo = false;

    /**
     * Builds the intent for the work screen from the row at position. The screen is chosen by quiz
     * type, and type selects which of the row's three quiz ids is sent as hw_quiz_id.
     */
    private void jumpToWork(int type, int position) {
        Intent intent = null;


        // A null quiz type and a type without "video" both lead to DoTaskActivity; only video
        // quizzes go to TaskCatalogVideoActivity, which also receives the description.
        if (tablequizsBeanList.get(position).getQuiz_type() != null) {
            if (tablequizsBeanList.get(position).getQuiz_type().contains("video")) {
                intent = new Intent(this, TaskCatalogVideoActivity.class);
                intent.putExtra("description", tablequizsBeanList.get(position).getDescription());

            } else {
                intent = new Intent(this, DoTaskActivity.class);
            }
        } else {
            intent = new Intent(this, DoTaskActivity.class);
        }
        // A type outside 0 to 2 sends no hw_quiz_id extra at all; the rest of the extras are still
        // added.
        switch (type) {

            case 0:
                intent.putExtra("hw_quiz_id", tablequizsBeanList.get(position).getRepeat_hw_quiz_id());
                break;
            case 1:
                intent.putExtra("hw_quiz_id", tablequizsBeanList.get(position).getReading_hw_quiz_id());
                break;
            case 2:
                intent.putExtra("hw_quiz_id", tablequizsBeanList.get(position).getRecite_hw_quiz_id());
                break;
        }
        intent.putExtra("stu_job_id", stu_job_id);
        intent.putExtra("currentType", type);
        intent.putExtra("quiz_id", tablequizsBeanList.get(position).getQuiz_id());
        intent.putExtra("isoverdue", isoverdue);
        intent.putExtra("isevaluated", isevaluated);
        // Request code 100 is the one onActivityResult checks before reading the "dowork" result.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless resultCode is RESULT_OK, and any request code other than 100
        // or 200 falls through with no action.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // Kept in a field so that leaving this screen can return the same value to the
                    // caller as "ischange".
                    dowork = data.getStringExtra("dowork");
                    // Only the value "changed" triggers a re-read. The presenter answers with
                    // onSuccessQueryMasterScoreDB, which redraws the header with the new score and
                    // state.
                    if (dowork.equals("changed")) {
                        mPresenter.queryMasterScoreDB(stu_job_id);
                    }
                }
                break;
            // Code 200 comes from the RankActivity opened in onSuccessCommiteWorkResult. A "back"
            // value of "1" makes the presenter save the work state; any other value changes
            // nothing.
            case 200:
                if (resultCode == RESULT_OK) {
                    String back = data.getStringExtra("back");
                    if (back.equals("1")) {
                        mPresenter.saveWorkState();
                    }
                }
                break;
        }
    }

    /**
     * Stays null until a work screen returns RESULT_OK, so a caller can receive a null "ischange"
     * when no work was opened.
     */
    private String dowork;

    private void initData() {
        tablequizsBeanList = new ArrayList<>();
        allquizsBeanList = new ArrayList<>();
        tableTaskWorkCatalogBean = new TableTaskWorkCatalogBean();
        userinfo = UserUtil.getUerInfo(this);
        // Missing extras default to false for both flags, null for job_id and 0 for stu_job_id,
        // and these values reach the presenter unchanged.
        isevaluated = getIntent().getBooleanExtra("isevaluated", false);
        isoverdue = getIntent().getBooleanExtra("isoverdue", false);
        job_id = getIntent().getStringExtra("job_id");
        stu_job_id = getIntent().getLongExtra("stu_job_id", 0);
        // This manager is the one initAdapter gives to the RecyclerView, so it must be built here
        // before initAdapter runs.
        customLinearLayoutManager = new CustomLinearLayoutManager(this);
        customLinearLayoutManager.setScrollEnabled(true);
    }

    /**
     * 旧版本试题目录结果
     **/
    @Override
    public void onSuccessStudentOldTypeHomeWorkResult(HomeWorkCatalogBean homeWorkCatalogBean) {
        if (homeWorkCatalogBean != null) {
            homeWorkCatalogBean.getStatus();
        }

    }

    /**
     * 查询完所点作业的句子后跳转到作业页
     */
    @Override
    public void onSuccessQueryTaskWorkSectenceDB() {
        // Reads currentType and itemPosition as the click handler left them, so the screen opened
        // always matches the most recent tap.
        jumpToWork(currentType, itemPosition);
    }

    private String btntext;
    private int currentType;
    private int itemPosition;
    private LoginBean.DataEntity userinfo;
    private String mTaskLevel;
    private String job_id;
    private long stu_job_id;
    private long percent = 100L;
    /**
     * Holds 1, 2 or 3 in the cases handled here. It is written by every header callback and read
     * by the upload button, whose action exists only for 2 and 3.
     */
    private int workstatus;
    private Long mastID;
    private Long locaspendTime;
    private CustomLinearLayoutManager customLinearLayoutManager;

    @Override
    public void onSuccessSaveMasterDB(TableTaskWorkCatalogBean tableTaskWorkCatalogBean) {
        tvBigtitleTaskcatelog.setText(tableTaskWorkCatalogBean.getTitle());
        mastID = tableTaskWorkCatalogBean.getId();
        // A null spend time is stored as 0, so the formatter later receives "0" instead of "null".
        if (tableTaskWorkCatalogBean.getSpend_time() == null) {
            locaspendTime = 0L;
        } else {
            locaspendTime = Long.valueOf(tableTaskWorkCatalogBean.getSpend_time());
        }
        tvBigtitleTaskcatelog.setText(tableTaskWorkCatalogBean.getTitle());
        workstatus = tableTaskWorkCatalogBean.getWorkstate();
        mTaskLevel = tableTaskWorkCatalogBean.getLevel();
        if (tableTaskWorkCatalogBean != null && tableTaskWorkCatalogBean.getDescription() != null && !tableTaskWorkCatalogBean.getDescription().equals("")) {
            tvDescriptionTaskcatelog.setText("" + tableTaskWorkCatalogBean.getDescription());
        } else {
            tvDescriptionTaskcatelog.setText("无");
        }
        // Only when isoverdue is set does the work state choose the header content; other states
        // than 1, 2 and 3 leave the header as it was.
        if (isoverdue) {
            switch (workstatus) {
                // State 1 passes ishead false, which hides the whole head region, and sets an
                // empty button label.
                case 1:
                    btntext = "";
                    setHeadLayout(false, isevaluated, isoverdue, tableTaskWorkCatalogBean, btntext);
                    break;
                // State 2 labels the button for upload and asks for the full quiz list, so that
                // onSuccessQueryBtnSonDB sets alldo before the button is pressed.
                case 2:
                    btntext = "上传作业";
                    String speendTimeStr = WorkCatalogUtils.getSpeendTimeStr(locaspendTime + "");
                    // An empty formatted string is shown as "0", so the spend-time label is never
                    // left blank.
                    tvSpendTimeTaskcatelog.setText(speendTimeStr.equals("") ? "0" : speendTimeStr);
                    setHeadLayout(true, isevaluated, isoverdue, tableTaskWorkCatalogBean, btntext);
                    mPresenter.queryBtnSonDB(stu_job_id);
                    break;
                // State 3 labels the button for the ranking, and setHeadLayout hides the notice
                // line for that label.
                case 3:
                    btntext = "查看排名";
                    String speendTimeStr1 = WorkCatalogUtils.getSpeendTimeStr(locaspendTime + "");
                    tvSpendTimeTaskcatelog.setText(speendTimeStr1.equals("") ? "0" : speendTimeStr1);
                    setHeadLayout(true, isevaluated, isoverdue, tableTaskWorkCatalogBean, btntext);
                    if (tableTaskWorkCatalogBean != null && tableTaskWorkCatalogBean.getDescription() != null && !tableTaskWorkCatalogBean.getDescription().equals("")) {
                        tvDescriptionTaskcatelog.setText("" + tableTaskWorkCatalogBean.getDescription());

                    } else {
                        tvDescriptionTaskcatelog.setText("无");
                    }
                    break;
            }
        } else {
            String speendTimeStr = WorkCatalogUtils.getSpeendTimeStr(tableTaskWorkCatalogBean.getSpend_time() + "");
            tvSpendTimeTaskcatelog.setText(speendTimeStr.equals("") ? "0" : speendTimeStr);
            btntext = "";
            setHeadLayout(true, isevaluated, isoverdue, tableTaskWorkCatalogBean, btntext);
        }
    }

    @Override
    public void onSuccessSaveSonDB(List<TableTaskWorkQuizBean> tableTaskWorkQuizBeanList) {
        // The list is emptied and refilled in place, so the adapter, which holds the same
        // reference, shows the new rows after notifyDataSetChanged.
        if (tablequizsBeanList != null || tablequizsBeanList.size() > 0) {
            tablequizsBeanList.clear();
        }
        tablequizsBeanList.addAll(tableTaskWorkQuizBeanList);
        taskCatalogOldTypeResultAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessQueryMasterDB(TableTaskWorkCatalogBean tableTaskWorkCatalogBean) {
        tvBigtitleTaskcatelog.setText(tableTaskWorkCatalogBean.getTitle());
        mastID = tableTaskWorkCatalogBean.getId();
        if (tableTaskWorkCatalogBean.getSpend_time() == null) {
            locaspendTime = 0L;
        } else {
            locaspendTime = Long.valueOf(tableTaskWorkCatalogBean.getSpend_time());
        }
        tvBigtitleTaskcatelog.setText(tableTaskWorkCatalogBean.getTitle());
        workstatus = tableTaskWorkCatalogBean.getWorkstate();
        mTaskLevel = tableTaskWorkCatalogBean.getLevel();
        if (tableTaskWorkCatalogBean != null && tableTaskWorkCatalogBean.getDescription() != null && !tableTaskWorkCatalogBean.getDescription().equals("")) {
            tvDescriptionTaskcatelog.setText("" + tableTaskWorkCatalogBean.getDescription());
        } else {
            tvDescriptionTaskcatelog.setText("无");
        }
        if (isoverdue) {
            switch (workstatus) {
                case 1:
                    btntext = "";
                    setHeadLayout(false, isevaluated, isoverdue, tableTaskWorkCatalogBean, btntext);
                    break;
                case 2:
                    btntext = "上传作业";
                    String speendTimeStr1 = WorkCatalogUtils.getSpeendTimeStr(locaspendTime + "");
                    tvSpendTimeTaskcatelog.setText(speendTimeStr1.equals("") ? "0" : speendTimeStr1);
                    setHeadLayout(true, isevaluated, isoverdue, tableTaskWorkCatalogBean, btntext);
                    mPresenter.queryBtnSonDB(stu_job_id);
                    break;
                case 3:
                    btntext = "查看排名";
                    String speendTimeStr = WorkCatalogUtils.getSpeendTimeStr(locaspendTime + "");
                    tvSpendTimeTaskcatelog.setText(speendTimeStr.equals("") ? "0" : speendTimeStr);
                    setHeadLayout(true, isevaluated, isoverdue, tableTaskWorkCatalogBean, btntext);
                    break;
            }
        } else {
            String speendTimeStr = WorkCatalogUtils.getSpeendTimeStr(tableTaskWorkCatalogBean.getSpend_time() + "");
            tvSpendTimeTaskcatelog.setText(speendTimeStr.equals("") ? "0" : speendTimeStr);
            btntext = "";
            setHeadLayout(true, isevaluated, isoverdue, tableTaskWorkCatalogBean, btntext);
        }
    }

    @Override
    public void onSuccessQueryMasterScoreDB(TableTaskWorkCatalogBean tableTaskWorkCatalogBean) {
        this.tableTaskWorkCatalogBean = tableTaskWorkCatalogBean;
        if (tableTaskWorkCatalogBean.getSpend_time() == null) {
            locaspendTime = 0L;
        } else {
            locaspendTime = Long.valueOf(tableTaskWorkCatalogBean.getSpend_time());
        }
        tvBigtitleTaskcatelog.setText(tableTaskWorkCatalogBean.getTitle());
        workstatus = tableTaskWorkCatalogBean.getWorkstate();
        mTaskLevel = tableTaskWorkCatalogBean.getLevel();
        Log.i("yyk3s", "总分：" + tableTaskWorkCatalogBean.getScore());
        if (tableTaskWorkCatalogBean != null && tableTaskWorkCatalogBean.getDescription() != null && !tableTaskWorkCatalogBean.getDescription().equals("")) {
            tvDescriptionTaskcatelog.setText("" + tableTaskWorkCatalogBean.getDescription());
        } else {
            tvDescriptionTaskcatelog.setText("无");
        }
        switch (workstatus) {
            case 1:
                btntext = "";
                setHeadLayout(false, isevaluated, isoverdue, tableTaskWorkCatalogBean, btntext);
                break;
            case 2:
                btntext = "上传作业";
                String speendTimeStr1 = WorkCatalogUtils.getSpeendTimeStr(locaspendTime + "");
                tvSpendTimeTaskcatelog.setText(speendTimeStr1.equals("") ? "0" : speendTimeStr1);
                setHeadLayout(true, isevaluated, isoverdue, tableTaskWorkCatalogBean, btntext);
                mPresenter.queryBtnSonDB(stu_job_id);
                break;
            case 3:
                btntext = "查看排名";
                String speendTimeStr = WorkCatalogUtils.getSpeendTimeStr(locaspendTime + "");
                tvSpendTimeTaskcatelog.setText(speendTimeStr.equals("") ? "0" : speendTimeStr);
                setHeadLayout(true, isevaluated, isoverdue, tableTaskWorkCatalogBean, btntext);
                break;
        }
    }

    @Override
    public void onSuccessQuerySonDB(List<TableTaskWorkQuizBean> tableTaskWorkQuizBeanList) {
        if (tablequizsBeanList != null || tablequizsBeanList.size() > 0) {
            tablequizsBeanList.clear();
        }
        tablequizsBeanList.addAll(tableTaskWorkQuizBeanList);
        taskCatalogOldTypeResultAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessQueryBtnSonDB(List<TableTaskWorkQuizBean> tableTaskWorkQuizBeanList) {
        if (allquizsBeanList != null || allquizsBeanList.size() > 0) {
            allquizsBeanList.clear();
        }
        allquizsBeanList.addAll(tableTaskWorkQuizBeanList);
        boolean bool1 = true;
        boolean bool2 = true;
        boolean bool3 = true;
        // A part counts only when its quiz id is non-null and non-zero. For example, a row with
        // repeat id 5 done, reading id 0 and recite id null keeps all three flags true; if repeat
        // is not done, only the repeat flag (bool2) turns false.
        for (int i = 0; i < allquizsBeanList.size(); i++) {
            if (allquizsBeanList.get(i).getRecite_hw_quiz_id() != null) {
                if (allquizsBeanList.get(i).getRecite_hw_quiz_id() != 0) {
                    if (!allquizsBeanList.get(i).getRecite_is_done()) {
                        bool1 = false;
                    }
                }
            }
            if (allquizsBeanList.get(i).getRepeat_hw_quiz_id() != null) {
                if (allquizsBeanList.get(i).getRepeat_hw_quiz_id() != 0) {
                    if (!allquizsBeanList.get(i).getRepeat_is_done()) {
                        bool2 = false;
                    }
                }
            }
            if (allquizsBeanList.get(i).getReading_hw_quiz_id() != null) {
                if (allquizsBeanList.get(i).getReading_hw_quiz_id() != 0) {
                    if (!allquizsBeanList.get(i).getReading_is_done()) {
                        bool3 = false;
                    }
                }
            }

        }

        // All three flags must stay true. An empty list never enters the loop, so it yields alldo
        // true.
        if (bool1 == true && bool2 == true && bool3 == true) {
            alldo = true;
        } else {
            alldo = false;
        }
    }

    /**
     * 提交作业
     *
     * @param homeCommiteWorkloadBean
     */
    @Override
    public void onSuccessCommiteWorkResult(HomeCommiteWorkloadBean homeCommiteWorkloadBean) {
        // Opened with code 200, so the ranking screen's "back" result can make onActivityResult
        // save the work state.
        Intent intent = new Intent(this, RankActivity.class);
        intent.putExtra("job_id", job_id);
        startActivityForResult(intent, 200);
    }

    /**
     * 作业状态改变后刷新头部
     *
     * @param bean
     */
    @Override
    public void onSuccessChangeWorkResult(TableTaskWorkCatalogBean bean) {
        tvBigtitleTaskcatelog.setText(bean.getTitle());
        mastID = bean.getId();
        if (bean.getSpend_time() == null) {
            locaspendTime = 0L;
        } else {
            locaspendTime = Long.valueOf(bean.getSpend_time());
        }
        tvBigtitleTaskcatelog.setText(bean.getTitle());
        workstatus = bean.getWorkstate();
        mTaskLevel = bean.getLevel();
        if (bean != null && bean.getDescription() != null && !bean.getDescription().equals("")) {
            tvDescriptionTaskcatelog.setText("" + bean.getDescription());
        } else {
            tvDescriptionTaskcatelog.setText("无");
        }
        if (isoverdue) {
            switch (workstatus) {
                case 1:
                    btntext = "";
                    setHeadLayout(false, isevaluated, isoverdue, bean, btntext);
                    break;
                case 2:
                    btntext = "上传作业";
                    String speendTimeStr1 = WorkCatalogUtils.getSpeendTimeStr(locaspendTime + "");
                    tvSpendTimeTaskcatelog.setText(speendTimeStr1.equals("") ? "0" : speendTimeStr1);
                    setHeadLayout(true, isevaluated, isoverdue, bean, btntext);
                    mPresenter.queryBtnSonDB(stu_job_id);
                    break;
                case 3:
                    btntext = "查看排名";
                    String speendTimeStr = WorkCatalogUtils.getSpeendTimeStr(locaspendTime + "");
                    tvSpendTimeTaskcatelog.setText(speendTimeStr.equals("") ? "0" : speendTimeStr);
                    setHeadLayout(true, isevaluated, isoverdue, bean, btntext);
                    break;
            }
        } else {
            String speendTimeStr = WorkCatalogUtils.getSpeendTimeStr(bean.getSpend_time() + "");
            tvSpendTimeTaskcatelog.setText(speendTimeStr.equals("") ? "0" : speendTimeStr);
            btntext = "";
            setHeadLayout(true, isevaluated, isoverdue, bean, btntext);
        }
    }

    private String submitTime;
    /**
     * 服务器返回的引擎选项
     */
    private int voiceEngineOption = -1;

    /**
     * 选择引擎结果
     *
     * @param chooseEngineBean
     */
    @Override
    public void updateEngine(ChooseEngineBean chooseEngineBean) {
        // A null bean creates no engine at all. A status other than 1 or 2, or missing data,
        // leaves voiceEngineOption at -1, and creatEngine then falls back to option 2.
        if (chooseEngineBean != null) {
            if ((chooseEngineBean.getStatus() == 1 || chooseEngineBean.getStatus() == 2) && chooseEngineBean.getData() != null) {
                voiceEngineOption = chooseEngineBean.getData().getEngine();
            }
            creatEngine();
        }
    }


    @Override
    public void onBackPressed() {
        // Returns dowork to the caller as "ischange" with RESULT_OK, matching the toolbar back
        // button.
        Intent intent = new Intent();
        intent.putExtra("ischange", dowork);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.image_back, R.id.iv_commit_image_taskcatelog, R.id.tv_commit_score_taskcatelog, R.id.tv_upload_taskcatelog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                Intent intent = new Intent();
                intent.putExtra("ischange", dowork);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_commit_image_taskcatelog:
                // Both badge taps start animations on the views that setHeadLayout registered with
                // Animation3DUtil.
                Animation3DUtil.getInstance().imageStart();
                break;
            case R.id.tv_commit_score_taskcatelog:
                Animation3DUtil.getInstance().textStart();
                break;
            case R.id.tv_upload_taskcatelog:
                // Only states 2 and 3 give the upload button an action; any other state ignores
                // the tap.
                switch (workstatus) {
                    case 2:
                        // Unfinished work shows the popup; finished work asks the presenter for
                        // all sentences of the job.
                        if (alldo == false) {
                            homeworkUnfinishedPop();
                        } else {
                            mPresenter.queryTaskWorkAllSectenceDB();

                        }
                        break;
                    case 3:
                        // Started without a result, so returning from this ranking screen triggers
                        // nothing here.
                        Intent intent1 = new Intent(this, RankActivity.class);
                        intent1.putExtra("job_id", job_id);
                        startActivity(intent1);
                        break;
                }

                break;
        }
    }

    /**
     * Rebuilt on every call to homeworkUnfinishedPop, so the field always refers to the popup
     * shown last, which both buttons dismiss.
     */
    private PopupWindow homeworkUnfinishedPop;

    /**
     * Builds a centred popup over llTaskcatalog whose close icon and check button both dismiss it.
     */
    private void homeworkUnfinishedPop() {
        //设置contentView
        View contentView = getLayoutInflater().inflate(R.layout.popup_homwork_unfinished, null);
        Button checkBtn = (Button) contentView.findViewById(R.id.check_btn);
        ImageView close = (ImageView) contentView.findViewById(R.id.vip_pro_x);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeworkUnfinishedPop.dismiss();
            }
        });
        checkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeworkUnfinishedPop.dismiss();
            }
        });
        homeworkUnfinishedPop = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        homeworkUnfinishedPop.setFocusable(true);
        // The background drawable together with setOutsideTouchable lets a tap outside the popup
        // dismiss it.
        homeworkUnfinishedPop.setBackgroundDrawable(new BitmapDrawable());
        homeworkUnfinishedPop.setOutsideTouchable(true);
        homeworkUnfinishedPop.setAnimationStyle(R.style.popwin_anim_style);
        homeworkUnfinishedPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //显示PopupWindow
        homeworkUnfinishedPop.showAtLocation(llTaskcatalog, Gravity.CENTER, 0, 0);
        // Dims the activity window to alpha 0.4 while the popup is visible; the dismiss listener
        // set next puts it back.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        //添加pop窗口关闭事件
        homeworkUnfinishedPop.setOnDismissListener(new popupDismissListener());
    }

    /**
     * Sets window alpha back to 1 whichever way the popup is dismissed: close icon, check button
     * or an outside tap.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(params);
        }

    }

    /**
     * Fills the header from bean. The steps run in order and later ones override earlier
     * visibility, so isoverdue and isevaluated have the final say over which rows show.
     */
    private void setHeadLayout(boolean ishead, boolean isevaluated, boolean isoverdue, TableTaskWorkCatalogBean bean, String btnText) {
        tvLevelTaskcatelog.setText(getLevel(mTaskLevel));
        //时间
        if (bean.getCommit_time() == null) {
            // With no commit time the last-submit row is hidden; otherwise the commit time string
            // is shown as given.
            llLastsubmittime.setVisibility(View.GONE);
        } else {
            llLastsubmittime.setVisibility(View.VISIBLE);
            String commit_time = bean.getCommit_time();
            tvCommitTimeTaskcatelog.setText(commit_time);
        }
        //分数
        int i = bean.getScore();
        tvCommitScoreTaskcatelog.setText(i + "");
        // Score thresholds: below 55 picks score_c, 85 or more picks score_a, and anything else
        // picks score_b; a score of 70, for example, gets score_b.
        if (i < 55) {
            ivCommitImageTaskcatelog.setImageResource(R.mipmap.score_c);
        } else if (i >= 85) {
            ivCommitImageTaskcatelog.setImageResource(R.mipmap.score_a);
        } else {
            ivCommitImageTaskcatelog.setImageResource(R.mipmap.score_b);
        }
        //按钮
        tvUploadTaskcatelog.setText(btnText);
        // When the head is shown, the icon is replaced by the one WorkCatalogUtils.getScoreImage
        // returns for the score, so the threshold image above remains only while the head is
        // hidden.
        if (ishead) {
            ivCommitImageTaskcatelog.setImageResource(WorkCatalogUtils.getScoreImage(i));
            rlHeadTaskcatalog.setVisibility(View.VISIBLE);
        } else {
            rlHeadTaskcatalog.setVisibility(View.GONE);
        }

        // An empty label leaves the notice line as it was. The ranking label hides it, and any
        // other non-empty label shows it.
        if (btnText != null && !btnText.equals("")) {
            if (btnText.equals("查看排名")) {
                tvNotifyInfoTaskcatelog.setVisibility(View.GONE);
            } else {
                tvNotifyInfoTaskcatelog.setVisibility(View.VISIBLE);
            }
        }
        // Without isoverdue the upload button and notice are always hidden, whatever label was set
        // above.
        if (!isoverdue) {
            tvBigtitleTaskcatelog.setText(bean.getTitle());
            tvUploadTaskcatelog.setVisibility(View.GONE);
            tvNotifyInfoTaskcatelog.setVisibility(View.GONE);
        }
        // Both branches register the badge views for the animation. When isevaluated is false, the
        // comment is shown along with the evaluated icon, and the spend time, last-submit row and
        // upload button are hidden.
        if (isevaluated) {
            Animation3DUtil.getInstance().setView(reCommitIconTaskcatelog, ivCommitImageTaskcatelog, tvCommitScoreTaskcatelog);
            ivEvaluatedTaskcatelog.setVisibility(View.GONE);
        } else {
            tvEvaluateTaskcatalog.setText(bean.getComment());
            tvSpendTimeTaskcatelog.setVisibility(View.GONE);
            Animation3DUtil.getInstance().setView(reCommitIconTaskcatelog, ivCommitImageTaskcatelog, tvCommitScoreTaskcatelog);
            ivEvaluatedTaskcatelog.setVisibility(View.VISIBLE);
            llLastsubmittime.setVisibility(View.GONE);
            tvUploadTaskcatelog.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onLoadSuccess(int status) {
    }

    @Override
    public void onSuccessAllHomeWorkResult(HomeWorkDetailBean homeWorkDetailBean) {
    }

    @Override
    public void onSuccessQueryTableTaskWorkOldTypeDetailDB(List<TableTaskWorkSentenceBean> list) {
    }

    /**
     * 创建引擎标准
     */
    private void creatEngine() {
        // Works out the engine option and, when ENGINE_CHOOSE is 0, stores it in ENGINE_CHOOSE.
        // Example: with ENGINE_CHOOSE 0 and server option 1, option and ENGINE_CHOOSE become 1;
        // with option still -1, both become 2. ENGINE_CHOOSE 1 or 2 is used as is, and any other
        // value gives option 0.
        int option = 2;
        if (VoiceEngCreateUtils.ENGINE_CHOOSE == 0) { //自动选择引擎,根据服务器返回的选项进行引擎初始化
            if (voiceEngineOption == 1) {
                option = 1;
            } else {
                option = 2;
            }
            if (option == 1) {
                VoiceEngCreateUtils.ENGINE_CHOOSE = 1;
            } else {
                VoiceEngCreateUtils.ENGINE_CHOOSE = 2;
            }
        } else if (VoiceEngCreateUtils.ENGINE_CHOOSE == 1) {
            option = 1;
        } else if (VoiceEngCreateUtils.ENGINE_CHOOSE == 2) {
            option = 2;
        } else {
            option = 0;
        }
        VoiceEngCreateUtils.createEnginAndAIRecorder(this, option);
    }


    /**
     * Maps the level code to its label: "0" gives no requirement, "1" pass, "2" good and "3"
     * excellent. Any other code returns an empty string, so the level text is cleared.
     */
    public String getLevel(String s) {
        String s1 = "";
        switch (s) {
            case "0":
                s1 = "无要求";
                break;
            case "1":
                s1 = "及格";
                break;
            case "2":
                s1 = "良好";
                break;
            case "3":
                s1 = "优秀";
                break;
        }
        return s1;
    }
}
