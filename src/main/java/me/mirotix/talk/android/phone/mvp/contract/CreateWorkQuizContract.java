/*
 * Binds a lesson view to its presenter, which loads lesson info by lesson id and passes the view
 * one LessonInfoData.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LessonInfoData;

public interface CreateWorkQuizContract {
    interface IView extends IBaseView {
        void updateLessonInfo(LessonInfoData data);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getLessonInfo(String lessonId);
    }
}
