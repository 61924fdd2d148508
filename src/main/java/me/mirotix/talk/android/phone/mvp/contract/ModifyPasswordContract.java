/*
 * Contract for changing the password. The presenter posts the new password, and the view receives
 * the plain BaseBean reply.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;

public interface ModifyPasswordContract {
    interface IView extends IBaseView {
        void onScuccessChangePassword(BaseBean bean);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void postChangePassword(String password);
    }
}
