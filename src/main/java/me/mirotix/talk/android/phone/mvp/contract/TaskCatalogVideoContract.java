/*
 * Declares the view and presenter for a video's quiz. The presenter takes a boxed Long video id,
 * and the view receives the nested TaskCatalogVideoData rather than the whole bean.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TaskCatalogVideoBean;

public interface TaskCatalogVideoContract {

    interface IView extends IBaseView {
        void updateVideoQuiz(TaskCatalogVideoBean.TaskCatalogVideoData videoDetailsBeans);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getVideoQuiz(Long videoId);
    }
}
