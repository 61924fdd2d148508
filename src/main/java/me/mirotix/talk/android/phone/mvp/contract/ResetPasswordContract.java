/*
 * Contract for resetting a password. It offers a code request by phone and the reset with phone,
 * code and new password. The view only gets a signal for each, with no data.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;

public interface ResetPasswordContract {
    interface IView extends IBaseView {
        void finishGetVerifyCode();

        void finishResetPassword();
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getVerifyCode(String phone);

        void resetPassword(String phone, String checkCode, String password);
    }
}
