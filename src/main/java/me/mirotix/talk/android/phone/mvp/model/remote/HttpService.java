/*
 * Declares the Retrofit contract for the app's server API. Each method names one POST path and the
 * bean type its JSON reply is converted into, and each path is joined to the base URL given when
 * Retrofit builds this interface. Nearly every call sends its parameters as a single form field
 * named data, which the caller must build before calling. The multipart calls send parts instead.
 * Calling a method only builds an Observable; with Retrofit's RxJava adapter, the request goes out
 * when that Observable is subscribed, once per subscription. Several paths are bound by more than
 * one method, so the declared return type alone decides how the same reply is parsed.
 */
package me.mirotix.talk.android.phone.mvp.model.remote;

import io.reactivex.Observable;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.AppUpdateBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.AreaBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.BookInfoBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.CheckWorkBean1;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ChooseEngineBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ChoseStudentListBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassAllStudentBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassInfoBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassStatisticsBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassesBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.CompetitionPaperInfoBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.CompetitionPayBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.CreatWorkContentsBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.DSRankBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.DSYTokenBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.DetailOfStudentBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.DiligentStudyListBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExamBarCatalogBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExamBookUnitsBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExamContentBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExamInfoBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExerciseBarBookBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExerciseBookBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.GetGradesBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.GradeBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.GradeTextBookBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LessonInfoBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ListBookBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.MyselfPullateSingleBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.MyselfPullulateBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.NameListSortBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.PayHistoricalRecordBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.QueryClassBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.RankBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.RankKSBarBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.RanksBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.RegistBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.SchoolBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.StartPageBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.StateListBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.StudentIndexBannerImageBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.SubmitBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.SysMsgBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TaskCatalogVideoBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TeacherClassBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TextBookInfoBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TextBookSearchBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.UnitInfoBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.UpLoadHeadImageBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.UploadWavBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.UserClassListBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.VipCenterBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.VipVerifyBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WeakSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDetailBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDoneBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkStatisticsBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.paybean.AliPayBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.paybean.WeiXinPayBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeiKeGradeBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikeClassifyBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikeContentBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikeCourseIntroBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikePlayBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikeSearchBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeCommiteWorkloadBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkCatalogBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkClassData;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkSentenceBean;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 该接口搜集所所有请求接口,每个接口只写出这些参数
 * 1.接口请求的访问方式（POST）
 * 2.接口的api地址
 * 3.请求参数（不包括公共参数）
 * 4.返回参数类型
 */
public interface HttpService {
    //获取启动页一句话
    @FormUrlEncoded
    @POST("v1_0_1/app/dailysentences")
    Observable<StartPageBean> startPage(@Field("data") String dataStr);

    //登录接口
    @FormUrlEncoded
    @POST("v4_8_0/user/login")
    Observable<LoginBean> login(@Field("data") String dataStr);

    //发送验证码
    @FormUrlEncoded
    @POST("v1_0_1/sms/getcaptcha")
    Observable<BaseBean> getVerifyCode(@Field("data") String dataStr);

    //注册接口
    @FormUrlEncoded
    @POST("v4_8_0/user/register")
    Observable<RegistBean> regist(@Field("data") String dataStr);

    //修改手机号
    @FormUrlEncoded
    @POST("v3_1_0/user/modifyphone")
    Observable<BaseBean> modifyPhone(@Field("data") String dataStr);

    //找回密码
    @FormUrlEncoded
    @POST("v1_0_1/user/resetpassword")
    Observable<BaseBean> resetPassword(@Field("data") String dataStr);

    //切换身份
    @FormUrlEncoded
    @POST("v3_2_0/user/switch")
    Observable<LoginBean> switchRole(@Field("data") String dataStr);

    //检查更新
    @FormUrlEncoded
    @POST("app/checkupdate")
    Observable<AppUpdateBean> upDataApp(@Field("data") String dataStr);

    //修改头像
    @Multipart
    //此参数不能冲突，封装到"data"键值对当中，返回值就写的是返回的json字符串里面的元素，这里只有一个元素：data
    @POST("v1_0_1/user/modifyavatar")
    Observable<UpLoadHeadImageBean> upLoadHeadImage(@Part("data") String dataStr, @Part MultipartBody.Part file);

    //修改密码
    @FormUrlEncoded
    @POST("v1_0_1/user/modifyuserinfo")
    Observable<BaseBean> modifyPassword(@Field("data") String dataStr);

