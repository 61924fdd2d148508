/*
 * Shows the outline of a test paper and starts DoExamActivity to preview, answer, review or
 * analyse it. toStart picks a mode: with a unitid extra it requests an exam-set catalog and an
 * engine choice; otherwise it requests the catalog and detail of the homework named by job_id.
 * onSuccess finishes each request by its request code. Attempts report back as EventBus Bundle
 * events to onEventMainThread, which rewrites the header and can rebuild detail from the local
 * database. setBaseData must run before setDetail, which reads the parts it leaves in
 * listPartBean. Several static fields set here keep their values after the activity ends.
 */
package me.mirotix.talk.android.phone.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.DFHT.base.BaseBean;
import com.DFHT.utils.UIUtils;
import com.DFHT.voiceengine.OnSpeechEngineLoaded;
import com.alibaba.fastjson.JSON;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.mirotix.talk.android.phone.GlobalParams;
import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.adapter.ExamBarCatalogAdapter;
import me.mirotix.talk.android.phone.adapter.ExamCatalogAdapter;
import me.mirotix.talk.android.phone.bean.ChooseengineBean;
import me.mirotix.talk.android.phone.bean.ExamBarCatalogBean;
import me.mirotix.talk.android.phone.bean.ExerciseDeadlsBean;
import me.mirotix.talk.android.phone.bean.HomeWorkCatlogBean;
import me.mirotix.talk.android.phone.bean.HomeWorkCatlogEntity;
import me.mirotix.talk.android.phone.bean.HomeWorkCatlogQuiz;
import me.mirotix.talk.android.phone.bean.LoginBean;
import me.mirotix.talk.android.phone.bean.SubmitBean;
import me.mirotix.talk.android.phone.dao.Quiz;
import me.mirotix.talk.android.phone.db.bean.CentenceBean;
import me.mirotix.talk.android.phone.db.bean.LessonBean;
import me.mirotix.talk.android.phone.db.bean.PartBean;
import me.mirotix.talk.android.phone.db.bean.UnitBean;
import me.mirotix.talk.android.phone.db.mdao.MCentenceDao;
import me.mirotix.talk.android.phone.db.mdao.MLessonDao;
import me.mirotix.talk.android.phone.db.mdao.MPartDao;
import me.mirotix.talk.android.phone.db.mdao.MUnitDao;
import me.mirotix.talk.android.phone.fragment.StudentWorkFragment;
import me.mirotix.talk.android.phone.greendao.bean.BestSentenceBean;
import me.mirotix.talk.android.phone.middle.ExamBookUnitMiddle;
import me.mirotix.talk.android.phone.middle.WorkCatalogMiddle;
import me.mirotix.talk.android.phone.utils.DetailNew;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.UserUtil;
import me.mirotix.talk.android.phone.utils.WorkCatalogUtils;
import me.mirotix.talk.android.phone.view.GoodScrollview;
import me.mirotix.talk.android.phone.view.MyScrollList;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngCreateUtils;

/**
 * Package:me.mirotix.talk.android.phone.activity
 * Description:内容目录页面
 */
public class ExamCatalogActivity extends BaseAppCompatActivity implements OnSpeechEngineLoaded {
    @Bind(R.id.listview)
    MyScrollList listView;
    @Bind(R.id.description)
    TextView description;
    @Bind(R.id.tv_yulan)
    TextView tv_yulan;
    @Bind(R.id.tv_start_answer)
    TextView tvStartAnswer;
    @Bind(R.id.tv_start_preview)
    TextView tvStartPreview;
    @Bind(R.id.ll_shuoming)
    LinearLayout llShuoming;
    @Bind(R.id.catalog_result_scrollView)
    GoodScrollview catalog_result_scrollView;
    @Bind(R.id.bigtitle)
    TextView bigtitle; //大标题
    @Bind(R.id.commit_score)
    TextView commit_score;
    @Bind(R.id.tv_upload)
    TextView tvUpload;
    @Bind(R.id.commit_time)
    TextView commit_time;
    /**
     * Bound as a plain View rather than a widget type; toStart only changes its background.
     */
    @Bind(R.id.catalog_title)
    View catalog_result_title;
    @Bind(R.id.ll_baok)
    LinearLayout ll_baok;
    @Bind(R.id.linear_commit_time)
    LinearLayout linear_commit_time;
    @Bind(R.id.spend_time)
    TextView spend_time;
    @Bind(R.id.tv_desc_score)
    TextView tv_desc_score;
    @Bind(R.id.title_tv)
    TextView title_tv;
    /**
     * Bound to R.id.more. Its label is set to "更多设置" or "该教辅目录" by the upload and result paths.
     */
    @Bind(R.id.more)
    TextView tv_more;
    @Bind(R.id.tv_best_socre)
    TextView tvBestScore; //历史最高分
    @Bind(R.id.tv_scre_time)
    TextView tvScoreTime; //最近提交时间
    @Bind(R.id.tv_refuel)
    TextView tv_refuel;
    @Bind(R.id.tv_look_answer)
    TextView tv_look_answer;
    @Bind(R.id.tv_des)
    TextView tv_des;
    @Bind(R.id.catalog_result)
    RelativeLayout catalog_result;
    @Bind(R.id.title_right)
    RelativeLayout title_right;
    @Bind(R.id.iv_evaluated)
    ImageView iv_evaluated;
    @Bind(R.id.ll_head)
    RelativeLayout mLlHead;
    @Bind(R.id.iv_head)
    ImageView mIvHead;
    @Bind(R.id.tv_deail)
    TextView mTvDeail;
    @Bind(R.id.tv_gx)
    TextView mTvGx;
    @Bind(R.id.goback)
    ImageView goback;

    /**
     * Shared request helper for the homework catalog, homework detail and upload calls; their
     * results come back through onSuccess.
     */
    private WorkCatalogMiddle middle;
    /**
     * Receives adapterList and listPartBean by reference. Those two lists must therefore be
     * cleared and refilled in place, never reassigned, for the list view to follow them.
     */
    private ExamCatalogAdapter adapter;
    private String taskExplain;//任务描述
    /**
     * Title taken from the homework entity; when it is empty, setTitleName hides the big title.
     */
    private String taskName;
    private LoginBean.DataEntity uerInfo;
    private List<Quiz> adapterList;
    /**
     * Running total of student scores. addDirectoryDB sets it from the homework score, the code
     * 180 branch resets and re-sums it, setDetail adds to it and getExreciseDataMap overwrites it.
     */
    private double taskNum;
    /**
     * Total time from the homework entity, formatted for display by setHeadLayout.
     */
    private long taskTime;
    /**
     * Extras bundle from the launching screen. It is null in exam-set mode, where job_id and
     * stu_job_id stay unset.
     */
    private Bundle data;
    private String job_id;  //记录进来的是哪一个作业
    private String book_id;
    /**
     * Id of the quiz or part whose type is "video dubbing"; when several match, the last one
     * scanned wins. It is sent to DoExamActivity as quiz_id.
     */
    private long quiz_id;
    private String TAG = getClass().getSimpleName();
    /**
     * One entry per quiz or part, in the same order as the DetailNew data list. Every builder
     * clears it before refilling, so the two stay aligned.
     */
    private ArrayList<String> quiz_type = new ArrayList<>();
    private boolean isDone;
    /**
     * Homework commit time. When it is non-null, VIP headers also show the result panel in
     * setHeadLayout.
     */
    private String sumit_time;
    private long stu_job_id;//homeworkid
    String comment; //评语
    /**
     * Taken from the extras bundle, and 0 when the bundle is absent. A value of 100 selects the
     * finished branches in lookAnser and setHeadLayout.
     */
    private int percent;  //是否完成练习
    /**
     * Static and held in seconds, rounded from the milliseconds reported to onEventMainThread. It
     * is read by the upload map and by the code 711 branch.
     */
    private static long spendtime = 0;
    /**
     * Read from the intent. When true, addDirectoryDB replaces the usual header with the comment
     * view and a single view-paper button.
     */
    private boolean evaluated; //是否集体让教师评阅过
    private String practice_id;//练习id
    /**
     * -1 selects homework mode. Any other value is the exam-set unit used for local database
     * lookups, the once-only preview flag and rank requests.
     */
    private Long unitid;
    private ExamBarCatalogAdapter adapter_new;
    /**
     * Exam-set catalog from the code 114 response; setDetail_new reads it, so it must be set
     * before an exam-set launch.
     */
    private ExamBarCatalogBean bean1;

