/*
 * Contract for picking a grade. The list request takes no argument, and the view receives the
 * DataEntity of the GetGradesBean reply.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.GetGradesBean;

public interface SelectGradeContract {
    interface IView extends IBaseView {
        void updateGradeList(GetGradesBean.DataEntity data);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getGradeList();
    }
}
