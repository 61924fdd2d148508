/*
 * Three steps of a phone change are served here. The first is a local password check against the
 * saved user file. The second asks for a code for the new number, and the third makes the change
 * with that code. verifyPassword reads the file on the calling thread and answers at once. The
 * other two go through HttpManager, share the Listener below for the progress dialog, and answer
 * the view only when preParseResult accepts the reply.
 */
package me.mirotix.talk.android.phone.mvp.presenter.setting;

import android.content.Context;

import java.io.File;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.ModifyPhoneContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.VerifyCodeApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.setting.ModifyPhoneApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.utils.SaveBeanToFile;

/**
 * 修改手机号: the current password is checked against the saved user (user.data, where a password
 * change is kept), then a code is sent to the new phone and the change is made with it.
 */
public class ModifyPhonePresenter extends BaseMvpPresenter<ModifyPhoneContract.IView>
        implements ModifyPhoneContract.IPresenter {

    @Override
    public void verifyPassword(String password) {
        // The file sits in the app's private "user" directory, under a further "user" folder, as
        // that dir/user/user.data. mContext comes from the base presenter and must be set before
        // this call.
        File dir = new File(mContext.getDir("user", Context.MODE_PRIVATE).getAbsolutePath() + "/user");
        LoginBean.DataEntity user = SaveBeanToFile.readFileToBean(LoginBean.DataEntity.class, new File(dir, "user.data"));
        if (isViewAttached()) {
            // password must not be null, since equals is called on it. When readFileToBean yields
            // null, the result is false. Example: saved "abc12" with typed "abc12" gives true,
            // while typed "ABC12" gives false because equals is case-sensitive.
            getView().verifyResult(user != null && password.equals(user.getPassword()));
        }
    }

    @Override
    public void getVerifyCode(String phone) {
        VerifyCodeApi api = new VerifyCodeApi(new Listener() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (isViewAttached() && preParseResult(bean)) {
                    getView().getVerifyCodeFinish();
                }
            }
        });
        api.setPhone(phone);
        // The new phone must not be registered yet, as for registration ("0").
        api.setType("0");
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void modifyPhone(String phone, String code) {
        ModifyPhoneApi api = new ModifyPhoneApi(new Listener() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (isViewAttached() && preParseResult(bean)) {
                    // modifyFinish gets the whole bean only after preParseResult accepts it; a
                    // refused code gives the view no callback.
                    getView().modifyFinish(bean);
                }
            }
        });
        api.setPhone(phone);
        api.setCheckcode(code);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /** Shows the progress dialog while a request is out. */
    private abstract class Listener extends HttpResultListener<BaseBean> {
        @Override
        public void onStart() {
            if (isViewAttached()) {
                getView().showMyprogressDialog();
            }
        }

        /**
         * Shared by the code request and the change request. onError runs the base handling first,
         * then onComplete, so an error closes the dialog the same way a finished request does.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onComplete();
        }

        @Override
        public void onComplete() {
            if (isViewAttached()) {
                getView().hideMyprogressDialog();
            }
        }
    }
}
