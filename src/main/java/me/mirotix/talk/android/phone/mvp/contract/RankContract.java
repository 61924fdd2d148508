/*
 * Contract for rankings. A job ranking is requested in a given order, and an exam ranking by book
 * and unit ids. updateRank gets the order string back alongside the data.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.RankBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.RankKSBarBean;

public interface RankContract {
    interface IView extends IBaseView {
        void updateRank(RankBean.DataBean data, String order);

        void updateRankExam(RankKSBarBean.DataBean data);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getRank(String jobId, String order);

        void getRankExam(String bookid, String unit_id);
    }
}
