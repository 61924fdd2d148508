/*
 * Contract for the daily ranking. Three string ids go out, and the view receives the DataBean of
 * the DSRankBean reply.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.DSRankBean;

public interface RankDailyContract {
    interface IView extends IBaseView {
        void updateDSRank(DSRankBean.DataBean dataBean);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getDSRank(String sid, String cid, String gid);
    }
}
