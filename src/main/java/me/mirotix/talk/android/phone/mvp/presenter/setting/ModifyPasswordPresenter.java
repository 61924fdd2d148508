/*
 * Posts a new password and passes the server's reply to the view, with a progress dialog around
 * the request. The dialog is hidden in both onSuccess and onError, since onComplete is not
 * overridden.
 */
package me.mirotix.talk.android.phone.mvp.presenter.setting;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.ModifyPasswordContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.setting.ModifyPasswordApi;

/**
 * 修改密码: sends the new password; the view checks the reply's status and closes.
 */
public class ModifyPasswordPresenter extends BaseMvpPresenter<ModifyPasswordContract.IView>
        implements ModifyPasswordContract.IPresenter {

    @Override
    public void postChangePassword(String password) {
        ModifyPasswordApi api = new ModifyPasswordApi(new HttpResultListener<BaseBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                    // There is no preParseResult check here, so every reply, accepted or refused,
                    // reaches onScuccessChangePassword.
                    getView().onScuccessChangePassword(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request only closes the dialog, and the view gets no result callback.
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }
        });
        // Only the password goes on the request; unlike the name change, no uid is set here.
        api.setPassword(password);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