    //修改姓名
    @FormUrlEncoded
    @POST("v1_0_1/user/modifyuserinfo")
    Observable<BaseBean> modifyName(@Field("data") String dataStr);

    //退出班级
    @FormUrlEncoded
    @POST("v3/class/canceljoin")
    Observable<BaseBean> cancleClass(@Field("data") String dataStr);

    //搜索班级
    @FormUrlEncoded
    @POST("v3_9/class/query")
    Observable<QueryClassBean> queryClass(@Field("data") String dataStr);

    //加入班级
    @FormUrlEncoded
    @POST("v3_9/class/join")
    Observable<BaseBean> joinClass(@Field("data") String dataStr);

    //获取系统消息列表
    @FormUrlEncoded
    @POST("v1_0_1/sysmsg/list")
    Observable<SysMsgBean> getStudentSettingMessage(@Field("data") String dataStr);

    //获取课本信息接口
    @FormUrlEncoded
    @POST("v1_0_1/book/unitsofbook")
    Observable<BookInfoBean> unitBook(@Field("data") String dataStr);

    //获取VIP个人中心信息
    @FormUrlEncoded
    @POST("v1_0_1/center/info")
    Observable<VipCenterBean> getVipCenterInform(@Field("data") String dataStr);

    //读取系统消息接口
    @FormUrlEncoded
    @POST("sysmsg/read")
    Observable<BaseBean> getReadMsg(@Field("data") String dataStr);

    //学生查看作业
    @FormUrlEncoded
    @POST("v1_0_1/homework/listofstudent")
    Observable<HomeWorkBean> getHomeWorkList(@Field("data") String dataStr);

    //学生提交作业
    @FormUrlEncoded
    @POST("v1_0_1/homework/submit")
    Observable<HomeCommiteWorkloadBean> uploadWork(@Field("data") String dataStr);

    //学生个人信息修改班级列表
    @FormUrlEncoded
    @POST("v1_0_1/class/listofstudent")
    Observable<UserClassListBean> getPersonalinformation(@Field("data") String dataStr);

    //学生端首页个人信息处获取勤学榜
    //第一个接口
    @FormUrlEncoded
    @POST("v1_0_1/list/list")
    Observable<DiligentStudyListBean> getDiligentStudyList(@Field("data") String dataStr);

    //第二个接口
    @FormUrlEncoded
    @POST("v1_0_1/homework/records")
    Observable<MyselfPullulateBean> getPullulateFirst(@Field("data") String dataStr);

    //第三个接口
    @FormUrlEncoded
    @POST("v1_0_1/homework/ranks")
    Observable<RankBean> getRank(@Field("data") String dataStr);

    //获取学生端首页轮播图信息
    @FormUrlEncoded
    @POST("v1_0_1/site/shuffling")
    Observable<StudentIndexBannerImageBean> studentIndexBannerImage(@Field("data") String dataStr);

    //教师发布作业
    @FormUrlEncoded
    @POST("v4_5_1/homework/create")
    Observable<BaseBean> createWork(@Field("data") String dataStr);

    //教师发布考试试卷
    @FormUrlEncoded
    @POST("v3_1_0/testofhomework/create")
    Observable<BaseBean> createExam(@Field("data") String dataStr);

    //获取支付宝加密订单信息
    @FormUrlEncoded
    @POST("v3_1_0/vippay/vip_pay_two")
    Observable<AliPayBean> getAliPayVip(@Field("data") String dataStr);

    //微信支付
    @FormUrlEncoded
    @POST("v3_1_0/vippay/vip_pay_two")
    Observable<WeiXinPayBean> getWeiXinPayVip(@Field("data") String dataStr);

    //地区列表
    @FormUrlEncoded
    @POST("v3_9/user/regions")
    Observable<AreaBean> areaList(@Field("data") String dataStr);

    //学校列表
    @FormUrlEncoded
    @POST("v3_9/school/list")
    Observable<SchoolBean> registSchoolList(@Field("data") String dataStr);

    //注册其的年级，班级信息
    @FormUrlEncoded
    @POST("v4_8_0/school/grades")
    Observable<GradeBean> registGradeList(@Field("data") String dataStr);

    /**
     * Companion to registGradeList above, in the same v4_8_0/school path group, replying with
     * ClassesBean. getNoTeacherClassList further down also returns ClassesBean, so one parsing and
     * display path can serve both the registration class list and the no-teachers list.
     */
    @FormUrlEncoded
    @POST("v4_8_0/school/classes")
    Observable<ClassesBean> registClassList(@Field("data") String dataStr);

