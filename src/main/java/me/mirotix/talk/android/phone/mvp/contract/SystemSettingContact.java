/*
 * Declares the view and presenter for the settings screen's update check. The presenter posts the
 * update request, and the view receives an AppUpdateBean.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.AppUpdateBean;

public interface SystemSettingContact {

    interface IView extends IBaseView {

        void onScuccessUpdataAPP(AppUpdateBean updateBean);

    }

    interface IPresenter extends IBasePresenter<IView> {

        void postUpdataAPP();

        /**
         * Carries the installed version as a plain int. The contract does not fix whether this
         * must be called before postUpdataAPP.
         */
        void versionCode(int versionCode);

    }

}
