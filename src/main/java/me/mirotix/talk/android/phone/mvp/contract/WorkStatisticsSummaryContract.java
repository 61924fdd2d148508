/*
 * Declares the view and presenter for a class's work statistics summary. The presenter takes a
 * class id string, and the view receives the nested WorkStatisticsBean.DataBean.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkStatisticsBean;

public interface WorkStatisticsSummaryContract {
    interface IView extends IBaseView {

        void updateStatistics(WorkStatisticsBean.DataBean dataBean);
    }

    interface IPresenter extends IBasePresenter<IView> {

        void getStatistics(String classId);

    }
}
