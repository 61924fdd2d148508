/*
 * Binds a class statistics view to its presenter. getClassStatistics takes no arguments, and the
 * view receives one ClassStatisticsBean.DataBean.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassStatisticsBean;

public interface ClassStatisticsContract {
    interface IView extends IBaseView {
        void updateClassStatistics(ClassStatisticsBean.DataBean data);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getClassStatistics();
    }


}
