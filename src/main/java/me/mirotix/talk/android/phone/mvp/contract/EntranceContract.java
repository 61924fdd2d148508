/*
 * Binds an entry view to its presenter. The presenter takes an update request with no arguments
 * and an int version code. The view gets a vip flag, a start image url and a button enable flag.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;

public interface EntranceContract {
    interface IView extends IBaseView {
        void updateVipFlag(boolean vipFlag);

        void showStartPage(String imgUrl);

        void enableButtonEntry(boolean enable);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void postUpdataAPP();
        void versionCode(int versionCode);
    }
}
