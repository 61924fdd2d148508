/*
 * Declares the view and presenter for a teacher's class list, which the view receives as a
 * TeacherClassBean.DataEntity.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TeacherClassBean;

public interface TeacherClassContract {
    interface IView extends IBaseView {

        void updateTeacherClassList(TeacherClassBean.DataEntity data);

        /**
         * Separate from updateTeacherClassList, so the refresh state can be ended without passing
         * data.
         */
        void finishRefresh();

    }

    interface IPresenter extends IBasePresenter<IView> {

        void postDSYTokne();

        /**
         * showMe is a plain int passed to the request. Its allowed values are not fixed here.
         */
        void getTeacherClassList(int showMe);

    }
}
