/*
 * Serves the homework bar with three independent requests: a homework list for a class, the user's
 * class list, and leaving a class by id. Each is built with its own listener and dispatched
 * through the HttpManager singleton. Every listener shows the progress dialog on start and passes
 * a bean that preParseResult accepts to its own view callback. It hides the dialog on error or
 * completion and does nothing once the view is detached. No call depends on another having run
 * first.
 */
package me.mirotix.talk.android.phone.mvp.presenter.bar;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.StudentWorkBarContact;
import me.mirotix.talk.android.phone.mvp.model.remote.api.setting.PersonalinformationApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.studentwork.CancleClassApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.studentwork.StudentHomeWorkListApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.UserClassListBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkBean;

/**
 * 描述：作业栏目的Presenter
 */
public class WorkBarPresenter extends BaseMvpPresenter<StudentWorkBarContact.IView> implements StudentWorkBarContact.IPresenter{

    @Override
    public void postHomeWorkList(String type, String page, String size, String cid) {
        StudentHomeWorkListApi api = new StudentHomeWorkListApi(new HttpResultListener<HomeWorkBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) getView().showMyprogressDialog();
            }

            @Override
            public void onSuccess(HomeWorkBean bean) {
                if (!isViewAttached()) return;
                // The homework list goes to onSuccessNotExpired. An error only hides the dialog
                // and tells the view nothing.
                if (preParseResult(bean)) getView().onSuccessNotExpired(bean);
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) getView().hideMyprogressDialog();
            }

            @Override
            public void onComplete() {
                if(isViewAttached()) getView().hideMyprogressDialog();
            }
        });
        api.setType(type);
        api.setPage(page);
        api.setSize(size);
        api.setCid(cid);
        HttpManager.getInstance().doHttpDeal(api);
    }
    @Override
    public void postClassLis() {
        PersonalinformationApi api = new PersonalinformationApi(new HttpResultListener<UserClassListBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) getView().showMyprogressDialog();
            }

            @Override
            public void onSuccess(UserClassListBean bean) {
                if (!isViewAttached()) return;
                if (preParseResult(bean)) getView().onSuccessClassList(bean);
            }

            @Override
            public void onError(Throwable e) {
                // The class list request is the only one here that reports failure to the view,
                // through onErrorClassList after the dialog is hidden.
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                    getView().onErrorClassList();
                }
            }

            @Override
            public void onComplete() {
                if(isViewAttached()) getView().hideMyprogressDialog();
            }
        });
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void postCancleClass(String cid) {
        //取消班级请求

        CancleClassApi api = new CancleClassApi(new HttpResultListener<BaseBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) getView().showMyprogressDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (!isViewAttached()) return;
                // The reply carries only the base bean fields and is handed to
                // onSuccessCancleClass unchanged.
                if (preParseResult(bean)) getView().onSuccessCancleClass(bean);
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) getView().hideMyprogressDialog();
            }

            @Override
            public void onComplete() {
                if(isViewAttached()) getView().hideMyprogressDialog();
            }
        });
        // cid names the class to leave and is set before the request is dispatched.
        api.setCid(cid);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
