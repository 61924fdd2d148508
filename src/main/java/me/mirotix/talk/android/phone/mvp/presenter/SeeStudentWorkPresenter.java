/*
 * Loads the detail of one student's submitted work. detailStudent sends the current user's uid
 * with the job id and student job id through HttpManager. The listener forwards an accepted
 * DetailOfStudentBean to the view and opens and closes the progress dialog around the request.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.SeeStudentWorkContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.DetailStudentApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.DetailOfStudentBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class SeeStudentWorkPresenter extends BaseMvpPresenter<SeeStudentWorkContract.IView> implements SeeStudentWorkContract.IPresenter {
    @Override
    public void detailStudent(String jobId, String stuJobId) {
        HttpResultListener<DetailOfStudentBean> mListener = new HttpResultListener<DetailOfStudentBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(DetailOfStudentBean detailOfStudentBean) {
                if (isViewAttached()) {
                    // The view is updated only when preParseResult accepts the bean and the view
                    // is still attached.
                    if (preParseResult(detailOfStudentBean)) {
                        getView().updateDetailStudent(detailOfStudentBean);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs before the dialog is closed.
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
        };
        DetailStudentApi mApi = new DetailStudentApi(mListener);
        // The uid is read from UserUtil at call time rather than taken as a parameter, so each
        // request carries whichever user is stored then.
        mApi.setUid(UserUtil.getUid());
        mApi.setJob_id(jobId);
        mApi.setStu_job_id(stuJobId);
        HttpManager.getInstance().doHttpDeal(mApi);
    }
}
