/*
 * Loads the student's class list for the info screen and uploads a new avatar file. The class list
 * arrives with no dialog and no preParseResult check. The upload shows a progress dialog from
 * onStart and hides it in both onError and onComplete. The view gets onSuccessUpload only when
 * preParseResult accepts the reply.
 */
package me.mirotix.talk.android.phone.mvp.presenter.setting;

import java.io.File;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.UserDetialContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.setting.PersonalinformationApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.setting.UpLoadHeadImageApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.UpLoadHeadImageBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.UserClassListBean;

/**
 * 个人信息: the student's classes and grade, and the avatar upload.
 */
public class UserDetialPresenter extends BaseMvpPresenter<UserDetialContract.IView>
        implements UserDetialContract.IPresenter {

    @Override
    public void postPersonalinformation() {
        // This request carries no parameters from the presenter.
        PersonalinformationApi api = new PersonalinformationApi(new HttpResultListener<UserClassListBean>() {
            @Override
            public void onSuccess(UserClassListBean bean) {
                if (isViewAttached()) {
                    // The bean goes to the view unchecked, and a failed request gets no callback
                    // because onError is not overridden.
                    getView().onSuccessPersonalinformation(bean);
                }
            }
        });
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void upLoadHeadImage(File head) {
        UpLoadHeadImageApi api = new UpLoadHeadImageApi(new HttpResultListener<UpLoadHeadImageBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(UpLoadHeadImageBean bean) {
                if (isViewAttached() && preParseResult(bean)) {
                    // A refused upload gives the view no callback; only the dialog is hidden.
                    getView().onSuccessUpload(bean);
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
        // The file is handed on as given; nothing here checks that it exists or how large it is.
        api.setFile(head);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
