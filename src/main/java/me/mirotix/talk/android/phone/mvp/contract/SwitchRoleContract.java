/*
 * Declares the view and presenter for switching role. The presenter is typed on this view through
 * IBasePresenter, and the view receives a LoginBean when the switch finishes.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;

public interface SwitchRoleContract {
    interface IView extends IBaseView {

        void switchFinish(LoginBean loginBean);

    }

    interface IPresenter extends IBasePresenter<IView> {

        /**
         * Takes no arguments, so the target role can only come from state the implementation
         * already holds.
         */
        void switchRole();

    }
}
