/*
 * Fetches two lists for the student screen, classifications and grades, each through its own
 * request object handed to the shared HttpManager singleton. Both methods follow the same shape.
 * An anonymous HttpResultListener shows the view's progress dialog on start, forwards a successful
 * bean to the view only when preParseResult accepts it, and hides the dialog on error or
 * completion. Every callback first checks isViewAttached, so results that arrive after the view
 * has detached are dropped without touching it. The two requests are independent and can be issued
 * in either order.
 */
package me.mirotix.talk.android.phone.mvp.presenter.weike;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.StudentWeikeContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.weike.WeikeClassifyApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.weike.WeikeGradeApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeiKeGradeBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikeClassifyBean;

public class StudentWeikePresenter extends BaseMvpPresenter<StudentWeikeContract.IView> implements StudentWeikeContract.IPresenter {
    @Override
    public void postWeikeClassify() {
        final WeikeClassifyApi api = new WeikeClassifyApi(new HttpResultListener<WeikeClassifyBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(WeikeClassifyBean mo) {
                if (isViewAttached()) {
                    // A bean that preParseResult rejects is dropped here; onSuccess never hides
                    // the dialog itself, so closing it is left to onError or onComplete.
                    if (preParseResult(mo)) {
                        getView().onClassifySuccess(mo);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // The dialog is hidden on error as well as on completion, so it cannot stay up
                    // whichever callback ends the request. A pull that fails ends here too.
                    getView().hideMyprogressDialog();
                    getView().finishRefresh();
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }
        });

        // A fresh request object is built on every call, so repeated calls send separate requests
        // rather than reusing one.
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void postWeikeGrade() {
        final WeikeGradeApi api = new WeikeGradeApi(new HttpResultListener<WeiKeGradeBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(WeiKeGradeBean mo) {
                if (isViewAttached()) {
                    if (preParseResult(mo)) {
                        getView().onGradeSuccess(mo);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // A failed grade request only hides the dialog; unlike the classification
                    // request it does not call finishRefresh.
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

        HttpManager.getInstance().doHttpDeal(api);
    }
}
