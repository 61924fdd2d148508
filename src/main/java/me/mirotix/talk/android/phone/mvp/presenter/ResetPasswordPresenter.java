/*
 * Handles password recovery in two requests: getVerifyCode asks for a code for the phone, then
 * resetPassword submits the phone, code and new password. Both build an HttpResultListener, wrap
 * it in an API object and pass it to HttpManager. The progress dialog is shown on start and hidden
 * on error or completion. The view's finish callbacks fire only when preParseResult accepts the
 * response bean, and only while the view is still attached.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.ResetPasswordContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.ResetPasswordApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.VerifyCodeApi;

public class ResetPasswordPresenter extends BaseMvpPresenter<ResetPasswordContract.IView> implements ResetPasswordContract.IPresenter {

    @Override
    public void getVerifyCode(String phone) {
        HttpResultListener<BaseBean> mListener = new HttpResultListener<BaseBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(BaseBean baseResultBean) {
                if (isViewAttached()) {
                    // A bean that preParseResult rejects produces no finish call here; the only
                    // other view action left is closing the dialog.
                    if (preParseResult(baseResultBean)) {
                        getView().finishGetVerifyCode();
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
        };
        VerifyCodeApi mApi = new VerifyCodeApi(mListener);
        mApi.setPhone(phone);
        // Type "1" separates this code request from the registration one, which sends "0" through
        // the same API.
        mApi.setType("1");
        HttpManager.getInstance().doHttpDeal(mApi);
    }

    @Override
    public void resetPassword(String phone, String checkCode, String password) {
        HttpResultListener<BaseBean> mListener = new HttpResultListener<BaseBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(BaseBean baseResultBean) {
                if (isViewAttached()) {
                    // finishResetPassword is reached only for an accepted response; errors just
                    // close the progress dialog.
                    if (preParseResult(baseResultBean)) {
                        getView().finishResetPassword();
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
        };
       ResetPasswordApi mApi = new ResetPasswordApi(mListener);
        mApi.setPhone(phone);
        // The code obtained through getVerifyCode travels as the checkcode field, alongside the
        // phone and the new password.
        mApi.setCheckcode(checkCode);
        mApi.setPassword(password);
        HttpManager.getInstance().doHttpDeal(mApi);
    }
}
