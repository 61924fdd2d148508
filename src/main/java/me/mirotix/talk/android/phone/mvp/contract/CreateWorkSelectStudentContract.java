/*
 * Binds a student selection view to its presenter. The presenter loads students by class id, using
 * the same ClassAllStudentBean.DataEntity that ClassDetailStudentContract's view receives.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassAllStudentBean;

public interface CreateWorkSelectStudentContract {
    interface IView extends IBaseView {
        void updateStudentList(ClassAllStudentBean.DataEntity dataEntity);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getClassStudent(String classId);
    }
}
