/*
 * Binds a competition stage view to its presenter. The presenter fetches a stage list for one
 * competition id and passes the view a StateListBean.DataBean.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.StateListBean;

public interface CompetitionContract {
    interface IView extends IBaseView {
        void updateCompetitionStagelist(StateListBean.DataBean data);

    }

    interface IPresenter extends IBasePresenter<IView> {
        void getCompetitionStagelist(String competitionId);
    }
}
