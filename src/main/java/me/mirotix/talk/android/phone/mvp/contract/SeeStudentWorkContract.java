/*
 * Contract for viewing one student's work. The presenter is asked with a job id and a student job
 * id, both strings, and the view receives the whole DetailOfStudentBean.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.DetailOfStudentBean;

public interface SeeStudentWorkContract {
    interface IView extends IBaseView {
        void updateDetailStudent(DetailOfStudentBean datas);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void detailStudent(String jobId, String stuJobId);
    }
}
