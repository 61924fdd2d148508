/*
 * Contract for the second registration step. It offers an SMS code request and the registration
 * itself, and the presenter can switch the register button. The SMS reply is a plain BaseBean, and
 * the registration reply is a RegistBean.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.RegistBean;

public interface RegistSecondContract {
    interface IView extends IBaseView {
        void enableButtonRegist(boolean enabled);

        void registFinish(RegistBean bean);

        void smsCodeFinish(BaseBean bean);
    }

    interface IPresenter extends IBasePresenter<IView> {
        /**
         * Eleven arguments, all strings except role, which is an int.
         */
        void regist(String account, String verifyCode, int role, String password, String nickname, String schoolName,
                    String gradeId, String classId, String subjectId, String province, String city);

        void sendSmsCode(String phone);
    }
}
