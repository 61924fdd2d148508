/*
 * Binds a competition history view to its presenter. Its request takes no arguments and yields a
 * CompetitionPaperInfoBean.DataBean, the nested part of the bean that CompetitionBarContract's
 * view receives whole.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.CompetitionPaperInfoBean;

public interface CompetitionHistoryContract {
    interface IView extends IBaseView {
        void updateCompetitionHistory(CompetitionPaperInfoBean.DataBean dataBean);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getCompetitionHistory();
    }
}
