/*
 * Contract for changing the phone number. It offers three requests: check the current password,
 * ask for a code for a phone, and modify with phone and code. The view gets a boolean, a bare
 * signal, and the reply bean in turn.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;

public interface ModifyPhoneContract {
    interface IView extends IBaseView {
        void verifyResult(boolean result);

        void getVerifyCodeFinish();

        void modifyFinish(BaseBean bean);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void verifyPassword(String password);

        void getVerifyCode(String phone);

        void modifyPhone(String phone, String code);
    }
}
