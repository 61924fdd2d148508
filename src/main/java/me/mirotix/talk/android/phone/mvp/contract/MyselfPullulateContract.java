/*
 * Contract for the user's growth screen. A first-info request takes uid and cid, and a per-job
 * request takes uid and job_id. Each result reaches the view as the DataBean of its own reply
 * type.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.MyselfPullateSingleBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.MyselfPullulateBean;

public interface MyselfPullulateContract {
    interface IView extends IBaseView {
        void updateFirstInfo(MyselfPullulateBean.DataBean data);

        void updatePullulate(MyselfPullateSingleBean.DataBean data);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getFirstInfo(String uid, String cid);

        void getPullulate(String uid, String job_id);
    }
}
