/*
 * Binds a work preview view to its presenter. The presenter creates a work from a WorkDataBean, or
 * finds all classes for the gardeId given. Creating returns a plain BaseBean, and the class lookup
 * returns a HomeWorkClassData.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDataBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkClassData;

public interface CreateWorkPreviewContract {
    interface IView extends IBaseView {

        void createWorkResult(BaseBean examInfoBean);

        void findAllClassResult(HomeWorkClassData examContentData);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void createWork(WorkDataBean bean);

        void findAllClass(String gardeId);
    }
}
