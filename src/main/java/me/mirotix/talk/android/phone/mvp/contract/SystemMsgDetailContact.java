/*
 * Declares the view and presenter for one system message's detail. The presenter takes a message
 * id string, and the view receives the result as a plain BaseBean.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;

public interface SystemMsgDetailContact {

    interface IView extends IBaseView {

        void onSuccessSystemMsgDetail(BaseBean msgBean);

    }

    interface IPresenter extends IBasePresenter<IView> {

        void postSystemMsgDetail(String sysId);

    }

}
