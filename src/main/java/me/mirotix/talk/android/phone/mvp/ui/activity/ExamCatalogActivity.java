/*
 * Shows a catalog screen for one of three modes, chosen by the "model" intent extra: work, exam or
 * competition. It lists each section's score share and opens DoExamActivity to answer, preview or
 * review. initView reads the extras, styles the buttons by user role and asks the presenter for
 * catalog data. The presenter replies through the update methods, which rebuild mListItem for
 * ExamCatalogAdapter and switch header views between finished and unfinished layouts. The answer
 * and preview buttons act only once mWorkDetailBean (filled by updateWorkDetail) or mExamData
 * (filled by updateExamCatalog) is set. A RESULT_OK return from DoExamActivity reloads the catalog
 * matching the request code.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.ExamCatalogContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ChooseEngineBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExamBarCatalogBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.RanksBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDetailBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkCatalogBean;
import me.mirotix.talk.android.phone.mvp.presenter.exam.ExamCatalogPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.ExamCatalogAdapter;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.ScreenUtil;
import me.mirotix.talk.android.phone.utils.UserUtil;
import me.mirotix.talk.android.phone.utils.WorkCatalogUtils;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;
import me.mirotix.talk.android.phone.voiceengine.OnSpeechEngineLoaded;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngCreateUtils;

/**
 * 答题目录
 */
