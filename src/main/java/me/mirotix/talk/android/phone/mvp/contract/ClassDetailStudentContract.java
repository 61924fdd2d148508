/*
 * Binds a class student view to its presenter. The presenter loads students by class id, or
 * deletes several at once given a class id and an array of student ids.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassAllStudentBean;

public interface ClassDetailStudentContract {
    interface IView extends IBaseView {
        void updateStudentList(ClassAllStudentBean.DataEntity data);

        void deleteSuccess();
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getClassStudent(String classId);
        void deleteStudent(String classId, String[] studentIds);
    }
}
