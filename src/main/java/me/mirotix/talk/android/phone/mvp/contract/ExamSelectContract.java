/*
 * Contract for picking units of an exam book. The presenter is asked with a book id, and the view
 * receives the DataBean of the ExamBookUnitsBean reply.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExamBookUnitsBean;

public interface ExamSelectContract {
    interface IView extends IBaseView {
        void updateExamBookUnits(ExamBookUnitsBean.DataBean bean);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getExamBookUnits(String book_id);
    }
}