    /**
     * Holds an absolute deadline in epoch milliseconds: now plus allowTime or previewTime minutes.
     * For example, 45 minutes gives now + 2,700,000.
     */
    public static Long daojishi = 0L; //获取倒计时时间，如果是0,不计时，否则计时
    private boolean isGame;
    private MUnitDao unitDao;
    private List<PartBean> listPartBean = new ArrayList<>();
    private MCentenceDao centenceDao;
    private List<CentenceBean> centences = new ArrayList<>();
    /**
     * Static mode string set just before each launch of DoExamActivity. The preview button sets
     * "0", start answer sets "1", the analysis paths set "2", and the view-paper branch sets
     * "110".
     */
    public static String type = "10";
    /**
     * Minutes allowed for answering. It is a Long, so it stays null until setBaseData or a code 70
     * or 114 response sets it.
     */
    private Long allowTime;//答题时间
    /**
     * Result kind from the last event bundle's "type" value. It stays 10 until a result arrives.
     */
    int backType = 10;
    /**
     * Index into the full unit list, used by setBaseData when the source extra is not "download";
     * -1 when the extra is absent.
     */
    private int pos;
    private int subject;
    /**
     * Paper handed to DoExamActivity. It is replaced by setDetail or by a code 180 response, and
     * is null until one of them runs.
     */
    private DetailNew detail;
    /**
     * Static list holding one BestSentenceBean per sentence, in part order. Only setDetail adds to
     * it; getExreciseDataMap reads it to build the upload.
     */
    public static List<BestSentenceBean> submitTask = new ArrayList<>();
    /**
     * Static list that setDetail clears and refills with every local sentence. After a successful
     * upload, the code 711 branch passes it to clearSentenceData.
     */
    public static List<CentenceBean> centencesAll = new ArrayList<>();
    //听音次数
    private int linsNun;

    //时间限制
    public static int timeLimit;
    //答题次数
    public static int numLimit;

    private int totalTime;

    private DetailChangeReceiver detailChangeReceiver;

    /**
     * Textbook id. It is parsed from the "bookid" extra in exam-set mode, replaced by the last
     * part's textbook id in setDetail, and sent with catalog and rank requests.
     */
    private int bookid;

    //是否是vip账号
    public static boolean isVip = false;

    /**
     * -1 until a code 60 response with status 1 or 2 supplies a value. creatEngine treats 1 as
     * engine 1 and every other value, -1 included, as engine 0.
     */
    private int voiceEngineOption = -1; //英软引擎 0 思必驰 1
    /**
     * Only the analysis button sets this to true, and start answer sets it back to false.
     * setDetail_new copies per-sentence scores only while it is true.
     */
    private boolean isHK;//是否查看答题分析


    //做题预览时间
    private int previewTime = 10;

    private int mImageViewHeight;

    /**
     * Sum of the part score proportions, i.e. the paper's total. setDetail resets it; the code 180
     * branch adds to it.
     */
    private double scoreAll;
    public static boolean mIsDrill = false;
    int lookExre = 10;//用来记录是否有评分

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_catalog;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void toStart() {
        tvStartPreview.setBackgroundResource(R.drawable.bg_exam_catalog_look_shap);
        tvStartAnswer.setBackgroundResource(R.drawable.bg_exam_catalog_start_shap);
        tvStartAnswer.setTextColor(getResources().getColor(R.color.white));
        catalog_result_title.setBackgroundResource(R.color.green);
        tvUpload.setBackgroundResource(R.drawable.btn_green_shap);
        tvUpload.setBackgroundResource(R.drawable.btn_green_shap);
        // Registered here and unregistered in onDestroy. onEventMainThread receives result bundles
        // only while this registration lasts.
        EventBus.getDefault().register(this);
        middle = new WorkCatalogMiddle(this, this);
        unitDao = new MUnitDao(this);
        centenceDao = new MCentenceDao(this);
        adapterList = new ArrayList<>();
        adapter = new ExamCatalogAdapter(this, adapterList, listPartBean);
        uerInfo = UserUtil.getUerInfo(this);
        data = getIntent().getBundleExtra("data");

        // Becomes -1 when the extra is absent, which selects homework mode below.
        unitid = getIntent().getLongExtra("unitid", -1);

        pos = getIntent().getIntExtra("pos", -1);

        subject = getIntent().getIntExtra("subject", -1);


        // A missing practice_id becomes an empty string, so the upload map never carries null for
        // exercise_id.
        practice_id = getIntent().getStringExtra("practice_id") == null ? "" : getIntent().getStringExtra("practice_id");
        evaluated = getIntent().getBooleanExtra("evaluated", false);
        isGame = getIntent().getBooleanExtra("isgame", false);
        if (data != null) {
            tvUpload.setText("查看排名");
            isDone = data.getBoolean("isdone");
            job_id = data.getString("job_id");
            // The stu_job_id extra is a string. Long.valueOf throws if it is missing or not a
            // number, so the bundle must carry it.
            stu_job_id = Long.valueOf(data.getString("stu_job_id"));
            percent = data.getInt("percent");
            // isvip and isdrill write static fields, so their values stay after this activity ends
            // until another bundle overwrites them.
            isVip = data.getBoolean("isvip", false);
            mIsDrill = data.getBoolean("isdrill", false);
        }


        // Exam-set mode. bookid arrives as a string and is parsed to int, throwing if it is
        // missing or non-numeric. onSuccess handles the ExamBarCatalogBean under code 114 and the
        // ChooseengineBean under code 60.
        if (unitid != -1) {
            //去网络获取题库
            showMyprogressDialog();
            listView.setAdapter(adapter);
            bookid = Integer.parseInt(getIntent().getStringExtra("bookid"));
            title_tv.setText("考试目录");
            new ExamBookUnitMiddle(this, this).getExamCatalog(bookid + "", unitid + "");
            new WorkCatalogMiddle(this, this).sendEngCreate(4);

        } else {
            showMyprogressDialog();
            // Homework mode. onSuccess handles the catalog as a HomeWorkCatlogBean under code 70
            // and the detail as a DetailNew under code 180; both requests need job_id and
            // stu_job_id from the bundle.
            middle.getWorkCatalog(uerInfo.getUid(), job_id, stu_job_id, 3);//请求考试目录
            middle.getTaskNewDetail(uerInfo.getUid(), stu_job_id, job_id);
            // The static job_status left by StudentWorkFragment decides whether the page is titled
            // as a result page or as a catalog.
            if (StudentWorkFragment.job_status == 1) {
                title_tv.setText("作业结果");
            } else {
                title_tv.setText("测试题目录");
            }
        }
        goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Runs last because it reads percent and mIsDrill, which the bundle branch above may have
        // just set. In exam-set mode percent stays 0, while mIsDrill keeps its static value.
        lookAnser();
    }

    private int getStatusBarHeight() {
        int result = 0;
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        result = resources.getDimensionPixelOffset(resourceId);
        return result;
    }