    //通过班级获取其班级列表、课本列表
    @FormUrlEncoded
    @POST("v3_1_0/grade/list")
    Observable<GetGradesBean> getGrades(@Field("data") String dataStr);

    /**
     * Posts to v3_1_0/book/listofname and parses the reply into TextBookSearchBean. This method
     * sends nothing but the data string, so any filter the server applies can only come from what
     * the caller packs into it.
     */
    @FormUrlEncoded
    @POST("v3_1_0/book/listofname")
    Observable<TextBookSearchBean> getTextBookSearch(@Field("data") String dataStr);

    /**
     * In the same book path group as getTextBookSearch, but with a different endpoint and bean,
     * GradeTextBookBean. Swapping the two return types would make the converter read one reply
     * shape as the other.
     */
    @FormUrlEncoded
    @POST("v3_1_0/book/listofgrade")
    Observable<GradeTextBookBean> getGradeTextbook(@Field("data") String dataStr);

    //修改班级信息，新建班级
    @FormUrlEncoded
    @POST("v3_1_0/class/create")
    Observable<ClassBean> classCreate(@Field("data") String dataStr);

    /**
     * Shares ClassBean with classCreate, so code that both creates and edits a class can handle
     * either reply the same way. The two calls differ only in path: create versus modify.
     */
    @FormUrlEncoded
    @POST("v3_1_0/class/modify")
    Observable<ClassBean> classModify(@Field("data") String dataStr);

    //班级管理界面
    @FormUrlEncoded
    @POST("v4_8_0/class/show")
    Observable<ClassInfoBean> classInfo(@Field("data") String dataStr);

    //删除班级
    @FormUrlEncoded
    @POST("v3_1_0/class/delete")
    Observable<BaseBean> classDelete(@Field("data") String dataStr);

    //转让班级
    @FormUrlEncoded
    @POST("v3_1_0/class/transfer")
    Observable<BaseBean> classTransfer(@Field("data") String dataStr);

    //班级学生信息
    @FormUrlEncoded
    @POST("v3_1_0/class/member")
    Observable<ClassAllStudentBean> classStudent(@Field("data") String dataStr);

    //删除学生
    @FormUrlEncoded
    @POST("v3_1_0/class/deletestudents")
    Observable<BaseBean> studentDelete(@Field("data") String dataStr);

    //班级通过课本列表
    @FormUrlEncoded
    @POST("v3_1_0/class/booklist")
    Observable<ListBookBean> textbookList(@Field("data") String dataStr);

    //删除课本信息
    @FormUrlEncoded
    @POST("v3_1_0/class/deletebook")
    Observable<BaseBean> textbookDelete(@Field("data") String dataStr);

    //绑定课本信息
    @FormUrlEncoded
    @POST("v3_1_0/class/bindbook")
    Observable<BaseBean> classTextbookBind(@Field("data") String dataStr);

    //替换课本信息
    @FormUrlEncoded
    @POST("v3_1_0/class/replacebook")
    Observable<BaseBean> classTextbookReplace(@Field("data") String dataStr);

    //获取课本目录
    @FormUrlEncoded
    @POST("v3_1_0/book/contentofbook")
    Observable<TextBookInfoBean> textbookInfo(@Field("data") String dataStr);

    //模拟登录
    @FormUrlEncoded
    @POST("v3_1_0/user/simulation-login")
    Observable<VipVerifyBean> simulationLogin(@Field("data") String dataStr);

    //微课
    //课程分类
    @FormUrlEncoded
    @POST("v4_5_0/videos/videos-classify")
    Observable<WeikeClassifyBean> WeikeClassifyList(@Field("data") String dataStr);

    //课程内容
    @FormUrlEncoded
    @POST("v4_5_0/videos/videos-details")
    Observable<WeikeContentBean> WeikeContentList(@Field("data") String dataStr);

    //搜索
    @FormUrlEncoded
    @POST("v4_5_0/videos/search")
    Observable<WeikeSearchBean> getWeikeSearch(@Field("data") String dataStr);

    //年级
    @FormUrlEncoded
    @POST("v4_5_0/videos/grade")
    Observable<WeiKeGradeBean> WeikeGradeList(@Field("data") String dataStr);

    //播放
    @FormUrlEncoded
    @POST("v1_0_1/vod/detail")
    Observable<WeikePlayBean> WeikePlay(@Field("data") String dataStr);

