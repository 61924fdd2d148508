/*
 * Contract for the micro-lesson screen. Classify and grade lists are each requested with no
 * argument and returned as their reply beans. finishRefresh gives the view a separate signal with
 * no data.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeiKeGradeBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikeClassifyBean;

public interface StudentWeikeContract {
    interface IView extends IBaseView {
        void onClassifySuccess(WeikeClassifyBean weikeClassifyBean);

        void onGradeSuccess(WeiKeGradeBean weiKeGradeBean);

        void finishRefresh();
    }

    interface IPresenter extends IBasePresenter<IView> {
        void postWeikeClassify();

        void postWeikeGrade();
    }
}
