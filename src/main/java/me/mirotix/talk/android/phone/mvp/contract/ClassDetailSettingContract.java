/*
 * Binds a class-settings view to its presenter, and each presenter call takes only a class id. Of
 * the view methods, only updateClassInfo carries data; the exit and delete callbacks carry none.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassInfoBean;

public interface ClassDetailSettingContract {
    interface IView extends IBaseView {
        void updateClassInfo(ClassInfoBean.DataEntity dataEntity);

        void finishExitClass();

        void finishDeleteClass();
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getClassInfo(String classId);

        void exitClass(String classId);

        void deleteClass(String classId);
    }
}
