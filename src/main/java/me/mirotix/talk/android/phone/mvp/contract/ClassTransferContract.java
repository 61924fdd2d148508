/*
 * Binds a transfer view to its presenter. transfer takes the source class, student and target
 * class ids, and the view gets one success callback that takes no arguments.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;

public interface ClassTransferContract {
    interface IView extends IBaseView {
        void transterSucess();
    }

    interface IPresenter extends IBasePresenter<IView> {
        void transfer(String classId, String studentId, String targetClassId);
    }
}
