/*
 * Submits finished work, exams and competitions for the exam screen, and reports a job as fully
 * done. The three upload methods share one shape. Each wraps the caller's map in its own API
 * object, shows the progress dialog on start and hides it on error or completion. On an accepted
 * response it shows the server message as a toast, then calls the view's matching finish method
 * with the response data. workTotalDone sends the current uid and the job id without any dialog or
 * view update. All callbacks check isViewAttached before using the view.
 */
package me.mirotix.talk.android.phone.mvp.presenter.exam;

import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.DoExamContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.UploadCompetitionApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.UploadExamApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.UploadWorkApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.WorkTotalDoneApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.SubmitBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDoneBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeCommiteWorkloadBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class DoExamPresenter extends BaseMvpPresenter<DoExamContract.IView> implements DoExamContract.IPresenter {


    /**
     * The map is handed to UploadWorkApi as is and this method adds no fields of its own, so the
     * caller must supply everything the upload needs.
     */
    @Override
    public void uploadWork(Map mapData) {
        UploadWorkApi mUploadWorkApi = new UploadWorkApi(new HttpResultListener<HomeCommiteWorkloadBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(HomeCommiteWorkloadBean homeCommiteWorkloadBean) {
                if (isViewAttached()) {
                    // The toast and finishUploadWork run only when preParseResult accepts the
                    // bean. The toast comes first, so the message is shown before the view handles
                    // the finish call.
                    if (preParseResult(homeCommiteWorkloadBean)) {
                        getView().showToast(homeCommiteWorkloadBean.getMsg());
                        getView().finishUploadWork(homeCommiteWorkloadBean.getData());
                    }
                }
            }

            // The dialog is hidden both here and in onComplete, so it closes whether the request
            // fails or ends normally. super.onError still runs first.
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
        mUploadWorkApi.setMap(mapData);
        HttpManager.getInstance().doHttpDeal(mUploadWorkApi);
    }

    /**
     * Follows the same flow as uploadWork, but uses UploadExamApi, expects a SubmitBean response
     * and ends in finishUploadExam.
     */
    @Override
    public void uploadExam(Map map) {
        UploadExamApi mUploadWorkApi = new UploadExamApi(new HttpResultListener<SubmitBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(SubmitBean mSubmitBean) {
                if (isViewAttached()) {
                    if (preParseResult(mSubmitBean)) {
                        getView().showToast(mSubmitBean.getMsg());
                        getView().finishUploadExam(mSubmitBean.getData());
                    }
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
        mUploadWorkApi.setMap(map);
        HttpManager.getInstance().doHttpDeal(mUploadWorkApi);
    }

    /**
     * Like uploadWork, this expects a HomeCommiteWorkloadBean, but it sends through
     * UploadCompetitionApi and ends in finishUploadCompetition.
     */
    @Override
    public void uploadCompetition(Map map) {
        UploadCompetitionApi mUploadWorkApi = new UploadCompetitionApi(new HttpResultListener<HomeCommiteWorkloadBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(HomeCommiteWorkloadBean mSubmitBean) {
                if (isViewAttached()) {
                    if (preParseResult(mSubmitBean)) {
                        getView().showToast(mSubmitBean.getMsg());
                        getView().finishUploadCompetition(mSubmitBean.getData());
                    }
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
        mUploadWorkApi.setMap(map);
        HttpManager.getInstance().doHttpDeal(mUploadWorkApi);
    }

    /**
     * Only onSuccess is overridden, so no progress dialog appears. The response is only passed to
     * preParseResult; its return value is ignored and no view method is ever called.
     */
    @Override
    public void workTotalDone(Long stu_job_id) {
        WorkTotalDoneApi mWorkTotalDoneApi = new WorkTotalDoneApi(new HttpResultListener<WorkDoneBean>() {
            @Override
            public void onSuccess(WorkDoneBean mWorkDoneBean) {
                if (isViewAttached()) {
                    if (isViewAttached()) {
                        preParseResult(mWorkDoneBean);
                    }
                }
            }
        });
        // The uid is read from UserUtil when the request is built rather than passed in by the
        // caller.
        mWorkTotalDoneApi.setUid(UserUtil.getUid());
        // String concatenation turns the Long into text, so 1024L becomes "1024". A null
        // stu_job_id becomes the string "null" instead of throwing.
        mWorkTotalDoneApi.setStu_job_id(stu_job_id + "");
        HttpManager.getInstance().doHttpDeal(mWorkTotalDoneApi);
    }
}
