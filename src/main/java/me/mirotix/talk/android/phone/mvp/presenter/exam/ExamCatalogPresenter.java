/*
 * Fetches the lists and details behind the exam and homework catalog screens. These are
 * competition ranks, the engine choice, exam catalogs, homework and competition catalogs, and work
 * and competition details. Each method builds one API object with an anonymous listener, fills in
 * its parameters (often including the uid from UserUtil) and hands it to HttpManager. Apart from
 * chooseEngine, every listener shows the progress dialog on start and hides it on error or
 * completion. Some methods pass response data straight to the view; others forward it only when
 * preParseResult accepts the bean. updateWorkCatalog and updateWorkDetail each serve both a
 * homework request and a competition request.
 */
package me.mirotix.talk.android.phone.mvp.presenter.exam;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.ExamCatalogContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.ChooseEngineApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.CompetitionCatalogApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.CompetitionDetailApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.CompetitionRankApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.ExamBarCatalogApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.WorkDetailApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.studentwork.StudentHomeWorkCatalogApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ChooseEngineBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExamBarCatalogBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.RanksBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDetailBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkCatalogBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class ExamCatalogPresenter extends BaseMvpPresenter<ExamCatalogContract.IView> implements ExamCatalogContract.IPresenter {

    /**
     * The three parameters map in order to cid, sid and gid. The uid comes from UserUtil, not from
     * the caller.
     */
    @Override
    public void getCompetitionRank(String course_id, String school_id, String grade_id) {
        CompetitionRankApi mCompetitionRankApi = new CompetitionRankApi(new HttpResultListener<RanksBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(RanksBean mChooseEngineBean) {
                if (isViewAttached()) {
                    // The rank data goes to updateCompetitionRank without a preParseResult check,
                    // unlike the homework and detail requests below.
                    getView().updateCompetitionRank(mChooseEngineBean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is hidden after super.onError, so a failed request does not leave it
                // on screen.
                super.onError(e);
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }

            @Override
            public void onComplete() {
                // onComplete also hides the dialog and onSuccess never does, so on a normal finish
                // the dialog stays up until this runs.
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }
        });
        mCompetitionRankApi.setUid(UserUtil.getUid());
        mCompetitionRankApi.setCid(course_id);
        mCompetitionRankApi.setSid(school_id);
        mCompetitionRankApi.setGid(grade_id);

        HttpManager.getInstance().doHttpDeal(mCompetitionRankApi);
    }

    /**
     * Takes school_id first and course_id second, the reverse of the competition methods, and
     * sends course_id through setType. Only onSuccess is overridden, so no dialog is shown. The
     * whole bean goes to updateEngine without a preParseResult check.
     */
    @Override
    public void chooseEngine(String school_id, String course_id) {
        ChooseEngineApi mChooseEngineApi = new ChooseEngineApi(new HttpResultListener<ChooseEngineBean>() {
            @Override
            public void onSuccess(ChooseEngineBean mChooseEngineBean) {
                if (isViewAttached()) {
                    getView().updateEngine(mChooseEngineBean);
                }
            }
        });
        mChooseEngineApi.setSchool_id(school_id);
        mChooseEngineApi.setType(course_id);
        HttpManager.getInstance().doHttpDeal(mChooseEngineApi);
    }

    /**
     * Sends the uid, the book id and the unit id.
     */
    @Override
    public void getExamCatalog(String book_id, String unit_id) {
        ExamBarCatalogApi mExamBarCatalogApi = new ExamBarCatalogApi(new HttpResultListener<ExamBarCatalogBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(ExamBarCatalogBean mExamBarCatalogBean) {
                if (isViewAttached()) {
                    // getData() is passed on as is, with no preParseResult check, as in
                    // getCompetitionRank.
                    getView().updateExamCatalog(mExamBarCatalogBean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }
        });
        mExamBarCatalogApi.setUid(UserUtil.getUid());
        mExamBarCatalogApi.setBid(book_id);
        mExamBarCatalogApi.setUnit_id(unit_id);

        HttpManager.getInstance().doHttpDeal(mExamBarCatalogApi);
    }

    /**
     * job_id travels as a String and stu_job_id as a long, and no uid is set. getWorkDetail takes
     * the same two ids and does add the uid.
     */
    @Override
    public void getWorkCatalog(String job_id, long stu_job_id) {
        StudentHomeWorkCatalogApi mStudentHomeWorkCatalogApi = new StudentHomeWorkCatalogApi(new HttpResultListener<HomeWorkCatalogBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(HomeWorkCatalogBean mHomeWorkCatalogBean) {
                if (isViewAttached()) {
                    // The catalog reaches updateWorkCatalog only when preParseResult returns true;
                    // any other response brings the view no update.
                    boolean isTure = preParseResult(mHomeWorkCatalogBean);
                    if (isTure) {
                        getView().updateWorkCatalog(mHomeWorkCatalogBean.getData());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only hides the dialog. Unlike the handler in getCompetitionRank, this one makes
                // no super.onError call.
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }
        });
        mStudentHomeWorkCatalogApi.setJob_id(job_id);
        mStudentHomeWorkCatalogApi.setStu_job_id(stu_job_id);

        HttpManager.getInstance().doHttpDeal(mStudentHomeWorkCatalogApi);
    }

    /**
     * Takes the same ids as getWorkCatalog but also sends the uid. Once preParseResult accepts the
     * response, it passes the whole WorkDetailBean to updateWorkDetail, not just its data.
     */
    @Override
    public void getWorkDetail(String job_id, long stu_job_id) {
        WorkDetailApi mWorkDetailApi = new WorkDetailApi(new HttpResultListener<WorkDetailBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(WorkDetailBean mWorkDetailBean) {
                if (isViewAttached()) {
                    boolean isTure = preParseResult(mWorkDetailBean);
                    if (isTure) {
                        getView().updateWorkDetail(mWorkDetailBean);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }
        });
        mWorkDetailApi.setUid(UserUtil.getUid());
        mWorkDetailApi.setJob_id(job_id);
        mWorkDetailApi.setStu_job_id(stu_job_id);

        HttpManager.getInstance().doHttpDeal(mWorkDetailApi);
    }

    /**
     * Shares HomeWorkCatalogBean and updateWorkCatalog with getWorkCatalog, so the view shows a
     * competition catalog through the same path as a homework catalog. The ids go to cid, sid and
     * gid, as in getCompetitionRank.
     */
    @Override
    public void getCompetitionCatalog(String course_id, String school_id, String grade_id) {
        CompetitionCatalogApi mCompetitionCatalogApi = new CompetitionCatalogApi(new HttpResultListener<HomeWorkCatalogBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(HomeWorkCatalogBean mHomeWorkCatalogBean) {
                if (isViewAttached()) {
                    // As in getWorkCatalog, the view is updated only when preParseResult accepts
                    // the bean.
                    boolean isTure = preParseResult(mHomeWorkCatalogBean);
                    if (isTure) {
                        getView().updateWorkCatalog(mHomeWorkCatalogBean.getData());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }
        });
        mCompetitionCatalogApi.setUid(UserUtil.getUid());
        mCompetitionCatalogApi.setCid(course_id);
        mCompetitionCatalogApi.setSid(school_id);
        mCompetitionCatalogApi.setGid(grade_id);

        HttpManager.getInstance().doHttpDeal(mCompetitionCatalogApi);
    }

    /**
     * The competition counterpart of getWorkDetail. It uses the same bean type and the same
     * updateWorkDetail callback, but is identified by course, school and grade ids plus the uid
     * instead of job ids.
     */
    @Override
    public void getCompetitionDetail(String course_id, String school_id, String grade_id) {
        CompetitionDetailApi mCompetitionDetailApi = new CompetitionDetailApi(new HttpResultListener<WorkDetailBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(WorkDetailBean mWorkDetailBean) {
                if (isViewAttached()) {
                    boolean isTure = preParseResult(mWorkDetailBean);
                    if (isTure) {
                        getView().updateWorkDetail(mWorkDetailBean);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }
        });
        mCompetitionDetailApi.setUid(UserUtil.getUid());
        mCompetitionDetailApi.setCid(course_id);
        mCompetitionDetailApi.setSid(school_id);
        mCompetitionDetailApi.setGid(grade_id);

        HttpManager.getInstance().doHttpDeal(mCompetitionDetailApi);
    }
}
