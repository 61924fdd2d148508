/*
 * Binds a homework check view to its presenter. The presenter loads check data by work id and an
 * int flushPager value, or cancels or deletes a work within a class. The view has one data
 * callback and three that take no arguments.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.CheckWorkBean1;

public interface ClassWorkCheckContract {
    interface IView extends IBaseView {
        void updateCheckWork(CheckWorkBean1.DataBean dataBean);

        void cancelWorkFinish();

        void deleteWorkFinish();

        void finishRefresh();
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getCheckWork(String workId, int flushPager);

        void cancelWork(String classId, String workId);

        void deleteWork(String classId, String workId);
    }
}
