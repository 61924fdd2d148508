/*
 * Binds a student picker view to its presenter. The presenter loads students by class id and hands
 * them to the view as one ChoseStudentListData.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ChoseStudentListData;

public interface ClassWorkCommentSelectStudentContract {
    interface IView extends IBaseView {
        void updateStundetList(ChoseStudentListData data);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getStudentList(String classId);
    }
}
