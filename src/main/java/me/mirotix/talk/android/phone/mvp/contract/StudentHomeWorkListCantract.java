/*
 * Contract for the student homework list. Type, page, size and class id all go out as strings, and
 * the view receives the whole HomeWorkBean reply.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkBean;

public interface StudentHomeWorkListCantract {
    interface IView extends IBaseView {
        void onSuccessHomeWork(HomeWorkBean bean);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void postHomeWorkList(String type, String page, String size, String cid);
    }
}