    /**
     * Course intro on v4/vod/getone, while WeikePlay reads v1_0_1/vod/detail. Both sit under vod
     * but return different beans, so an intro reply cannot go through the play handling. The
     * parameter is named data rather than dataStr, which does not change the request, because the
     * form key comes from the Field annotation.
     */
    @FormUrlEncoded
    @POST("v4/vod/getone")
    Observable<WeikeCourseIntroBean> WeikeCourseIntro(@Field("data") String data);

    //选择引擎接口
    @FormUrlEncoded
    @POST("v1_0_1/app/chooseengine")
    Observable<ChooseEngineBean> chooseEngine(@Field("data") String data);

    //练习酷页面接口

    //获取课本
    @FormUrlEncoded
    @POST("v1_0_1/practice/download")
    Observable<ExerciseBookBean> getExerciseBook(@Field("data") String dataStr);


    //获取练习和考试二合一课本
    @FormUrlEncoded
    @POST("v1_0_1/practice/books")
    Observable<ExerciseBarBookBean> getExerciseBookAndExamBook(@Field("data") String dataStr);

    //获取测试题视频
    @FormUrlEncoded
    @POST("v3/book/getvideoofquiz")
    Observable<TaskCatalogVideoBean> getVideoQuiz(@Field("data") String dataStr);

    //练习酷活跃度，个人目标
    @FormUrlEncoded
    @POST("/v1_0_1/practice/practice_num")
    Observable<BaseBean> getExercisePracticeNum(@Field("data") String dataStr);

    /**
     * Catalog on v1_0_1/homework/homeworkcatalog. getCompetitionCatalog returns the same
     * HomeWorkCatalogBean from a competitionhomework path, so both flows can reuse one catalog
     * handler, while the two endpoints stay separate.
     */
    @FormUrlEncoded
    @POST("v1_0_1/homework/homeworkcatalog")
    Observable<HomeWorkCatalogBean> getHomeWorkCatalog(@Field("data") String data);

    /**
     * Posts to v3_1_0/homework/bigdata and converts the reply into CheckWorkBean1. Like the other
     * form-encoded calls, it sends everything under the single key data, so the caller builds the
     * whole request body as one string.
     */
    @FormUrlEncoded
    @POST("v3_1_0/homework/bigdata")
    Observable<CheckWorkBean1> checkWork(@Field("data") String data);

    /**
     * Reply is WeakSentenceBean from v3/homework/weaksentencerank, in the v3 group rather than
     * v3_1_0 like its neighbours. The version segment must stay as written, since Retrofit joins
     * the path to the base URL exactly as given.
     */
    @FormUrlEncoded
    @POST("v3/homework/weaksentencerank")
    Observable<WeakSentenceBean> weakSentenceRank(@Field("data") String data);

    /**
     * Binds the unversioned path homework/detail, resolved directly under the base URL.
     * getWorkDetail uses v1_0_1/homework/detail and a different bean, WorkDetailBean, so the two
     * are not interchangeable.
     */
    @FormUrlEncoded
    @POST("homework/detail")
    Observable<HomeWorkSentenceBean> getHomeWorkDetail(@Field("data") String data);

    /**
     * Same path and same HomeWorkSentenceBean as getHomeWorkDetail. Only the content of the data
     * string the caller sends can make the replies differ, so each caller decides which detail it
     * receives.
     */
    @FormUrlEncoded
    @POST("homework/detail")
    Observable<HomeWorkSentenceBean> getHomeWorkAllDetail(@Field("data") String data);

    /**
     * Exam catalog on v1_0_1/exam/catalog, read into ExamBarCatalogBean. It sits in the same exam
     * path group as getExamRank and uploadExam, which use their own beans.
     */
    @FormUrlEncoded
    @POST("v1_0_1/exam/catalog")
    Observable<ExamBarCatalogBean> getExamBarCatalog(@Field("data") String data);

    /**
     * Posts to the same v1_0_1/book/unitsofbook path as unitBook, but declares ExamBookUnitsBean.
     * The same server reply is parsed into a different bean depending on which of the two methods
     * is called, so one reply shape feeds two bean types.
     */
    @FormUrlEncoded
    @POST("v1_0_1/book/unitsofbook")
    Observable<ExamBookUnitsBean> getExamBookUnits(@Field("data") String data);

    //老师端查看考试试卷
    @FormUrlEncoded
    @POST("v3_1_0/book/preview")
    Observable<ExamContentBean> getWorkContentExam(@Field("data") String data);