public class ExamCatalogActivity extends BaseMvpActivity<ExamCatalogContract.IPresenter> implements ExamCatalogContract.IView
        , OnSpeechEngineLoaded {
    /**
     * Marks a section part as absent: updateWorkCatalog fills a score column only when that part's
     * hw_quiz_id differs from this value.
     */
    private static final String VALUE_0 = "0";
    private static final String VALUE_1 = "1";
    private static final String VALUE_2 = "2";
    private static final String VALUE_3 = "3";
    /**
     * Serves as both button text and state: onClickResult opens the answer analysis only while
     * tvUpload shows exactly this label.
     */
    private static final String LABEL_ANALYSIS = "查看答题分析";
    /**
     * The listen, read, repeat and write labels are matched against the trimmed homework_type in
     * updateExamCatalog to pick the adapter column for a quiz's score share.
     */
    private static final String TYPE_LISTEN = "listen";
    /**
     * tv_look_answer's click listener compares its current text with this label to choose between
     * the ranking page and paper review.
     */
    private static final String LABEL_RANK = "查看排名";
    private static final String TYPE_READ = "read";
    private static final String TYPE_REPEAT = "repeat";
    /**
     * In updateWorkCatalog, a quiz whose quiz_type equals this value supplies quiz_id, which is
     * later passed to DoExamActivity.
     */
    private static final String TYPE_VIDEO = "video dubbing";
    private static final String TYPE_WRITE = "write";

    @BindView(R.id.bigtitle)
    TextView bigtitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_scre_time)
    TextView tvScoreTime;
    @BindView(R.id.tv_best_socre)
    TextView tvBestScore;
    @BindView(R.id.commit_time)
    TextView commit_time;
    @BindView(R.id.commit_score)
    TextView commit_score;
    @BindView(R.id.catalog_result)
    RelativeLayout catalog_result;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_start_answer)
    TextView tvStartAnswer;
    @BindView(R.id.tv_start_preview)
    TextView tvStartPreview;
    @BindView(R.id.spend_time)
    TextView spend_time;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.ll_shuoming)
    LinearLayout llShuoming;
    @BindView(R.id.iv_evaluated)
    ImageView iv_evaluated;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_desc_score)
    TextView tv_desc_score;
    @BindView(R.id.linear_commit_time)
    LinearLayout linear_commit_time;
    @BindView(R.id.tv_look_answer)
    TextView tv_look_answer;
    @BindView(R.id.tv_refuel)
    TextView tv_refuel;
    /**
     * 工作
     */
    public static final int MODEL_WORK = 1;
    /**
     * 考试
     */
    public static final int MODEL_EXAM = 2;
    /**
     * 比赛
     */
    public static final int MODEL_COMPETITION = 3;
    private int mModel = 1;//当前模式：作业、考试或比赛
    /**
     * Quiz types in catalog order, kept parallel to mListItem and sent to DoExamActivity;
     * updateWorkCatalog and eaxm2WorkDetail each clear and refill it.
     */
    private ArrayList<String> quiz_type = new ArrayList<>();
    /**
     * Set only from a video dubbing section; if several exist the last one wins, and it stays 0
     * when there is none.
     */
    private long quiz_id;
    private String job_id;
    /**
     * Work mode reads it from the intent with -1 as the default; in competition mode initHead
     * parses it from the homework data.
     */
    private long stu_job_id;
    /**
     * Sum of the section score shares, reset to 0 and recomputed on each updateWorkDetail call;
     * initHead prints whatever value it holds when it runs.
     */
    private double scoreAll;
    /**
     * Only a null check is applied, so an empty commit time still counts as submitted in
     * setHeadLayout and initHead.
     */
    private String sumit_time;
    private String taskName;
    private long taskTime;
    /**
     * First taken from the homework score in updateWorkCatalog, then reset and overwritten by
     * updateWorkDetail with the sum of every sentence's stu_score.
     */
    private double taskNum;//作业总分
    private ExamCatalogAdapter mAdapter;
    private List<ExamCatalogAdapter.Item> mListItem;
    /**
     * Static, so a value set by one instance is seen by later instances; initHead sets it true in
     * competition mode, and nothing in this class sets it false.
     */
    public static boolean isVip = true;
    private Long unitid;//传递前一页的unitid
    private int bookid;//传递前一页的bookid
    /**
     * Work mode takes it from homework allow_time, which the description presents as minutes;
     * competition mode fixes it at 24 * 60 = 1440; exam mode sets it only when a submission
     * exists.
     */
    private Long allowTime;
    private int percent;
    /**
     * 引擎选择
     */
    private int voiceEngineOption = -1;
    /**
     * Last exam catalog received, possibly null; onClickAnswer and onClickPreview do nothing in
     * exam mode while it is null.
     */
    private ExamBarCatalogBean.DataBean mExamData;
    /**
     * updateCompetitionRank picks a placeholder from this table: a promoted value of "0" or "1"
     * selects index 0 or 1, ranks "1" to "3" select indexes 2 to 4, and any other rank selects
     * index 5.
     */
    public static final int[] defHeadImages = {
            R.mipmap.bgdt,//0
            R.mipmap.bdjj,//1
            R.mipmap.no1,//2
            R.mipmap.no2,//3
            R.mipmap.exam_third,//4
            R.mipmap.cyj//5
    };
    @BindView(R.id.ll_head)
    RelativeLayout mLlHead;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_gx)
    TextView mTvGx;
    @BindView(R.id.tv_deail)
    TextView mTvDeail;
    @BindView(R.id.ll_baok)
    LinearLayout ll_baok;
    /**
     * Loaded section and sentence data passed as the "detail" extra in work and competition mode;
     * those launches wait until it is non-null.
     */
    private WorkDetailBean mWorkDetailBean;
    private boolean expired;
    private boolean evaluated;

    @Override
    protected ExamCatalogPresenter createPresenter() {
        return new ExamCatalogPresenter();
    }

    @Override
    protected void initView() {
        mImageViewBack.setVisibility(View.VISIBLE);
        // Role 1 users get blue-styled buttons and everyone else gets green, so both branches must
        // set the same four properties to keep the styling complete.
        if (UserUtil.getUerInfo(mContext).getRole() == 1) {
            tvStartAnswer.setTextColor(getResources().getColor(R.color.title_blue));
            tvStartAnswer.setBackgroundResource(R.drawable.bg_exam_catalog_start_teacher);
            tvStartPreview.setBackgroundResource(R.drawable.bg_exam_catalog_look_teacher);
            tvUpload.setBackgroundResource(R.drawable.btn_blue_shap);

        } else {
            tvStartAnswer.setTextColor(getResources().getColor(R.color.white));
            tvStartAnswer.setBackgroundResource(R.drawable.bg_exam_catalog_start_shap);
            tvStartPreview.setBackgroundResource(R.drawable.bg_exam_catalog_look_shap);
            tvUpload.setBackgroundResource(R.drawable.btn_green_shap);
        }
        // A missing extra falls back to MODEL_WORK; a value outside 1 to 3 matches no branch
        // below, so nothing gets loaded.
        mModel = getIntent().getIntExtra("model", MODEL_WORK);
        evaluated = getIntent().getBooleanExtra("isevaluated", false);
        expired = getIntent().getBooleanExtra("expired", false);
        //查看排名
        tv_look_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // LABEL_RANK is set by updateExamCatalog after a submission and opens the ranking.
                // Any other label (details mode) opens the stage's paper for review.
                if (LABEL_RANK.equals(tv_look_answer.getText())) {
                    Intent intent = new Intent(ExamCatalogActivity.this, RankActivity.class);
                    intent.putExtra("examination", true);
                    intent.putExtra("bid", bookid);
                    intent.putExtra("unit_id", unitid);
                    startActivity(intent);
                } else if (mWorkDetailBean != null) {
                    // These static fields on DoExamActivity configure the next launch as shared
                    // state rather than extras, so they must be set before startActivity.
                    DoExamActivity.job_status = 1;
                    DoExamActivity.type = "2";
                    Intent intent = new Intent(ExamCatalogActivity.this, DoExamActivity.class);
                    intent.putExtra("model", mModel);
                    intent.putExtra("detail", mWorkDetailBean);
                    intent.putExtra("stu_job_id", stu_job_id);
                    intent.putExtra("quiz_type", quiz_type);
                    intent.putExtra("quiz_id", quiz_id);
                    startActivity(intent);
                }
            }
        });
        // The adapter keeps this same list instance; the update methods clear and refill it in
        // place and call notifyDataSetChanged, so the field must not be reassigned.
        mListItem = new ArrayList<>();
        mAdapter = new ExamCatalogAdapter(R.layout.item_exam_catalog, mListItem);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // Details mode requests the stage ranking and draws the title bar over a transparent
        // status bar.
        mDetailsBoolen = getIntent().getBooleanExtra("details", false);
        if (mDetailsBoolen) {
            //发送请求获取数据
            mPresenter.getCompetitionRank(getIntent().getStringExtra("cid"), getIntent().getStringExtra("sid"), getIntent().getStringExtra("gid"));
            // Lets content lay out under the status bar; the title is then padded down by the bar
            // height and grown to 50dp plus that height, e.g. 150px + 72px = 222px at density 3,
            // with a fully transparent background.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            mLayoutTitle.setPadding(0, getStatusBarHeight(), 0, 0);
            ViewGroup.LayoutParams layoutParams = mLayoutTitle.getLayoutParams();
            layoutParams.height = ScreenUtil.dp2px(50, this) + getStatusBarHeight();
            mLayoutTitle.setLayoutParams(layoutParams);
            mLayoutTitle.getBackground().setAlpha(0);
        }
        if (mModel == MODEL_WORK) {
            job_id = getIntent().getStringExtra("job_id");//从其他界面拿到job_id
            stu_job_id = getIntent().getLongExtra("stu_job_id", -1);
            // This text is not LABEL_ANALYSIS, so tapping the result block in work mode follows
            // the ranking branch of onClickResult.
            tvUpload.setText("查看排名");
            if (expired) { //过期了
                mTextViewTitle.setText("作业结果");
            } else {
                mTextViewTitle.setText("测试题目录");
            }
            //第一次进入获取相关的全部数据
            mPresenter.getWorkCatalog(job_id, stu_job_id);

        } else if (mModel == MODEL_EXAM) { //考试模式
            // The bookid extra must be a numeric string; a missing or non-numeric value makes
            // Integer.parseInt throw NumberFormatException.
            bookid = Integer.parseInt(getIntent().getStringExtra("bookid"));//从其他界面拿到bookid
            unitid = getIntent().getLongExtra("unitid", -1);
            mTextViewTitle.setText("考试目录");
            // A non-zero global engine choice means one was already settled, so the engine is
            // built now; otherwise the presenter is asked and updateEngine builds it after the
            // reply.
            if (VoiceEngCreateUtils.ENGINE_CHOOSE != 0) {
                creatEngine();
            } else {
                mPresenter.chooseEngine(PreferencesUtils.getSchoolid(), "4");
            }
            // Both ids are sent as strings, so a missing unitid extra is sent as "-1".
            mPresenter.getExamCatalog("" + bookid, "" + unitid);
        } else if (mModel == MODEL_COMPETITION) {
            mTextViewTitle.setText("测试题目录");
            // These four ids are kept in fields because initHead treats non-empty cid, sid and gid
            // as the competition signal, and onClickResult and onActivityResult reuse them.
            mCid = getIntent().getStringExtra("cid");
            mSid = getIntent().getStringExtra("sid");
            mGid = getIntent().getStringExtra("gid");
            mUrl = getIntent().getStringExtra("url");
            //获取目录
            mPresenter.getCompetitionCatalog(mCid, mSid, mGid);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Reads the platform status_bar_height dimension; if the lookup returns id 0,
     * getDimensionPixelOffset throws Resources.NotFoundException.
     */
    private int getStatusBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelOffset(resourceId);
        return height;
    }

    /**
     * Public and left null outside competition mode; initHead and onClickResult test them with
     * TextUtils.isEmpty to detect that mode.
     */
    public String mCid;
    public String mSid;
    public String mGid;
    public String mUrl;
    private boolean mDetailsBoolen;

    @Override
    public void updateCompetitionRank(RanksBean.DataBean data) {
        // Ignored outside details mode; otherwise the head block with title and message replaces
        // ll_baok.
        if (mDetailsBoolen) {
            if (data != null) {
                mTvGx.setText(data.getTitle());
                mTvDeail.setText(data.getMessage());
                mLlHead.setVisibility(View.VISIBLE);
                ll_baok.setVisibility(View.GONE);
                // With no image, promoted "0" or "1" indexes defHeadImages directly; otherwise the
                // rank chooses a placeholder, e.g. promoted "2" with rank "3" gives index 4. An
                // empty rank sets no image at all. When an image URL exists, promoted must be a
                // numeric index into the table.
                if (TextUtils.isEmpty(data.getImage())) {//显示默认头像
                    String promoted = data.getPromoted();
                    if ("0".equals(promoted) || "1".equals(promoted)) {
                        //显示相应默认头像
                        GlideUtils.show(this, "http://xxx", mIvHead, defHeadImages[Integer.parseInt(data.getPromoted())]);
                    } else {
                        //显示其他默认头像
                        String rank = data.getUserInfo().getRank();
                        if (!TextUtils.isEmpty(rank)) {
                            if ("1".equals(rank)) {//第一名
                                GlideUtils.show(this, "http://xxx", mIvHead, defHeadImages[2]);
                            } else if ("2".equals(rank)) {//第二名
                                GlideUtils.show(this, "http://xxx", mIvHead, defHeadImages[3]);
                            } else if ("3".equals(rank)) {//第三名
                                GlideUtils.show(this, "http://xxx", mIvHead, defHeadImages[4]);
                            } else {//参与奖
                                GlideUtils.show(this, "http://xxx", mIvHead, defHeadImages[5]);
                            }
                        }
                    }
                } else {
                    //显示其返回头像
                    GlideUtils.show(this, data.getImage(), mIvHead, defHeadImages[Integer.parseInt(data.getPromoted())]);
                }
            }
        }
    }

    /**
     * 更新引擎
     */
    @Override
    public void updateEngine(ChooseEngineBean engineBean) {
        // A null reply creates no engine; for any other status the engine is still created,
        // keeping voiceEngineOption at its previous value.
        if (engineBean != null) {
            if (engineBean.getStatus() == 1 || engineBean.getStatus() == 2) {
                if (engineBean.getData() != null) {
                    voiceEngineOption = engineBean.getData().getEngine();
                }
            }
            creatEngine();
        }
    }

    @Override
    public void updateExamCatalog(ExamBarCatalogBean.DataBean data) {
        // Stored before the null check, so a null reply clears the previous exam and disables the
        // exam buttons.
        mExamData = data;
        if (data != null) {
            //结果有值即是已经提交过作业
            if (!TextUtils.isEmpty(data.getCommit_time())) {
                allowTime = Long.valueOf(data.getAllow_time());
                catalog_result.setVisibility(View.VISIBLE);
                commit_score.setText(data.getScore());
                // An empty total time is formatted as "0" rather than passed through.
                if (TextUtils.isEmpty(data.getTotal_time())) {
                    spend_time.setText(WorkCatalogUtils.getSpeendTimeStr("0"));
                } else {
                    spend_time.setText(WorkCatalogUtils.getSpeendTimeStr(String.valueOf(data.getTotal_time())));
                }
                tvScoreTime.setVisibility(View.VISIBLE);
                tvScoreTime.setText("最近提交时间：" + data.getCommit_time());//最近提交时间
                tvUpload.setVisibility(View.VISIBLE);
                tvUpload.setText(LABEL_ANALYSIS);
                tv_look_answer.setVisibility(View.VISIBLE);
                tv_look_answer.setText(LABEL_RANK);
                tv_look_answer.setTextColor(getResources().getColor(R.color.black));
                tv_look_answer.setBackgroundResource(R.drawable.bg_exam_catalog_look_shap);
                tv_desc_score.setVisibility(View.VISIBLE);
                description.setVisibility(View.VISIBLE);
            } else {
                catalog_result.setVisibility(View.GONE);
            }
            description.setText("1.在规定时间内可以反复进行测试，答题后可以查看答题分析");
            tv_desc_score.setText("2.本试卷总分为" + data.getTotal_score() + "分");
            llShuoming.setVisibility(View.VISIBLE);
            tvStartAnswer.setVisibility(View.VISIBLE);
            tvStartPreview.setVisibility(View.VISIBLE);
            bigtitle.setText(data.getBook_name());//题目标题
            // Clearing first keeps a reload from onActivityResult from duplicating rows.
            mListItem.clear();
            // Only the first lesson is read, so lesson_list must be non-empty or get(0) throws
            // IndexOutOfBoundsException.
            for (int i = 0; i < data.getLesson_list().get(0).getQuiz_list().size(); i++) {
                ExamBarCatalogBean.DataBean.LessonListBean.QuizListBean quiz_list = data.getLesson_list().get(0).getQuiz_list().get(i);
                ExamCatalogAdapter.Item item = new ExamCatalogAdapter.Item();
                item.tilte = quiz_list.getQuiz_name();
                // Each quiz fills at most one column, chosen by its trimmed type; a type outside
                // the four, such as video dubbing, leaves every column empty.
                if (TYPE_REPEAT.equals(quiz_list.getHomework_type().trim())) {
                    item.repeat = quiz_list.getScore_proportion();
                }
                if (TYPE_READ.equals(quiz_list.getHomework_type().trim())) {
                    item.read = quiz_list.getScore_proportion();
                }
                if (TYPE_LISTEN.equals(quiz_list.getHomework_type().trim())) {
                    item.hearing = quiz_list.getScore_proportion();
                }
                if (TYPE_WRITE.equals(quiz_list.getHomework_type().trim())) {
                    item.writing = quiz_list.getScore_proportion();
                }
                mListItem.add(item);
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void updateWorkCatalog(HomeWorkCatalogBean.DataBean workCatalogBean) {
        if (workCatalogBean != null) {
            HomeWorkCatalogBean.DataBean.HomeworkBean homework = workCatalogBean.getHomework();
            // Work mode requests the work detail and takes allowTime from the homework;
            // competition mode requests the competition detail and fixes allowTime at one day in
            // minutes.
            if (mModel == MODEL_WORK) {
                mPresenter.getWorkDetail(job_id, stu_job_id);
                allowTime = Long.valueOf(homework.getAllow_time());
                description.setText("1.本次测评总时间为" + homework.getAllow_time() + "分钟");
            } else if (mModel == MODEL_COMPETITION) {
                mPresenter.getCompetitionDetail(mCid, mSid, mGid);
                allowTime = 24 * 60 * 1L;
            }
            String comment = workCatalogBean.getHomework().getComment();
            taskName = homework.getTitle();
            // total_time must parse as an int and score as a double, or these lines throw
            // NumberFormatException.
            taskTime = Integer.parseInt(homework.getTotal_time());
            String score = homework.getScore();//作业总分数
            taskNum = Double.valueOf(score);
            sumit_time = homework.getCommit_time();
            // Rounds to one decimal: a score of 87.46 gives 874.6, rounded to 875, divided back to
            // 87.5; a score of 90 shows as "90.0".
            double round = Math.round(Double.valueOf(taskNum) * 10);
            commit_score.setText(round / 10 + "");
            this.quiz_type.clear();
            mListItem.clear();
            List<HomeWorkCatalogBean.DataBean.HomeworkBean.QuizsBean> quizs = workCatalogBean.getHomework().getQuizs();
            for (int i = 0; i < quizs.size(); i++) {
                HomeWorkCatalogBean.DataBean.HomeworkBean.QuizsBean quizsBean = quizs.get(i);
                if (TYPE_VIDEO.equals(quizsBean.getQuiz_type())) {
                    quiz_id = Long.valueOf(quizsBean.getQuiz_id());
                }
                ExamCatalogAdapter.Item item = new ExamCatalogAdapter.Item();
                item.tilte = quizsBean.getName();
                // A section can fill several columns at once, each with the same score share; e.g.
                // non-zero repeat and listen ids put the share in both.
                if (!VALUE_0.equals(quizsBean.getRepeat().getHw_quiz_id())) {
                    item.repeat = quizsBean.getScore_proportion();
                }
                if (!VALUE_0.equals(quizsBean.getReading().getHw_quiz_id())) {
                    item.read = quizsBean.getScore_proportion();
                }
                if (!VALUE_0.equals(quizsBean.getListen().getHw_quiz_id())) {
                    item.hearing = quizsBean.getScore_proportion();
                }
                if (!VALUE_0.equals(quizsBean.getWrite().getHw_quiz_id())) {
                    item.writing = quizsBean.getScore_proportion();
                }
                mListItem.add(item);
                quiz_type.add(quizsBean.getQuiz_type());
            }
            mAdapter.notifyDataSetChanged();
            //设置头部相关信息
            setHeadLayout();
            if (evaluated) {
                setHeadLayoutGone(true);
                spend_time.setText(comment);
                tvScoreTime.setVisibility(View.GONE);
                tvUpload.setVisibility(View.GONE);
                iv_evaluated.setVisibility(View.VISIBLE);
                tvBestScore.setVisibility(View.GONE);
                commit_time.setVisibility(View.GONE);
                tvStartPreview.setVisibility(View.VISIBLE);
                tvStartPreview.setText("查看试卷");
            }
            // Runs after the mode-specific texts and in every mode rewrites description and
            // tv_desc_score, so the earlier work-mode description does not survive.
            this.initHead(workCatalogBean);
            // The same engine check as initView's exam branch, so work and competition screens
            // also get an evaluation engine after their catalog arrives.
            if (VoiceEngCreateUtils.ENGINE_CHOOSE != 0) {
                //创建评测引擎
                creatEngine();
            } else {
                //选择引擎
                mPresenter.chooseEngine(PreferencesUtils.getSchoolid(), "4");
            }
        }

    }

    /**
     * 汇总各题型的分值和学生得分
     */
    @Override
    public void updateWorkDetail(WorkDetailBean data) {
        // Stored even when null, which disables the work and competition buttons until a non-null
        // detail arrives.
        mWorkDetailBean = data;
        scoreAll = 0;
        if (data != null) {
            if (data.getData() != null) {
                List<WorkDetailBean.DataEntity> datas = data.getData();
                taskNum = 0;
                // Sums section shares and student scores; e.g. shares "40" and "60" give scoreAll
                // 100.0, shown as "100.0".
                for (int i = 0; i < datas.size(); i++) {
                    scoreAll += Double.valueOf(datas.get(i).getScore_proportion());
                    for (int j = 0; j < datas.get(i).getList().size(); j++) {
                        taskNum += datas.get(i).getList().get(j).getStu_score();
                    }
                }
                commit_time.setText(scoreAll + "");
                tv_desc_score.setText("2.本次测评总分为" + scoreAll + "分。\n3.开始答题前有10分钟时间分别预览各个题型，也可以直接选择开始答题。");
            }
        }
    }

    /**
     * 切换头部为已完成或未完成的显示
     */
    public void setHeadLayoutGone(boolean GoneOrVisibily) {
        // true shows the finished layout (results, no rules, no start button); false shows the
        // unfinished one; preview stays visible either way.
        if (GoneOrVisibily) {
            catalog_result.setVisibility(View.VISIBLE);
            llShuoming.setVisibility(View.GONE);
            tvStartAnswer.setVisibility(View.GONE);
            tvStartPreview.setVisibility(View.VISIBLE);
        } else {
            catalog_result.setVisibility(View.GONE);
            llShuoming.setVisibility(View.VISIBLE);
            tvStartAnswer.setVisibility(View.VISIBLE);
            tvStartPreview.setVisibility(View.VISIBLE);
        }
    }


    private void setHeadLayout() {//设置作业完成界面
        String speendTimeStr = WorkCatalogUtils.getSpeendTimeStr(String.valueOf(taskTime));
        // An empty formatted time is shown as "0".
        spend_time.setText("".equals(speendTimeStr) ? "0" : speendTimeStr);
        // Precedence is expired, then the static isVip flag, then the per-job flags stored in
        // PreferencesUtils.
        if (expired) {//过期了直接视为做完了
            setHeadLayoutGone(true);
            tvStartPreview.setVisibility(View.VISIBLE);
            tvStartPreview.setText("查看试卷");
        } else if (isVip) {
            if (percent != 0) {
                this.setHeadLayoutGone(false);
                catalog_result.setVisibility(View.VISIBLE);
            } else {
                this.setHeadLayoutGone(false);
            }
            // Any non-null commit time, even an empty one, reveals the result block over the
            // unfinished layout.
            if (sumit_time != null) {
                this.setHeadLayoutGone(false);
                catalog_result.setVisibility(View.VISIBLE);
            }
        } else {//非vip
            if (percent == 100) {
                this.setHeadLayoutGone(true);
            } else {
                // Non-VIP users who already answered this job once get the finished layout with
                // results hidden; otherwise a stored preview flag grays out the preview button.
                if (PreferencesUtils.isAnserOne(job_id) != 0) {
                    this.setHeadLayoutGone(true);
                    catalog_result.setVisibility(View.GONE);
                } else {
                    this.setHeadLayoutGone(false);
                    if (PreferencesUtils.isOne(job_id) != 0) {
                        tvStartPreview.setText("已预览");
                        tvStartPreview.setBackgroundResource(R.drawable.bg_exam_catalog_look_gay_shap);
                    }
                }
            }
        }
        setTitleName();
    }

    /**
     * 设置名称
     */
    private void setTitleName() {
        // INVISIBLE rather than GONE keeps the title's space, so the layout does not shift.
        if (!TextUtils.isEmpty(taskName)) {
            bigtitle.setVisibility(View.VISIBLE);
            bigtitle.setText(String.valueOf(taskName));
        } else {
            bigtitle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 初始化头部信息，比赛模式和详情模式的头部信息与其他不同
     */
    private void initHead(HomeWorkCatalogBean.DataBean data) {
        // All three competition ids present means competition mode: stu_job_id is re-parsed from
        // the homework, isVip is forced true, and the result block shows latest and best scores.
        if (!TextUtils.isEmpty(mCid) && !TextUtils.isEmpty(mGid) && !TextUtils.isEmpty(mSid)) {
            stu_job_id = Long.parseLong(data.getHomework().getStu_job_id());
            isVip = true;
            tvScoreTime.setText("同学，继续练习把分数刷到爆吧");
            commit_time.setVisibility(View.GONE);
            spend_time.setVisibility(View.GONE);
            tvBestScore.setText("最新分数：" + data.getHomework().getScore());
            tvUpload.setText("查看排名");
            commit_score.setText(data.getHomework().getMax_score());
            if (sumit_time != null) {
                catalog_result.setVisibility(View.VISIBLE);
            }
        }
        // Details mode overrides the competition texts set just above, so these two checks must
        // stay in this order.
        if (mDetailsBoolen) {
            tvUpload.setText("本阶段排名");
            tvScoreTime.setText("最好成绩");
            commit_time.setVisibility(View.GONE);
            spend_time.setVisibility(View.GONE);
            tvBestScore.setVisibility(View.GONE);
            tv_look_answer.setVisibility(View.VISIBLE);
        }
        description.setText("1.在规定时间段内可以反复进行测试，系统自动取最高分数作为最终成绩。");
        // Uses scoreAll as it stands at this point, which is 0 until updateWorkDetail has run.
        tv_desc_score.setText("2.开始答题前有10分钟预览时间。\n3.本试卷总分为" + scoreAll + "分。");
    }

    /**
     * 创建评测引擎
     */
    private void creatEngine() {
        int engine = 0;
        // With no global choice yet, option 1 selects engine 1 and anything else selects 2, and
        // the choice is saved globally so later screens skip the request; a global value other
        // than 0, 1 or 2 leaves engine at 0.
        if (VoiceEngCreateUtils.ENGINE_CHOOSE == 0) {
            // 未选择引擎时按服务端返回的选项决定
            if (voiceEngineOption == 1) {
                engine = 1;
            } else {
                engine = 2;
            }
            VoiceEngCreateUtils.ENGINE_CHOOSE = engine == 1 ? 1 : 2;
        } else if (VoiceEngCreateUtils.ENGINE_CHOOSE == 1){
            //在线
            engine = 1;
        } else if (VoiceEngCreateUtils.ENGINE_CHOOSE == 2){
            engine = 2;
        }
        VoiceEngCreateUtils.createEnginAndAIRecorder(this, engine);
    }

    @Override
    public void onLoadSuccess(int engineType) {
    }

    @Override
    public void onLoadError() {
    }

    @OnClick(R.id.catalog_result)
    public void onClickResult() {
        // The button text decides the target: LABEL_ANALYSIS opens the submitted exam for review;
        // otherwise details mode opens the stage ranking page, competition opens the daily
        // ranking, and work opens RankActivity.
        if (LABEL_ANALYSIS.equals(tvUpload.getText().toString().trim())) {
            DoExamActivity.type = "2";
            DoExamActivity.job_status = 1;
            Intent intent1 = new Intent(this, DoExamActivity.class);
            intent1.putExtra("model", MODEL_EXAM);
            intent1.putExtra("quiz_id", quiz_id);
            // eaxm2WorkDetail clears and refills quiz_type as a side effect, so it must run before
            // quiz_type is put on the next line.
            intent1.putExtra("detail", eaxm2WorkDetail(mExamData, true));
            intent1.putExtra("quiz_type", quiz_type);
            intent1.putExtra("unitid", unitid);
            intent1.putExtra("practice_id", bookid + "");
            startActivityForResult(intent1, 2);
        } else {
            if (mDetailsBoolen) {
                Intent intent = new Intent(this, SkipWebView.class);
                intent.putExtra("url", mUrl);
                intent.putExtra("title", "本阶段排名");
                startActivity(intent);
            } else {
                if (!TextUtils.isEmpty(mCid)) {
                    Intent intent2 = new Intent(this, RankDailyActivity.class);
                    intent2.putExtra("cid", mCid);
                    intent2.putExtra("sid", mSid);
                    intent2.putExtra("gid", mGid);
                    intent2.putExtra("type", 1);
                    startActivity(intent2);
                } else {//跳排名页面
                    Intent intent2 = new Intent(this, RankActivity.class);
                    intent2.putExtra("job_id", job_id);
                    startActivity(intent2);
                }
            }
        }
    }

    @OnClick(R.id.tv_start_answer)
    public void onClickAnswer() {
        // Answer mode for the next DoExamActivity launch; each mode uses its own request code (1
        // work, 2 exam, 3 competition) so onActivityResult reloads the right catalog.
        DoExamActivity.type = "1";
        DoExamActivity.job_status = 0;
        if (mModel == MODEL_WORK) { //作业 的开始答题按钮点击事件
            if (mWorkDetailBean != null) {
                Intent intent = new Intent(this, DoExamActivity.class);
                intent.putExtra("model", MODEL_WORK);
                intent.putExtra("detail", mWorkDetailBean);
                intent.putExtra("job_id", job_id);
                intent.putExtra("stu_job_id", stu_job_id);
                intent.putExtra("quiz_type", quiz_type);
                intent.putExtra("allowTime", allowTime);
                intent.putExtra("quiz_id", quiz_id);
                startActivityForResult(intent, 1);
            }
        } else if (mModel == MODEL_EXAM) {//考试 的开始答题按钮点击事件
            if (mExamData != null) {
                // Exam launches also set this global, which the work and competition branches
                // leave unchanged.
                GlobalParams.isWorkType = 1;//如果是考试页面，设置一下全局变量
                Intent intent = new Intent(this, DoExamActivity.class);
                intent.putExtra("model", MODEL_EXAM);
                intent.putExtra("quiz_id", quiz_id);
                intent.putExtra("detail", eaxm2WorkDetail(mExamData, false));
                intent.putExtra("quiz_type", quiz_type);
                intent.putExtra("unitid", unitid);
                intent.putExtra("practice_id", bookid + "");
                startActivityForResult(intent, 2);
            }
        } else if (mModel == MODEL_COMPETITION) {
            if (mWorkDetailBean != null) {
                Intent intent = new Intent(this, DoExamActivity.class);
                intent.putExtra("model", MODEL_COMPETITION);
                intent.putExtra("detail", mWorkDetailBean);
                intent.putExtra("job_id", job_id);
                intent.putExtra("stu_job_id", stu_job_id);
                intent.putExtra("quiz_type", quiz_type);
                intent.putExtra("allowTime", allowTime);
                intent.putExtra("quiz_id", quiz_id);
                startActivityForResult(intent, 3);
            }
        }
    }

    //预览
    @OnClick(R.id.tv_start_preview)
    public void onClickPreview() {
        // Preview mode by default; an expired work job is opened read-only with job_status 1 and
        // its own type value.
        DoExamActivity.type = "0";
        if (mModel == MODEL_WORK) { //作业 的预览按钮
            if (mWorkDetailBean != null) {
                if (expired) {//过期了后 仅仅可以查看
                    DoExamActivity.job_status = 1;
                    DoExamActivity.type = "110";
                } else {
                    DoExamActivity.job_status = 0;
                }
                Intent intent = new Intent(this, DoExamActivity.class);
                intent.putExtra("model", MODEL_WORK);
                intent.putExtra("detail", mWorkDetailBean);
                intent.putExtra("job_id", job_id);
                intent.putExtra("stu_job_id", stu_job_id);
                intent.putExtra("quiz_type", quiz_type);
                intent.putExtra("allowTime", allowTime);
                intent.putExtra("quiz_id", quiz_id);
                startActivityForResult(intent, 1);
            }
        } else if (mModel == MODEL_EXAM) {//考试 的预览按钮
            if (mExamData != null) {
                DoExamActivity.job_status = 0;
                GlobalParams.isWorkType = 1;//如果是考试页面，设置一下全局变量
                Intent intent = new Intent(this, DoExamActivity.class);
                intent.putExtra("model", MODEL_EXAM);
                intent.putExtra("quiz_id", quiz_id);
                intent.putExtra("detail", eaxm2WorkDetail(mExamData, false));
                intent.putExtra("quiz_type", quiz_type);
                intent.putExtra("unitid", unitid);
                intent.putExtra("practice_id", bookid + "");
                startActivityForResult(intent, 2);
            }
        } else if (mModel == MODEL_COMPETITION) {
            if (mWorkDetailBean != null) {
                DoExamActivity.job_status = 0;
                Intent intent = new Intent(this, DoExamActivity.class);
                intent.putExtra("model", MODEL_COMPETITION);
                intent.putExtra("detail", mWorkDetailBean);
                intent.putExtra("job_id", job_id);
                intent.putExtra("stu_job_id", stu_job_id);
                intent.putExtra("quiz_type", quiz_type);
                intent.putExtra("allowTime", allowTime);
                intent.putExtra("quiz_id", quiz_id);
                startActivityForResult(intent, 3);
            }
        }
    }

    /**
     * 把测试结果转换为作业测评数据模型用于传递
     */
    private WorkDetailBean eaxm2WorkDetail(ExamBarCatalogBean.DataBean exam, boolean result) {
        // Besides building the bean, this rebuilds quiz_type from the exam, so callers must read
        // quiz_type afterwards.
        quiz_type.clear();
        WorkDetailBean bean = new WorkDetailBean();
        List<WorkDetailBean.DataEntity> datas = new ArrayList<>();
        // Converts only the first lesson: each quiz becomes a DataEntity and each sentence a
        // ListEntity, with quiz and sentence ids parsed as numbers, so non-numeric ids throw
        // NumberFormatException.
        for (int i = 0; i < exam.getLesson_list().get(0).getQuiz_list().size(); i++) {//按照Quiz_type类型分类放置
            quiz_type.add(exam.getLesson_list().get(0).getQuiz_list().get(i).getQuiz_type());
            WorkDetailBean.DataEntity data = new WorkDetailBean.DataEntity();
            ExamBarCatalogBean.DataBean.LessonListBean.QuizListBean quiz_list = exam.getLesson_list().get(0).getQuiz_list().get(i);
            data.setQuiz_id(Integer.parseInt(quiz_list.getQuiz_id()));
            data.setScore_proportion(quiz_list.getUnit_score());
            data.setName(quiz_list.getQuiz_name());
            data.setQuiz_type(quiz_list.getQuiz_type());
            data.setClick_number(quiz_list.getClick_number());
            data.setDescription(quiz_list.getDescription());
            data.setVideoPath(quiz_list.getMp4());
            data.setHomework_quiz_id(Integer.parseInt(quiz_list.getQuiz_id()));
            ArrayList<WorkDetailBean.DataEntity.ListEntity> dataEntities = new ArrayList<>();
            for (int j = 0; j < exam.getLesson_list().get(0).getQuiz_list().get(i).getSentence_list().size(); j++) {
                ExamBarCatalogBean.DataBean.LessonListBean.QuizListBean.SentenceListBean sentence_list = quiz_list.getSentence_list().get(j);
                WorkDetailBean.DataEntity.ListEntity listEntity = new WorkDetailBean.DataEntity.ListEntity();
                listEntity.setSentence_id(Long.parseLong(sentence_list.getSentence_id()));
                listEntity.setAnswer(sentence_list.getAnswer());
                listEntity.setEn(sentence_list.getEn());
                listEntity.setStu_mp3(sentence_list.getStu_mp3());
                // Video start and end are set only when present, so empty times keep the
                // ListEntity defaults.
                if (!TextUtils.isEmpty(sentence_list.getMp4_start_time())) {
                    listEntity.setVideo_start(Integer.parseInt(sentence_list.getMp4_start_time()));
                }
                if (!TextUtils.isEmpty(sentence_list.getMp4_end_time())) {
                    listEntity.setVideo_end(Integer.parseInt(sentence_list.getMp4_end_time()));
                }
                // Both the homework quiz id and the quiz id come from the sentence's quiz_id.
                listEntity.setHw_quiz_id(Long.parseLong(sentence_list.getQuiz_id()));
                listEntity.setQuiz_id(Long.parseLong(sentence_list.getQuiz_id()));
                // Scores are copied only for review; a fresh attempt gets an empty words_score.
                if (result) {
                    listEntity.setAccuracy(sentence_list.getAccuracy());
                    listEntity.setFluency(sentence_list.getFluency());
                    listEntity.setIntegrity(sentence_list.getIntegrity());
                    listEntity.setWords_score(sentence_list.getWords_score() + "");
                    if (TextUtils.isEmpty(sentence_list.getDuration())) {
                        listEntity.setSeconds(0);
                    } else {
                        listEntity.setSeconds(Integer.parseInt(sentence_list.getDuration()));
                    }
                    // Student score prefers score, then stu_score, then 0; e.g. an empty score
                    // with stu_score "7.5" gives 7.5.
                    if (!TextUtils.isEmpty(sentence_list.getScore())) {
                        listEntity.setStu_score(Double.parseDouble(sentence_list.getScore()));
                    } else if (!TextUtils.isEmpty(sentence_list.getStu_score())) {
                        listEntity.setStu_score(Double.parseDouble(sentence_list.getStu_score()));
                    } else {
                        listEntity.setStu_score(0);
                    }
                } else {
                    listEntity.setWords_score("");
                }
                listEntity.setImages(sentence_list.getImg_path());
                listEntity.setMp3(sentence_list.getMp3());
                dataEntities.add(listEntity);
            }
            data.setList(dataEntities);
            datas.add(data);
        }
        bean.setData(datas);
        return bean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return reloads; a cancelled return leaves the screen as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                mPresenter.getWorkCatalog(job_id, stu_job_id);
            } else if (requestCode == 2) {
                mPresenter.getExamCatalog("" + bookid, "" + unitid);
            } else if (requestCode == 3) {
                mPresenter.getCompetitionCatalog(mCid, mSid, mGid);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_catalog;
    }
}
