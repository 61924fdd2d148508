/*
 * Contract for the login screen. Besides the login request and its LoginBean reply, the presenter
 * can switch the view's login button on or off. The app-update check is a separate pair of calls:
 * postUpdataAPP, and versionCode with an int code.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;

public interface LoginContract {
    interface IView extends IBaseView {
        void loginFinish(LoginBean bean);

        void enableButtonLogin(boolean enable);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void login(String username, String password, String appinfo);

        void postUpdataAPP();

        void versionCode(int versionCode);
    }
}