    //老师端创建作业查看试卷
    @FormUrlEncoded
    @POST("v3_1_0/book/sentencesofquizs")
    Observable<CreatWorkContentsBean> getWorkContentSentence(@Field("data") String data);

    /**
     * Posts to v3_1_0/homework/delete, while deleteWork below posts to
     * v3_1_0/homework/deletehomework. Both return BaseBean, so the path is the only difference,
     * and the caller must pick the endpoint it means.
     */
    @FormUrlEncoded
    @POST("v3_1_0/homework/delete")
    Observable<BaseBean> cancleWork(@Field("data") String data);

    //老师端查看各项数据
    @FormUrlEncoded
    @POST("v3_1_0/homework/statlist")
    Observable<NameListSortBean> nameListSort(@Field("data") String data);

    //删除作业
    @FormUrlEncoded
    @POST("v3_1_0/homework/deletehomework")
    Observable<BaseBean> deleteWork(@Field("data") String data);

    //打分
    @FormUrlEncoded
    @POST("v3_1_0/homework/evaluate")
    Observable<BaseBean> comment(@Field("data") String data);

    //查看作业详情
    @FormUrlEncoded
    @POST("v1_0_1/homework/detail")
    Observable<WorkDetailBean> getWorkDetail(@Field("data") String data);

    //上传日志文件
    @Multipart
    @POST("save/file")
    Observable<BaseBean> uploadLogfile(@Part MultipartBody.Part file, @Part MultipartBody.Part info);

    //完成度统计和难点统计
    @FormUrlEncoded
    @POST("v3_1_0/homework/statchart")
    Observable<WorkStatisticsBean> getWorkStatistics(@Field("data") String data);

    //作业完成情况
    @FormUrlEncoded
    @POST("v3_1_0/homework/done")
    Observable<WorkDoneBean> workTotalDone(@Field("data") String data);

    /**
     * Per-class figures on v3_1_0/homework/statofclasses, parsed into ClassStatisticsBean. It
     * shares the homework path group with getWorkStatistics and workTotalDone, but each of the
     * three has its own bean and handler.
     */
    @FormUrlEncoded
    @POST("v3_1_0/homework/statofclasses")
    Observable<ClassStatisticsBean> getClassStatistics(@Field("data") String data);

    //己方老师选择同学列表
    @FormUrlEncoded
    @POST("v3_1_0/homework/listofevaluate")
    Observable<ChoseStudentListBean> getChoseStudentList(@Field("data") String data);

    //获取支付历史记录
    @FormUrlEncoded
    @POST("v3_1_0/expense/record")
    Observable<PayHistoricalRecordBean> getPayHistoricalRecord(@Field("data") String data);

    //获取单次作业记录
    @FormUrlEncoded
    @POST("v3_9/homework/record")
    Observable<MyselfPullateSingleBean> getPullulate(@Field("data") String data);

    //排行榜
    @FormUrlEncoded
    @POST("v3_2_0/competitionhomework/ranks")
    Observable<RanksBean> getCompetitionRank(@Field("data") String data);

    //决赛排行榜接口
    @FormUrlEncoded
    @POST("v3_2_0/competitionhomework/ranks")
    Observable<DSRankBean> getDSRank(@Field("data") String data);

    //决赛详情跳转
    @FormUrlEncoded
    @POST("v3_2_0/competitionhomework/homeworkcatalog")
    Observable<HomeWorkCatalogBean> getCompetitionCatalog(@Field("data") String data);

    //开启和更新决赛任务
    @FormUrlEncoded
    @POST("v3_2_0/competitionhomework/detail")
    Observable<WorkDetailBean> getCompetitionDetail(@Field("data") String data);

    //课时册章节信息
    @FormUrlEncoded
    @POST("v3_1_0/book/lessonsofunit")
    Observable<UnitInfoBean> getUnitInfo(@Field("data") String data);

    //课时测试卷接口
    @FormUrlEncoded
    @POST("v3_1_0/book/quizsoflesson")
    Observable<LessonInfoBean> getLessonInfo(@Field("data") String data);

    //课时册信息
    @FormUrlEncoded
    @POST("v3_1_0/book/detailofunit")
    Observable<ExamInfoBean> getExamInfo(@Field("data") String data);

    /**
     * Ranking on v1_0_1/exam/ranking, parsed into RankKSBarBean. It is separate from getRank and
     * getCompetitionRank, which use homework and competitionhomework paths and different beans.
     */
    @FormUrlEncoded
    @POST("v1_0_1/exam/ranking")
    Observable<RankKSBarBean> getExamRank(@Field("data") String data);

