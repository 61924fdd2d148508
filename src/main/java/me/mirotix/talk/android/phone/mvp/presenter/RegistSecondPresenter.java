/*
 * Drives the second registration step: regist sends the full sign-up form and sendSmsCode requests
 * a verification code, each by wrapping an HttpResultListener in an API object and handing it to
 * HttpManager. The listener callbacks are the only route back to the view. They show the progress
 * dialog on start, report results, and re-enable the register button whenever registration does
 * not succeed. Every callback checks isViewAttached first, so nothing is pushed to a view that is
 * no longer attached.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.RegistSecondContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.RegistApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.VerifyCodeApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.RegistBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegistSecondPresenter extends BaseMvpPresenter<RegistSecondContract.IView> implements RegistSecondContract.IPresenter {
    private static final Logger mLogger = LoggerFactory.getLogger(RegistSecondPresenter.class);

    @Override
    public void regist(String account, String verifyCode, int role, String password, String nickname, String schoolName, String gradeId, String classId, String subjectId, String province, String city) {
        // Status 1 is the only success outcome here; any other status, or a null bean, hands
        // control back to the user by re-enabling the register button.
        HttpResultListener<RegistBean> mListener = new HttpResultListener<RegistBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(RegistBean bean) {
                if (isViewAttached()) {
                    if (bean != null) {
                        if (bean.getStatus() == 1) {
                            getView().registFinish(bean);
                        } else {
                            // Concatenating with an empty string turns a null message into the
                            // text "null" instead of throwing.
                            getView().showToast("" + bean.getMsg());
                            getView().enableButtonRegist(true);
                        }
                    } else {
                        getView().enableButtonRegist(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first; the button is then restored and the dialog
                // closed here, since onSuccess never closes the dialog.
                super.onError(e);
                if (isViewAttached()) {
                    getView().enableButtonRegist(true);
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
        RegistApi mApi = new RegistApi(mListener);
        // All eleven form fields pass through unchanged; this presenter does no checking of them.
        mApi.setParam(account, verifyCode, role, password, nickname, schoolName, gradeId, classId, subjectId, province, city);
        HttpManager.getInstance().doHttpDeal(mApi);
    }

    @Override
    public void sendSmsCode(String phone) {
        HttpResultListener<BaseBean> mListener = new HttpResultListener<BaseBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (isViewAttached()) {
                    getView().smsCodeFinish(bean);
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
        // Type "0" is sent for this code request, while the reset-password flow sends "1" through
        // the same VerifyCodeApi.
        mApi.setType("0");
        HttpManager.getInstance().doHttpDeal(mApi);
    }

}
