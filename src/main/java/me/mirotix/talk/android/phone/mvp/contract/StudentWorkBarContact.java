/*
 * Contract for the student work bar. It offers homework not yet expired with paging strings, the
 * user's class list, and leaving a class by cid. Only the class list has a declared error
 * callback.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.UserClassListBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkBean;

public interface StudentWorkBarContact {
    interface IView extends IBaseView {
        void onSuccessNotExpired(HomeWorkBean bean);

        void onSuccessClassList(UserClassListBean bean);

        void onErrorClassList();

        void onSuccessCancleClass(BaseBean bean);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void postHomeWorkList(String type, String page, String size, String cid);

        void postClassLis();

        void postCancleClass(String cid);
    }
}
