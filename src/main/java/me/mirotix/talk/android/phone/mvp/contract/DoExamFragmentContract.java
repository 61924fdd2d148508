/*
 * Binds a video quiz view to its presenter. The presenter loads quiz data by an int id and passes
 * the view a TaskCatalogVideoBean.TaskCatalogVideoData.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TaskCatalogVideoBean;

public interface DoExamFragmentContract {
    interface IView extends IBaseView {
        void updateVideoQuiz(TaskCatalogVideoBean.TaskCatalogVideoData taskCatalogVideoData);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getVideoQuiz(int id);
    }
}
