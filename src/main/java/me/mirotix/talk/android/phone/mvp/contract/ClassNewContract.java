/*
 * Binds a class create-or-rename view to its presenter. Creating needs only a name, while renaming
 * also needs the class id. Both view callbacks receive the same ClassBean.DataEntity type.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassBean;

public interface ClassNewContract {
    interface IView extends IBaseView {
        void classCreateFinish(ClassBean.DataEntity dataEntity);
        void classModifyFinish(ClassBean.DataEntity dataEntity);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void classCreate(String className);
        void classModify(String classId, String classNewNmae);
    }
}