    /**
     * Only drill homework changes the layout here, and both drill cases hide the commit time row.
     * A finished drill (percent 100) shows the look-answer button; an unfinished drill shows the
     * tv_des text instead. For a finished drill, the listener set here replaces the one the binder
     * attached. The button then opens the analysis with the current detail, not the rank page from
     * onViewClicked.
     */
    private void lookAnser() {
        if (percent == 100 && mIsDrill) {
            tv_refuel.setVisibility(View.VISIBLE);
            tv_look_answer.setVisibility(View.VISIBLE);
            linear_commit_time.setVisibility(View.GONE);
            tv_look_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the job as finished and the mode as "2" before launching. detail is
                    // whatever the code 180 response left, or null if that response has not
                    // arrived.
                    StudentWorkFragment.job_status = 1;
                    type = "2";
                    goToDoWorkActivity(detail);

                }
            });
        } else if (mIsDrill) {
            tv_refuel.setVisibility(View.VISIBLE);
            tv_des.setVisibility(View.VISIBLE);
            linear_commit_time.setVisibility(View.GONE);
        }
    }

    //本地预览数据设置
    private void initData() {
        setBaseData(pos);
        listView.setAdapter(adapter);
        taskName = listPartBean.get(0).getLessonBean().getUnitBean().getUnit_name();
        setTitleName();
        setDetail();

    }

    /**
     * ENGINE_CHOOSE stores the chosen engine plus one, with 0 meaning none chosen yet: engine 1 is
     * stored as 1 and engine 0 as 2. Game mode always recomputes from voiceEngineOption; otherwise
     * a stored choice is reused. Example: with ENGINE_CHOOSE 0 and voiceEngineOption -1, engine is
     * 0 and ENGINE_CHOOSE becomes 2. A later non-game call then keeps engine 0 even if
     * voiceEngineOption has become 1.
     */
    private void creatEngine() {
        if (isGame) {
            int engine = voiceEngineOption == 1 ? 1 : 0;

            if (engine == 1) {
                VoiceEngCreateUtils.ENGINE_CHOOSE = 1;
            } else {
                VoiceEngCreateUtils.ENGINE_CHOOSE = 2;
            }

            VoiceEngCreateUtils.createEnginAndAIRecorder(this, engine);
        } else {
            //音频处理
            int engine = 0;
            if (VoiceEngCreateUtils.ENGINE_CHOOSE == 0) {
                engine = voiceEngineOption == 1 ? 1 : 0;

                if (engine == 1) {
                    VoiceEngCreateUtils.ENGINE_CHOOSE = 1;
                } else {
                    VoiceEngCreateUtils.ENGINE_CHOOSE = 2;
                }
            } else if (VoiceEngCreateUtils.ENGINE_CHOOSE == 1) {
                engine = 1;
            } else if (VoiceEngCreateUtils.ENGINE_CHOOSE == 2) {
                // A stored value of 2 maps back to engine 0; any value other than 0, 1 or 2 also
                // leaves engine at 0.
                engine = 0;
            }
            VoiceEngCreateUtils.createEnginAndAIRecorder(this, engine);
        }
    }

    //全考试卷Detail
    private DetailNew setDetail_new() {

        quiz_type.clear();

        DetailNew detail = new DetailNew();

        ArrayList<DetailNew.DataEntity> data = new ArrayList<>();

        for (int i = 0; i < bean1.getData().getLesson_list().get(0).getQuiz_list().size(); i++) {
            quiz_type.add(bean1.getData().getLesson_list().get(0).getQuiz_list().get(i).getQuiz_type());

            DetailNew.DataEntity dataEntity = new DetailNew.DataEntity();

            ExamBarCatalogBean.DataBean.LessonListBean.QuizListBean quizsBean = bean1.getData().getLesson_list().get(0).getQuiz_list().get(i);

            // For exam sets, the same parsed id serves as both quiz_id and homework_quiz_id.
            dataEntity.setQuiz_id(Integer.parseInt(quizsBean.getQuiz_id()));

            dataEntity.setScore_proportion(quizsBean.getUnit_score());
            dataEntity.setName(quizsBean.getQuiz_name());
            dataEntity.setQuiz_type(quizsBean.getQuiz_type());
            dataEntity.setClick_number(quizsBean.getClick_number());
            dataEntity.setDescription(quizsBean.getDescription());
            dataEntity.setVideoPath(quizsBean.getMp4());
            dataEntity.setHomework_quiz_id(Integer.parseInt(quizsBean.getQuiz_id()));

            ArrayList<DetailNew.DataEntity.ListEntity> listEntities = new ArrayList<>();

            for (int k = 0; k < bean1.getData().getLesson_list().get(0).getQuiz_list().get(i).getSentence_list().size(); k++) {
                ExamBarCatalogBean.DataBean.LessonListBean.QuizListBean.SentenceListBean sentenceListBean = quizsBean.getSentence_list().get(k);
                DetailNew.DataEntity.ListEntity listEntity = new DetailNew.DataEntity.ListEntity();
                listEntity.setSentence_id(Long.parseLong(sentenceListBean.getSentence_id()));
                listEntity.setAnswer(sentenceListBean.getAnswer());
                listEntity.setEn(sentenceListBean.getEn());
                listEntity.setStu_mp3(sentenceListBean.getStu_mp3());

                // Each sentence carries its own quiz_id string, which is used for both its
                // hw_quiz_id and its quiz_id.
                listEntity.setHw_quiz_id(Long.parseLong(sentenceListBean.getQuiz_id()));
                listEntity.setQuiz_id(Long.parseLong(sentenceListBean.getQuiz_id()));

                // Scores and timing are copied only for the analysis view. An empty duration
                // becomes 0 seconds.
                if (isHK) {
                    listEntity.setAccuracy(sentenceListBean.getAccuracy());
                    listEntity.setFluency(sentenceListBean.getFluency());
                    listEntity.setIntegrity(sentenceListBean.getIntegrity());
                    listEntity.setWords_score(sentenceListBean.getWords_score() + "");
                    if (TextUtils.isEmpty(sentenceListBean.getDuration())) {
                        listEntity.setSeconds(0);
                    } else {
                        listEntity.setSeconds(Integer.parseInt(sentenceListBean.getDuration()));
                    }
                    Log.i("msg==>>>", JSON.toJSONString(sentenceListBean.getScore()));
                    // The score falls back in order: score, then stu_score, then 0.0. For example,
                    // an empty score with stu_score "7.5" gives 7.5.
                    if (!TextUtils.isEmpty(sentenceListBean.getScore()))
                        listEntity.setStu_score(Double.parseDouble(sentenceListBean.getScore()));
                    else {
                        if (!TextUtils.isEmpty(sentenceListBean.getStu_score())) {
                            listEntity.setStu_score(Double.parseDouble(sentenceListBean.getStu_score()));
                        } else {
                            listEntity.setStu_score(0.0);
                        }
                    }
                } else //不提交分数
                {
                    // Outside analysis, words_score is an empty string and no student score is set
                    // on the entry.
                    listEntity.setWords_score("");
                }


                listEntity.setImages(sentenceListBean.getImg_path());
                listEntity.setMp3(sentenceListBean.getMp3());
                listEntities.add(listEntity);
            }
            dataEntity.setList(listEntities);
            data.add(dataEntity);
        }
        detail.setData(data);
        return detail;
    }

    /**
     * Rebuilds detail from the local database for the parts setBaseData put in listPartBean, so
     * setBaseData must run first. It clears the shared lists and scoreAll first, so repeated calls
     * do not duplicate entries. submitTask ends up with one upload entry per sentence, in the same
     * order as the list entries. Each part needs at least one sentence, because its header values
     * are read from centences.get(0).
     */
    private void setDetail() {

        scoreAll = 0.0;
        quiz_type.clear();
        centencesAll.clear();
        submitTask.clear();

        List<DetailNew.DataEntity> data = new ArrayList<>();
        detail = new DetailNew();
        double stu_score;
        for (int i = 0; i < listPartBean.size(); i++) {

            // Reassigns the centences field to this part's sentences, so after the loop it holds
            // the last part's sentences.
            centences = centenceDao.getCentencesByPartId(listPartBean.get(i).getPart_id());
            centencesAll.addAll(centences);

            DetailNew.DataEntity dataEntity = new DetailNew.DataEntity();
            List<DetailNew.DataEntity.ListEntity> list = new ArrayList<>();


            for (int j = 0; j < centences.size(); j++) {

                BestSentenceBean bestSentenceBean = new BestSentenceBean();
                bestSentenceBean.setHw_quiz_id(centences.get(j).getPart_id());
                bestSentenceBean.setSentenceID(centences.get(j).getCentence_id());
                // A null stu_score counts as 0, both here and in the list entry and taskNum below.
                bestSentenceBean.setMyNumDouble(centences.get(j).getStu_score() == null ? 0 : centences.get(j).getStu_score());//总分数
                // stu_answer is kept as text here; getExreciseDataMap later parses it as a JSON
                // array of word scores.
                bestSentenceBean.setTextColor(centences.get(j).getStu_answer() + "");
                bestSentenceBean.setChishengNetAddress(centences.get(j).getUrl_current());//原始音
                bestSentenceBean.setMyVoiceTime(centences.get(j).getSeconds());
                bestSentenceBean.setMyAddress(centences.get(j).getMp3_url()); //我的录音
                bestSentenceBean.setPartID(centences.get(j).getPart_id());
                bestSentenceBean.setKeyword(centences.get(j).getKeyword());

                DetailNew.DataEntity.ListEntity listEntity = new DetailNew.DataEntity.ListEntity();
                listEntity.setAnswer(centences.get(j).getAnswer());
                listEntity.setEn(centences.get(j).getEnglish());
                // img_path holds several paths joined by '#', which are split into an array here.
                listEntity.setImages(centences.get(j).getImg_path().split("#"));
                listEntity.setSentence_id(centences.get(j).getCentence_id());

                listEntity.setMp3(centences.get(j).getUrl_exemple());
                listEntity.setQuiz_id(centences.get(j).getPart_id());
                listEntity.setWords_score(centences.get(j).getStu_answer() + "");
                listEntity.setSeconds(centences.get(j).getSeconds());
                listEntity.setCurrent_stu_seconds(centences.get(j).getSeconds());
                listEntity.setStu_mp3(centences.get(j).getMp3_url());
                listEntity.setCurrent_mp3(centences.get(j).getMp3_url());
                stu_score = centences.get(j).getStu_score() == null ? 0 : centences.get(j).getStu_score();
                listEntity.setStu_score(stu_score);
                listEntity.setKeyword(centences.get(j).getKeyword());
                taskNum += centences.get(j).getStu_score() == null ? 0 : centences.get(j).getStu_score();
                list.add(listEntity);
                submitTask.add(bestSentenceBean);
                listEntity.setVideo_end(centences.get(j).getVideo_end());
                listEntity.setVideo_start(centences.get(j).getVideo_start());
            }


            dataEntity.setList(list);
            // A linsNun of 0 means each part uses its own click_number. On the last part, linsNun
            // is then set to that part's value, so later calls without setBaseData in between give
            // every part that same count. Example: parts with click numbers 2 and 3 give "2" and
            // "3" on the first call and linsNun becomes 3. The next call then gives "3" to both
            // parts.
            if (linsNun == 0) {
                dataEntity.setClick_number(centences.get(0).getPartBean().getClick_number() + "");
                if (i == listPartBean.size() - 1) {
                    linsNun = centences.get(0).getPartBean().getClick_number();
                }
            } else {

                dataEntity.setClick_number(linsNun + "");
            }

            dataEntity.setDescription(centences.get(0).getPartBean().getDescription());
            dataEntity.setName(centences.get(0).getPartBean().getPart_name());
            double score_proportion;
            // When fractions_proportion is present, it overrides score_proportion for both the
            // total and the stored string. For example, 2.5 against 10 adds 2.5 to scoreAll and
            // stores "2.5".
            if (centences.get(0).getPartBean().getFractions_proportion() != null) {
                score_proportion = centences.get(0).getPartBean().getFractions_proportion();
            } else {
                score_proportion = centences.get(0).getPartBean().getScore_proportion();
            }
            scoreAll += score_proportion;
            if (centences.get(0).getPartBean().getFractions_proportion() != null) {
                dataEntity.setScore_proportion(centences.get(0).getPartBean().getFractions_proportion() + "");
            } else {
                dataEntity.setScore_proportion(centences.get(0).getPartBean().getScore_proportion() + "");
            }
            // The long part id is converted to an Integer through its string form; this throws if
            // the id is outside the int range.
            dataEntity.setHomework_quiz_id(Integer.valueOf(centences.get(0).getPartBean().getPart_id() + ""));
            quiz_type.add(centences.get(0).getPartBean().getQuiz_type());
            // For "video dubbing" parts, the part id becomes quiz_id and the part's video path
            // goes into the entity.
            if (centences.get(0).getPartBean().getQuiz_type().equals("video dubbing")) {
                quiz_id = centences.get(0).getPartBean().getPart_id();
                dataEntity.setVideoPath(centences.get(0).getPartBean().getVideo_path());
                centenceDao.getCentencesByPartId(centences.get(0).getPartBean().getPart_id());
            }
            // bookid ends up as the textbook id of the last part's unit.
            bookid = centences.get(0).getPartBean().getLessonBean().getUnitBean().getTextbook_id();

            data.add(dataEntity);
        }

        detail.setData(data);
        Log.e("detail", JSON.toJSONString(detail));
    }

    //跳转到排行页
    private void goToRankActivity() {

        Intent intent = new Intent(this, RankActivity.class);
        intent.putExtra("job_id", job_id);
        startActivity(intent);
    }

    /**
     * Loads the unit's limits from the local database into fields and static fields, then replaces
     * listPartBean with the parts of the unit's first lesson. The "source" extra picks the unit.
     * "download" looks it up by unitid; anything else takes the entry at pos in the full unit
     * list, so pos must then be a valid index. The unit must have at least one lesson.
     */
    private void setBaseData(int pos) {
        listPartBean.clear();
        List<UnitBean> exercises = new ArrayList<>();
        List<LessonBean> lessons = new ArrayList<>();
        exercises.addAll(unitDao.getAllData());


        UnitBean unitBean;
        if (getIntent().getStringExtra("source").equals("download"))//下载的题目
            unitBean = unitDao.getDataById(unitid);
        else //做过的题目
            unitBean = exercises.get(pos);
        allowTime = Long.valueOf(unitBean.getAllow_time());
        if (unitBean != null)
            previewTime = unitBean.getPreview_time_user();
        // A preview time of 0 falls back to 10 minutes.
        if (previewTime == 0) previewTime = 10;
        linsNun = unitBean.getListening_num();
        timeLimit = unitBean.getTime_unlimited();
        numLimit = unitBean.getNum_unlimited();
        totalTime = unitBean.getTotal_time();


        MLessonDao lessonDao = new MLessonDao(this);
        lessons.addAll(lessonDao.getLessonsByUnitid(unitBean.getUnit_id()));
        MPartDao partDao = new MPartDao(this);
        LessonBean lessonBean = lessons.get(0);
        listPartBean.addAll(partDao.getPartsByLessonid(lessonBean.getLesson_id()));
    }

    /**
     * Every result is first cast to BaseBean, so each response type handled below must extend it.
     * The scroll view returns to the top on every response, and the base class's onSuccess runs
     * after the switch.
     */
    @Override
    public void onSuccess(Object result, int requestCode) {
        BaseBean baseBean = (BaseBean) result;
        catalog_result_scrollView.scrollTo(0, 0);

        switch (requestCode) {
            // Code 70: homework catalog. The engine is created here only outside game mode, and
            // only when a choice is already stored.
            case 70:
                hideMyprogressDialog();
                addDirectoryDB(result);// 绑定作业目录
                listView.setAdapter(adapter);

                if (!isGame && VoiceEngCreateUtils.ENGINE_CHOOSE != 0)
                    creatEngine();

                break;
            // Code 180: homework detail. Each part's score_proportion string is parsed and added
            // to scoreAll, and each sentence score to taskNum. For example, proportions "40" and
            // "60" display as "100.0", because a double is concatenated.
            case 180:
                taskNum = 0.0;
                detail = (DetailNew) result;


                if (detail.getStatus() == 1) { //正常

                    for (int i = 0; i < detail.getData().size(); i++) {
                        scoreAll += Double.valueOf(detail.getData().get(i).getScore_proportion()); //总分
                        for (int g = 0; g < detail.getData().get(i).getList().size(); g++) {
                            taskNum += detail.getData().get(i).getList().get(g).getStu_score();
                        }
                    }

                    commit_time.setText(scoreAll + "");
                    tv_desc_score.setText("2.本次测评总分为" + scoreAll + "分。\n3.开始答题前有10分钟时间分别预览各个题型，也可以直接选择开始答题。");

                } else if (detail.getStatus() == 0) {
                    // Status 0 shows the server message; any other status changes nothing here.
                    UIUtils.showToastSafe(detail.getMsg());
                }

                break;
            case 60:
                Log.e("CHOOSEENGINE", JSON.toJSONString(result));
                ChooseengineBean bean = (ChooseengineBean) result;
                // Status 1 or 2 supplies the engine option. With any other status, the engine is
                // still created using the previous option.
                if (bean.getStatus() == 1 || bean.getStatus() == 2) {
                    voiceEngineOption = bean.getData().getEngine();
                }
                creatEngine();


                break;

            // Code 114: exam-set catalog, kept in bean1 for setDetail_new. An empty commit time
            // means there was no earlier submission, so the result panel stays hidden. Otherwise
            // the panel is filled, the buttons switch to analysis, ranking and answering, and
            // preview is hidden.
            case 114:
                hideMyprogressDialog();
                bean1 = (ExamBarCatalogBean) result;

                if (bean1.getStatus() == 1) {

                    allowTime = Long.valueOf(bean1.getData().getAllow_time());
                    if (TextUtils.isEmpty(bean1.getData().getCommit_time())) {
                        catalog_result.setVisibility(View.GONE); //最新提交时间
                    } else {
                        catalog_result.setVisibility(View.VISIBLE); //最新提交时间
                        commit_score.setText(bean1.getData().getScore());
                        if (TextUtils.isEmpty(bean1.getData().getTotal_time())) {
                            spend_time.setText(WorkCatalogUtils.getSpeendTimeStr("0"));
                        } else
                            spend_time.setText(WorkCatalogUtils.getSpeendTimeStr(String.valueOf(bean1.getData().getTotal_time())));

                        tvScoreTime.setVisibility(View.VISIBLE);
                        tvScoreTime.setText("最近提交时间：" + bean1.getData().getCommit_time());

                        tvUpload.setVisibility(View.VISIBLE);
                        tvUpload.setText("查看答题分析");


                        tv_look_answer.setVisibility(View.VISIBLE);
                        tv_look_answer.setText("查看排名");
                        tv_look_answer.setTextColor(getResources().getColor(R.color.black));
                        tv_look_answer.setBackgroundResource(R.drawable.bg_exam_catalog_look_shap);

                        description.setText("1.在规定时间内可以反复进行测试，答题后可以查看答题分析");
                        tv_desc_score.setVisibility(View.VISIBLE);
                        description.setVisibility(View.VISIBLE);
                        tv_desc_score.setText("2.本试卷总分为" + bean1.getData().getTotal_score() + "分");
                        llShuoming.setVisibility(View.VISIBLE);
                        tvStartAnswer.setVisibility(View.VISIBLE);
                        tvStartPreview.setVisibility(View.GONE);
                        bigtitle.setText(bean1.getData().getBook_name());
                    }


                    // listPartBean is refilled in place because the adapter holds the same list.
                    // The score proportion is parsed as a double and truncated, so "12.5" becomes
                    // 12.
                    listPartBean.clear();
                    for (int i = 0; i < bean1.getData().getLesson_list().get(0).getQuiz_list().size(); i++) {
                        ExamBarCatalogBean.DataBean.LessonListBean.QuizListBean listBean = bean1.getData().getLesson_list().get(0).getQuiz_list().get(i);
                        PartBean partBean = new PartBean();
                        partBean.setHomework_type(listBean.getHomework_type());
                        partBean.setPart_name(listBean.getQuiz_name());
                        partBean.setScore_proportion((int) Double.parseDouble(listBean.getScore_proportion()));
                        listPartBean.add(partBean);
                    }
                    adapter.notifyDataSetChanged();
                }


                break;
            // Code 711: upload result. On status 1 the page returns to its starting state. The
            // preview flag for unitid is reset to 0 so previewing is allowed again. The sentences
            // in centencesAll go to clearSentenceData, and setIsDone and setTotalTime receive 0
            // for this unit.
            case 711://提交数据返回值
                if (baseBean.getStatus() == 1) {
                    //更新目录
                    SubmitBean uploadBean = (SubmitBean) result;
                    setHeadLayoutGone(false);
                    catalog_result.setVisibility(View.VISIBLE);
                    tvStartAnswer.setText("开始答题");
                    PreferencesUtils.setIsOne("" + unitid, 0);
                    tvStartPreview.setText("开始预览");
                    if (PreferencesUtils.getUserInfo().getRole() == 1)
                        tvStartPreview.setBackgroundResource(R.drawable.bg_exam_catalog_look_teacher);
                    else
                        tvStartPreview.setBackgroundResource(R.drawable.bg_exam_catalog_look_shap);
                    tv_more.setText("更多设置");
                    tvUpload.setText("查看练习");
                    tvBestScore.setText("历史最高分:");

                    spend_time.setText(WorkCatalogUtils.getSpeendTimeStr(String.valueOf(spendtime)));
                    tvScoreTime.setText("最近提交时间:");

                    commit_time.setText(uploadBean.getData().getCommit_time());

                    centenceDao.clearSentenceData(centencesAll);
                    unitDao.setIsDone(unitid, 0);
                    unitDao.setTotalTime(unitid, 0);

                } else {
                    // On failure the server message is shown; the progress dialog is hidden in
                    // both cases.
                    Toast.makeText(this, baseBean.getMsg(), Toast.LENGTH_LONG).show();
                }
                hideMyprogressDialog();
                break;
            default:
                break;
        }

        super.onSuccess(result, requestCode);
    }

    private void setNetExerciseDate(ExerciseDeadlsBean exerciseDeadlsBean) {

        listPartBean.clear();
        quiz_type.clear();
        scoreAll = 0;

        List<DetailNew.DataEntity> data = new ArrayList<>();
        detail = new DetailNew();
        double stu_score = 0;
        double commitScore = 0;
        for (int i = 0; i < exerciseDeadlsBean.data.quizs.size(); i++) {

            DetailNew.DataEntity dataEntity = new DetailNew.DataEntity();
            List<DetailNew.DataEntity.ListEntity> list = new ArrayList<>();

            List<ExerciseDeadlsBean.DataBean.QuizListBean.SentenceListBean> sentenceListBean = exerciseDeadlsBean.data.quizs.get(i).sentence_list;

            for (int j = 0; j < sentenceListBean.size(); j++) {

                DetailNew.DataEntity.ListEntity listEntity = new DetailNew.DataEntity.ListEntity();


                listEntity.setAnswer(sentenceListBean.get(j).answer);
                listEntity.setEn(sentenceListBean.get(j).en);

                CentenceBean centenceBean = new CentenceBean();
                centenceBean.setCentence_id((long) sentenceListBean.get(j).sentence_id);

                centencesAll.add(centenceBean);

                listEntity.setImages(sentenceListBean.get(j).img_path.toString().replace("[", "").replace("]", "").split(","));
                listEntity.setSentence_id(sentenceListBean.get(j).sentence_id);
                listEntity.setMp3(sentenceListBean.get(j).mp3);
                listEntity.setQuiz_id(Long.valueOf(sentenceListBean.get(j).quiz_id));
                listEntity.setWords_score(sentenceListBean.get(j).words_score + "");
                listEntity.setSeconds(sentenceListBean.get(j).seconds);
                listEntity.setCurrent_stu_seconds(sentenceListBean.get(j).seconds);
                listEntity.setStu_mp3(sentenceListBean.get(j).stu_mp3);//我的录音
                listEntity.setCurrent_mp3(sentenceListBean.get(j).stu_mp3);//我的录音
                stu_score = Double.valueOf(sentenceListBean.get(j).stu_score == null ? "0" : sentenceListBean.get(j).stu_score);
                listEntity.setStu_score(stu_score);
                commitScore += stu_score;
                list.add(listEntity);
            }
            dataEntity.setList(list);

            dataEntity.setClick_number(exerciseDeadlsBean.data.quizs.get(i).click_number + "");
            dataEntity.setDescription(exerciseDeadlsBean.data.quizs.get(i).description);
            dataEntity.setName(exerciseDeadlsBean.data.quizs.get(i).quiz_name);
            double score_proportion = Double.valueOf(exerciseDeadlsBean.data.quizs.get(i).score_proportion);

            scoreAll += score_proportion;
            dataEntity.setScore_proportion(exerciseDeadlsBean.data.quizs.get(i).score_proportion + "");
            dataEntity.setHomework_quiz_id(exerciseDeadlsBean.data.quizs.get(i).quiz_id);
            quiz_type.add(exerciseDeadlsBean.data.quizs.get(i).quiz_type);
            if (exerciseDeadlsBean.data.quizs.get(i).quiz_type.equals("video dubbing"))
                quiz_id = exerciseDeadlsBean.data.quizs.get(i).quiz_id;

            data.add(dataEntity);

            //Part保存
            PartBean partBean = new PartBean();
            partBean.setPart_name(exerciseDeadlsBean.data.quizs.get(i).quiz_name);
            int indexOf = exerciseDeadlsBean.data.quizs.get(i).score_proportion.indexOf(".");

            if (indexOf != -1)
                Integer.valueOf(exerciseDeadlsBean.data.quizs.get(i).score_proportion.substring(0, indexOf)).intValue();
            else {
                Integer.valueOf(exerciseDeadlsBean.data.quizs.get(i).score_proportion).intValue();
            }
            partBean.setFractions_proportion(Double.valueOf(exerciseDeadlsBean.data.quizs.get(i).score_proportion));

            partBean.setHomework_type(exerciseDeadlsBean.data.quizs.get(i).homework_type);
            listPartBean.add(partBean);
            bookid = exerciseDeadlsBean.data.book_id;
        }


        taskName = exerciseDeadlsBean.data.unit_name;
        bigtitle.setText(String.valueOf(taskName));
        stu_job_id = 244881L;
        detail.setData(data);

        listView.setAdapter(adapter);

        setHeadLayoutGone(false);
        catalog_result.setVisibility(View.VISIBLE);
        tvStartAnswer.setText("开始答题");
        tv_more.setText("更多设置");
        tvUpload.setText("查看练习");
        backType = 2;
        allowTime = Long.valueOf("45");
        double max_score = Double.valueOf(exerciseDeadlsBean.data.max_score);
        max_score = Math.round(max_score * 10) / 10.0;
        tvBestScore.setText("历史最高分:");
        spend_time.setText(max_score + "");
        tvScoreTime.setText("最近提交时间:");
        commit_time.setText(exerciseDeadlsBean.data.commit_time);

        stu_score = Double.valueOf(commitScore);
        stu_score = Math.round(stu_score * 10) / 10.0;
        commit_score.setText(stu_score + "");
        tv_desc_score.setText("该测评总分为" + scoreAll + "分。");

        List<UnitBean> exercises = new ArrayList<>();
        exercises.addAll(unitDao.getAllData());
        UnitBean unitBean = exercises.get(pos);
        allowTime = Long.valueOf(unitBean.getAllow_time());
        previewTime = unitBean.getPreview_time_user();
        if (previewTime == 0)
            previewTime = 10;
        linsNun = unitBean.getListening_num();
        timeLimit = unitBean.getTime_unlimited();
        numLimit = unitBean.getNum_unlimited();
        totalTime = unitBean.getTotal_time();


    }

    @Override
    public void onFailed(int requestCode) {
        super.onFailed(requestCode);
    }

    /**
     * Starts DoExamActivity with the given detail and the current ids and limits; callers set
     * type, daojishi and job_status before calling. Passing DetailNew through putExtra requires it
     * to be Serializable or Parcelable.
     */
    public void goToDoWorkActivity(DetailNew myDetail) {
        Intent intenta = new Intent(this, DoExamActivity.class);
        intenta.putExtra("quiz_id", quiz_id);
        intenta.putExtra("detail", myDetail);
        intenta.putExtra("stu_job_id", stu_job_id);
        intenta.putExtra("quiz_type", quiz_type);
        intenta.putExtra("practice_id", practice_id);
        intenta.putExtra("unitid", unitid);
        intenta.putExtra("allowTime", allowTime);
        intenta.putExtra("job_id", job_id);
        intenta.putExtra("isdrill", mIsDrill);

        startActivity(intenta);
    }

    /**
     * Exam-set launch. setDetail_new runs on the line before quiz_type is attached, so the list is
     * already refilled for this paper. bookid travels as practice_id. Setting isWorkType to 1
     * steers the preview click and onResume to their exam-set branches.
     */
    public void goToDoWorkActivity_new() {
        GlobalParams.isWorkType = 1;
        Intent intenta = new Intent(this, DoExamActivity.class);
        intenta.putExtra("quiz_id", quiz_id);
        intenta.putExtra("detail", setDetail_new());
        intenta.putExtra("quiz_type", quiz_type);
        intenta.putExtra("unitid", unitid);
        intenta.putExtra("practice_id", bookid + "");
        startActivity(intenta);
    }


    /**
     * true shows the result panel and hides the instructions and both start buttons; false does
     * the reverse. Callers that want both visible pass false and then make catalog_result visible
     * again.
     */
    public void setHeadLayoutGone(boolean isGone) {
        if (isGone) {
            catalog_result.setVisibility(View.VISIBLE);
            llShuoming.setVisibility(View.GONE);
            tvStartAnswer.setVisibility(View.GONE);
            tvStartPreview.setVisibility(View.GONE);

        } else {

            catalog_result.setVisibility(View.GONE);
            llShuoming.setVisibility(View.VISIBLE);
            tvStartAnswer.setVisibility(View.VISIBLE);
            tvStartPreview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses which header parts show after the homework catalog loads. The choice depends on
     * job_status, isVip, percent and the once-only flags kept per job_id.
     */
    private void setHeadLayout() {

        // getSpeendTimeStr can return an empty string, which is shown as "0".
        String time = WorkCatalogUtils.getSpeendTimeStr(String.valueOf(taskTime));//0代表没传输回来，显示位空
        spend_time.setText(time.equals("") ? "0" : time);

        if (StudentWorkFragment.job_status == 1) {
            setHeadLayoutGone(true);
            tvStartPreview.setVisibility(View.VISIBLE);
            tvStartPreview.setText("查看试卷");
        } else {
            // VIP accounts always keep the instructions and start buttons. The result panel is
            // added when percent is non-zero or a submit time exists.
            if (isVip) {
                if (percent != 0) {
                    setHeadLayoutGone(false);
                    catalog_result.setVisibility(View.VISIBLE);
                    Log.e("isVip", percent + "====");
                } else {
                    setHeadLayoutGone(false);
                }
                if (sumit_time != null) {
                    setHeadLayoutGone(false);
                    catalog_result.setVisibility(View.VISIBLE);
                }

            } else {
                // Non-VIP accounts: percent 100 shows results only. A used answer attempt hides
                // both panels and the start buttons. Otherwise the instructions show, and a used
                // preview greys out the preview button.
                if (percent == 100) {
                    setHeadLayoutGone(true);
                } else {
                    if (PreferencesUtils.isAnserOne(job_id) != 0) {
                        setHeadLayoutGone(true);
                        catalog_result.setVisibility(View.GONE);
                    } else {
                        setHeadLayoutGone(false);
                        if (PreferencesUtils.isOne(job_id) != 0) {
                            tvStartPreview.setText("已预览");
                            tvStartPreview.setBackgroundResource(R.drawable.bg_exam_catalog_look_gay_shap);
                        }
                    }
                }
            }
        }
        setTitleName();
    }

    /**
     * An empty or null taskName makes the title INVISIBLE, so it still takes up its space in the
     * layout.
     */
    private void setTitleName() {
        if (!TextUtils.isEmpty(taskName)) {
            bigtitle.setVisibility(View.VISIBLE);
            bigtitle.setText(String.valueOf(taskName));
        } else {
            bigtitle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills adapterList and quiz_type with one Quiz per homework quiz, and fills the header from
     * the homework entity. Both lists are cleared even when getData is null; the list then shows
     * empty once onSuccess sets the adapter.
     */
    private void addDirectoryDB(Object result) { //获取作业详情数据 和目录一共获取到

        adapterList.clear();
        quiz_type.clear();
        HomeWorkCatlogBean bean = (HomeWorkCatlogBean) result;
        if (bean.getData() != null) {
            comment = bean.getData().getHomework().getComment();

            if (bean != null && bean.getStatus() == 1) {
                List<HomeWorkCatlogQuiz> quizs = bean.getData().getHomework().getQuizs();
                HomeWorkCatlogEntity homework = bean.getData().getHomework();
                taskExplain = homework.getDescription();
                taskName = homework.getTitle();
                taskTime = homework.getTotal_time();
                taskNum = Double.valueOf(homework.getScore());
                sumit_time = homework.getCommit_time();
                double score = Double.valueOf(taskNum);
                // Rounds to one decimal for display: 87.46 becomes 874.6, rounds to 875, and shows
                // as 87.5.
                score = Math.round(score * 10) / 10.0;
                commit_score.setText(score + "");
                allowTime = Long.valueOf(homework.getAllow_time());
                description.setText("1.本次测评总时间为" + homework.getAllow_time() + "分钟");
                for (int i = 0; i < quizs.size(); i++) {
                    Quiz data_bean = new Quiz();
                    HomeWorkCatlogQuiz catlogQuiz = quizs.get(i);
                    // The last "video dubbing" quiz sets quiz_id.
                    if (catlogQuiz.getQuiz_type().equals("video dubbing"))
                        quiz_id = Long.valueOf(catlogQuiz.getQuiz_id());
                    data_bean.setReadingIsDone(catlogQuiz.getReading().is_done());
                    // Counts start at 0 for each quiz. Done flags, ids and times come from the
                    // reading, recite, repeat, listen and write sub-entries, each of which must be
                    // present.
                    data_bean.setRead_count(0);
                    data_bean.setRead_quiz_id(catlogQuiz.getReading().getHw_quiz_id());
                    data_bean.setRead_times(catlogQuiz.getReading().getTimes());
                    data_bean.setRecite_count(0);
                    data_bean.setReciteIsDone(catlogQuiz.getRecite().is_done());
                    data_bean.setRecite_quiz_id(catlogQuiz.getRecite().getHw_quiz_id());
                    data_bean.setRecite_times(catlogQuiz.getRecite().getTimes());
                    data_bean.setRepeat_count(0);
                    data_bean.setRepeatIsDone(catlogQuiz.getRepeat().is_done());
                    data_bean.setRepeat_quiz_id(catlogQuiz.getRepeat().getHw_quiz_id());
                    data_bean.setRepeat_times(catlogQuiz.getRepeat().getTimes());
                    data_bean.setListen_quiz_id(catlogQuiz.getListen().getHw_quiz_id());
                    data_bean.setListen_times(catlogQuiz.getListen().getTimes());
                    data_bean.setListenIsDone(catlogQuiz.getListen().is_done());
                    data_bean.setWrite_quiz_id(catlogQuiz.getWrite().getHw_quiz_id());
                    data_bean.setWrite_times(catlogQuiz.getWrite().getTimes());
                    data_bean.setWriteIsDone(catlogQuiz.getWrite().is_done());
                    data_bean.setScore_proportion(catlogQuiz.getScore_proportion());
                    data_bean.setQuiz_id(Long.valueOf(catlogQuiz.getQuiz_id()));
                    // Every quiz gets the homework's total score, truncated to int.
                    data_bean.setScore((int) taskNum);
                    data_bean.setStu_job_id(stu_job_id);
                    data_bean.setTitle(homework.getTitle());
                    data_bean.setDescription(catlogQuiz.getDescription());
                    data_bean.setQuiz_type(catlogQuiz.getQuiz_type());
                    data_bean.setLevel(homework.getLevel());
                    data_bean.setCommit_time(homework.getCommit_time());
                    data_bean.setSpend_time(homework.getSpend_time());
                    data_bean.setQuiz_name(catlogQuiz.getName());
                    data_bean.setUpload_spend_time("0");
                    adapterList.add(data_bean);
                    quiz_type.add(catlogQuiz.getQuiz_type());
                }
                adapter.notifyDataSetChanged();
                // setHeadLayout runs once the list is filled. The evaluated branch then overrides
                // its result: it shows the comment in place of the spend time and leaves view
                // paper as the only button.
                setHeadLayout();
                if (evaluated) {//评阅过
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
            }
        }

    }


    /**
     * Reached through the binder's listeners. Several branches compare the current label text, so
     * the labels set by onSuccess, setHeadLayout and onEventMainThread act as this screen's state.
     * Changing a label string changes which branch runs.
     */
    @OnClick({R.id.more, R.id.tv_upload, R.id.tv_look_answer, R.id.tv_start_answer, R.id.tv_start_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more:
                if (tv_more.getText().toString().equals("更多设置")) {

                }
                break;
            case R.id.tv_upload:
                // Upload: setDetail rebuilds submitTask from the local database before the map is
                // built. The response is handled under code 711 in onSuccess.
                if (tvUpload.getText().toString().trim().equals("上传提交"))//上传提交
                {
                    showMyprogressDialog();
                    setDetail();
                    middle.ExerciseUploadText(getExreciseDataMap());
                } else if (tvUpload.getText().toString().trim().equals("查看答题分析")) { //考试查看答题分析
                    // Analysis: isHK makes setDetail_new copy the stored scores into the paper it
                    // sends.
                    StudentWorkFragment.job_status = 1;
                    type = "2";
                    isHK = true; //是否点击了答题分析
                    goToDoWorkActivity_new();
                } else//查看排名
                {
                    goToRankActivity();
                }
                break;

            // Ranking for an exam set, keyed by bookid and unitid.
            case R.id.tv_look_answer:  //查看排名

                Intent intent = new Intent(this, RankActivity.class);
                intent.putExtra("examination", true);
                intent.putExtra("bid", bookid);
                intent.putExtra("unit_id", unitid);
                startActivity(intent); //跳转到排行版
                break;
            case R.id.tv_start_answer://开始答题
                StudentWorkFragment.job_status = 0;
                // allowTime must already be set, since it is unboxed here. 45 minutes sets the
                // deadline to now + 2,700,000 ms, computed in long arithmetic.
                daojishi = System.currentTimeMillis() + (allowTime * 60 * 1000);
                type = "1";
                // Exam sets have no attempt limit here. submitTask is cleared so that nothing from
                // an earlier attempt is uploaded.
                if (unitid != -1) {  //多套考试
                    type = "1";
                    isHK = false; //点了开始答题
                    submitTask.clear();
                    goToDoWorkActivity_new();
                } else { //从之前的作业那边点进来的
                    // Homework allows one attempt per job_id, checked through isAnserOne. Without
                    // a loaded detail or a VIP account, no launch happens.
                    timeLimit = 0;
                    GlobalParams.isWorkType = 2;
                    if (PreferencesUtils.isAnserOne(job_id) == 0) {
                        if (detail != null && isVip) {
                            goToDoWorkActivity(detail);
                        }
                    } else {
                        Toast.makeText(this, "只能答一次题", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.tv_start_preview:
                // Preview is allowed once. The branch follows the global isWorkType, which start
                // answer in homework sets to 2 and the exam-set launch sets to 1, not the mode
                // chosen in toStart. In the 2 branch the flag is kept per job_id and recorded only
                // for non-VIP accounts. In the other branch it is kept per unitid.
                if (tvStartPreview.getText().toString().equals("开始预览")) {
                    StudentWorkFragment.job_status = 0;
                    if (GlobalParams.isWorkType == 2) {
                        numLimit = 0;
                        timeLimit = 0;
                        if (PreferencesUtils.isOne(job_id) == 0) {
                            if (detail != null) {
                                // previewTime * 60 * 1000 is computed in int before widening. 10
                                // minutes gives 600,000 ms, and any value above 35,791 minutes
                                // would overflow.
                                daojishi = System.currentTimeMillis() + (previewTime * 60 * 1000);
                                type = "0";
                                goToDoWorkActivity(detail);
                                if (!isVip) {
                                    PreferencesUtils.setIsOne(job_id, 1);
                                }
                            }
                        } else {
                            Toast.makeText(this, "只能预览一次", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Rebuilds detail from the local database before previewing, so the launch
                        // uses the latest stored answers.
                        setBaseData(pos);
                        setDetail(); //type=2 不受限制
                        if (PreferencesUtils.isOne("" + unitid) == 0) {
                            if (detail != null) {
                                daojishi = System.currentTimeMillis() + (previewTime * 60 * 1000);
                                type = "0";
                                goToDoWorkActivity(detail);
                                PreferencesUtils.setIsOne("" + unitid, 1);
                            }
                        } else {
                            Toast.makeText(this, "只能预览一次", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (tvStartPreview.getText().toString().equals("已预览")) {
                    // A greyed-out preview only repeats the once-only message.
                    Toast.makeText(this, "只能预览一次", Toast.LENGTH_LONG).show();
                } else {
                    // Any other label, such as "查看试卷", reopens the paper with type "110" and the
                    // job marked as finished.
                    StudentWorkFragment.job_status = 1;
                    if (detail != null) {
                        daojishi = System.currentTimeMillis() + (previewTime * 60 * 1000);
                        type = "110";
                        goToDoWorkActivity(detail);
                    }
                }
                break;
        }
    }

    /**
     * Builds the upload body from submitTask. The total score is also written back to taskNum.
     * percent is a fixed value and spend_time is the last reported spend time in seconds.
     */
    public Map<String, Object> getExreciseDataMap() {

        // The first pass totals the sentence scores. For example, 3.5 and 4.0 give 7.5, which is
        // both sent as score and kept in taskNum.
        double ss = 0.0;//表单提交时算的总分数
        int i;
        for (i = 0; i < submitTask.size(); i++) {
            BestSentenceBean sentence = submitTask.get(i);
            ss += sentence.getMyNumDouble();
        }
        taskNum = ss;

        Map<String, Object> datamap = new HashMap<>();
        datamap.put("uid", uerInfo.getUid());
        datamap.put("exercise_id", practice_id);
        datamap.put("score", ss);
        datamap.put("format", "mp3");
        datamap.put("percent", "100");
        datamap.put("spend_time", spendtime);

        List<Map> list = new ArrayList<>();

        for (i = 0; i < submitTask.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            BestSentenceBean sentence = submitTask.get(i);
            // Each sentence becomes a map of string values, in submitTask order. The quiz_id value
            // is the part id that setDetail stored as hw_quiz_id.
            map.put("quiz_id", String.valueOf(sentence.getHw_quiz_id()));
            map.put("sentence_id", String.valueOf(sentence.getSentenceID()));
            map.put("score", String.valueOf(sentence.getMyNumDouble()));
            // The stored word-score text is sent as a parsed JSON array; empty text becomes an
            // empty array.
            if (TextUtils.isEmpty(sentence.getTextColor()))
                map.put("words_score", JSON.parseArray("[]"));
            else
                map.put("words_score", JSON.parseArray(sentence.getTextColor()));
            Log.e("submitTask", sentence.getTextColor() + "--");
            // A missing audio address is sent as an empty string. The address is the one setDetail
            // took from the sentence's url_current.
            map.put("mp3", TextUtils.isEmpty(sentence.getChishengNetAddress()) ? "" : sentence.getChishengNetAddress());
            map.put("seconds", String.valueOf(sentence.getMyVoiceTime()));
            list.add(map);

        }
        datamap.put("sentences", list);

        return datamap;
    }

    @Override
    public void onLoadSuccess(int state) {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Reapplies the once-only flags on return, since a preview or attempt started from this screen
     * may have set them. tvStartPreview is null-checked in case the views are not bound yet.
     */
    @Override
    protected void onResume() {

        super.onResume();

        if (GlobalParams.isWorkType == 2) {
            if (!isVip) {
                if (tvStartPreview != null) {
                    // A used attempt hides the instructions and start answer. Preview stays
                    // visible only when its label is "查看试卷".
                    if (PreferencesUtils.isAnserOne(job_id) != 0) {
                        llShuoming.setVisibility(View.GONE);
                        tvStartAnswer.setVisibility(View.GONE);
                        if (tvStartPreview.getText().toString().trim().equals("查看试卷"))
                            tvStartPreview.setVisibility(View.VISIBLE);
                        else
                            tvStartPreview.setVisibility(View.GONE);
                    } else if (PreferencesUtils.isOne(job_id) != 0) {
                        tvStartPreview.setText("已预览");
                        tvStartPreview.setBackgroundResource(R.drawable.bg_exam_catalog_look_gay_shap);
                    }
                }
            }
        } else {
            if (tvStartPreview != null) {
                // Outside isWorkType 2, the preview flag is looked up per unitid.
                if (PreferencesUtils.isOne(unitid + "") != 0) {
                    tvStartPreview.setText("已预览");
                    tvStartPreview.setBackgroundResource(R.drawable.bg_exam_catalog_look_gay_shap);
                }
            }
        }
    }

    /**
     * Unregisters from EventBus to match the registration in toStart. The receiver is unregistered
     * only when one exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (detailChangeReceiver != null)
            unregisterReceiver(detailChangeReceiver);
    }


    /**
     * EventBus delivers Bundle events here on the main thread because of the method name. isKS
     * reloads the exam-set catalog. A bundle without typewx reports an attempt, and the header is
     * rewritten according to its "type" value. A bundle with typewx and no isKS changes nothing.
     */
    public void onEventMainThread(Bundle data) {
        if (data != null) {
            if (data.getBoolean("isKS"))//多套考试恢复初始状态
            {
                //去网络获取题库
                showMyprogressDialog();
                new ExamBookUnitMiddle(this, this).getExamCatalog(bookid + "", unitid + "");
            } else {
                if (data.getString("typewx") == null) {
                    hideMyprogressDialog();
                    double stu_score = data.getDouble("score");
                    stu_score = Math.round(stu_score * 10) / 10.0;
                    commit_score.setText(stu_score + "");

                    // Milliseconds are rounded to seconds: 61,500 gives (61,500 + 500) / 1000 =
                    // 62. A missing value gives (-1 + 500) / 1000 = 0, by integer division.
                    spendtime = (data.getLong("spend_time", -1) + 500) / 1000;

                    String time = WorkCatalogUtils.getSpeendTimeStr(String.valueOf(spendtime));

                    if (isVip) {
                        setHeadLayoutGone(false);
                        catalog_result.setVisibility(View.VISIBLE);
                    } else {
                        setHeadLayoutGone(true);
                    }
                    // getInt returns 0 when "type" is missing, so such a bundle takes the backType
                    // 0 branch.
                    backType = data.getInt("type");
                    // 0: an attempt that has not been uploaded yet. The upload button is
                    // relabelled "上传提交" so that its next click uploads, and setDetail rebuilds
                    // submitTask and scoreAll from the local database.
                    if (backType == 0) {
                        spend_time.setText(time.equals("") ? "0" : time);//0代表没传输回来，显示位空

                        tvBestScore.setText("耗时：");
                        tvScoreTime.setText("测评题总分:");
                        tvUpload.setText("上传提交");

                        setDetail();

                        commit_time.setText(scoreAll + "");
                        tvStartAnswer.setVisibility(View.VISIBLE);
                        tvStartAnswer.setText("继续答题");
                        tv_more.setText("该教辅目录");
                        llShuoming.setVisibility(View.VISIBLE);
                        tvStartPreview.setVisibility(View.INVISIBLE);

                    } else if (backType == 1) {
                        // 1: only the ranking label and the spend time change.
                        tvUpload.setText("查看排名");
                        spend_time.setText(time.equals("") ? "0" : time);//0代表没传输回来，显示位空
                        //测评题型暂时不需要更新分数
                    } else if (backType == 2) {
                        // 2: returns to the same starting state as after a successful upload, with
                        // the preview flag for unitid cleared. base_sore is shown rounded to one
                        // decimal.
                        lookExre = 2;
                        setDetail();
                        setHeadLayoutGone(false);
                        catalog_result.setVisibility(View.VISIBLE);
                        tvStartAnswer.setText("开始答题");
                        PreferencesUtils.setIsOne("" + unitid, 0);
                        tvStartPreview.setText("开始预览");
                        if (PreferencesUtils.getUserInfo().getRole() == 1)
                            tvStartPreview.setBackgroundResource(R.drawable.bg_exam_catalog_look_teacher);
                        else
                            tvStartPreview.setBackgroundResource(R.drawable.bg_exam_catalog_look_shap);
                        tv_more.setText("更多设置");
                        tvUpload.setText("查看练习");
                        tvBestScore.setText("历史最高分:");

                        double max_score = data.getDouble("base_sore");
                        max_score = Math.round(max_score * 10) / 10.0;

                        spend_time.setText(max_score + "");

                        tv_desc_score.setText("该测评总分为" + scoreAll + "分。");

                        tvScoreTime.setText("最近提交时间:");
                        commit_time.setText(data.getString("commit_time"));
                    } else//考试的答题分析页面
                    {
                        tv_desc_score.setText("该测评总分为" + scoreAll + "分。");
                    }
                }
            }
        }
    }

    /**
     * Rebuilds detail from the local database and sets the static limits from the broadcast. A
     * true "alltime" or "allnum" gives 1; false or missing gives 2.
     */
    class DetailChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            setBaseData(pos);
            setDetail();
            if (intent.getBooleanExtra("alltime", false))
                timeLimit = 1;
            else
                timeLimit = 2;

            if (intent.getBooleanExtra("allnum", false))
                numLimit = 1;
            else
                numLimit = 2;
        }
    }

}
