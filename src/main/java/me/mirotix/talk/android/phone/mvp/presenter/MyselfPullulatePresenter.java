/*
 * Loads growth data for one user: getFirstInfo asks PullulateFirstApi with a uid and a cid,
 * getPullulate asks PullulateApi with a uid and a job_id. Both send their request through
 * HttpManager and use the same listener pattern, showing the progress dialog on start, handing the
 * data to the view only after preParseResult accepts the bean, and hiding the dialog on error or
 * completion. Nothing is kept between calls, so the two requests can run in any order.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.MyselfPullulateContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.PullulateApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.PullulateFirstApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.MyselfPullateSingleBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.MyselfPullulateBean;

public class MyselfPullulatePresenter extends BaseMvpPresenter<MyselfPullulateContract.IView>
        implements MyselfPullulateContract.IPresenter {

    @Override
    public void getFirstInfo(String uid, String cid) {
        PullulateFirstApi api = new PullulateFirstApi(new HttpResultListener<MyselfPullulateBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(MyselfPullulateBean bean) {
                if (isViewAttached()) {
                    // A bean that preParseResult rejects ends the callback without touching the
                    // view; the dialog is still hidden by onComplete or onError.
                    if (!preParseResult(bean)) {
                        return;
                    }
                    // Only the data part of the bean reaches the view, through updateFirstInfo.
                    getView().updateFirstInfo(bean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // After super.onError, the dialog is hidden so a failed request does not leave the
                // view blocked.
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
        // The uid and cid are set on the request before it is handed to HttpManager; the listener
        // above only runs after that.
        api.setUid(uid);
        api.setCid(cid);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void getPullulate(String uid, String job_id) {
        PullulateApi api = new PullulateApi(new HttpResultListener<MyselfPullateSingleBean>() {

            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(MyselfPullateSingleBean bean) {
                if (isViewAttached()) {
                    // Same check as in getFirstInfo: a rejected bean leaves the view untouched.
                    if (!preParseResult(bean)) {
                        return;
                    }
                    // updatePullulate receives the data for the given job_id.
                    getView().updatePullulate(bean.getData());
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
        api.setUid(uid);
        // job_id picks the task whose growth details are asked for.
        api.setJob_id(job_id);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