    //考试提交
    @FormUrlEncoded
    @POST("v1_0_1/exam/submit")
    Observable<SubmitBean> uploadExam(@Field("data") String data);

    //比赛接口
    //比赛详情
    @FormUrlEncoded
    @POST("v3_2_0/competitioninformation/competitionlist")
    Observable<CompetitionPaperInfoBean> getCompetitionHistory(@Field("data") String data);

    /**
     * Stage list on v3_2_0/competitioninformation/stagelist, read into StateListBean. In contrast,
     * getCompetitionHistory and getCompetitionBarInfo both post to competitionlist and share
     * CompetitionPaperInfoBean, so only their data strings tell those two apart.
     */
    @FormUrlEncoded
    @POST("v3_2_0/competitioninformation/stagelist")
    Observable<StateListBean> getCompetitionStagelist(@Field("data") String data);

    //比赛课本列表
    @FormUrlEncoded
    @POST("v3_2_0/competitioninformation/competitionlist")
    Observable<CompetitionPaperInfoBean> getCompetitionBarInfo(@Field("data") String data);

    //比赛上传
    @FormUrlEncoded
    @POST("v3_2_0/competitionhomework/submit")
    Observable<HomeCommiteWorkloadBean> uploadCompetition(@Field("data") String data);

    //视频录音上传
    @Multipart
    @POST("v3_1_0/share/dub")
    Observable<UploadWavBean> uploadWav(@Part MultipartBody.Part info, @Part MultipartBody.Part file);

    //比赛支付信息
    @FormUrlEncoded
    @POST("v3_2_0/competitioninformation/paymessage")
    Observable<CompetitionPayBean> getKYDSPayList(@Field("data") String data);

    //支付宝购买
    @FormUrlEncoded
    @POST("v3_2_0/payment/cpcash")
    Observable<AliPayBean> startKYDSPayZhifubao(@Field("data") String data);

    //微信购买
    @FormUrlEncoded
    @POST("v3_2_0/payment/cpcash")
    Observable<WeiXinPayBean> startKYDSPayWeixin(@Field("data") String data);

    /**
     * Per-student detail on v3_1_0/homework/detailofstudent. It returns DetailOfStudentBean rather
     * than the WorkDetailBean of getWorkDetail, so the two replies need separate handling even
     * though both describe homework detail.
     */
    @FormUrlEncoded
    @POST("v3_1_0/homework/detailofstudent")
    Observable<DetailOfStudentBean> getDetailStudent(@Field("data") String data);

    /**
     * Token request on 2/score/token, a path without the v-prefixed version segment used by most
     * calls. Like the others, it is joined to the base URL, and the reply is parsed into
     * DSYTokenBean.
     */
    @FormUrlEncoded
    @POST("2/score/token")
    Observable<DSYTokenBean> getDSYToken(@Field("data") String data);

    /**
     * Reply is only BaseBean, so callers learn the outcome from its base fields and get no class
     * data back. Everything the server needs travels inside the data string, and a list shown on
     * screen has to be fetched again to reflect the change.
     */
    @FormUrlEncoded
    @POST("v4_8_0/school/join-teacher")
    Observable<BaseBean> teacherJoinClass(@Field("data") String data);

    /**
     * Uses v4_8_0/school/no-teachers but shares ClassesBean with registClassList. The same list
     * handling therefore fits both replies, and the path is the only thing that separates them.
     */
    @FormUrlEncoded
    @POST("v4_8_0/school/no-teachers")
    Observable<ClassesBean> getNoTeacherClassList(@Field("data") String data);

    /**
     * Class list from v3_1_0/class/listofteacher, parsed as TeacherClassBean. getClasslist below
     * uses a v4_5_1 path with HomeWorkClassData, so the two class lists cannot share a parser.
     */
    @FormUrlEncoded
    @POST("v3_1_0/class/listofteacher")
    Observable<TeacherClassBean> teacherClassList(@Field("data") String data);

    //作业班级列表
    @FormUrlEncoded
    @POST("v4_5_1/class/classlist")
    Observable<HomeWorkClassData> getClasslist(@Field("data") String data);

    /**
     * Posts to v4_8_0/class/teacher-out-class and returns BaseBean, unlike cancleClass, which uses
     * v3/class/canceljoin. The reply carries no class list, so a caller that shows one must
     * request it again afterwards.
     */
    @FormUrlEncoded
    @POST("v4_8_0/class/teacher-out-class")
    Observable<BaseBean> exitDelete(@Field("data") String data);
}
