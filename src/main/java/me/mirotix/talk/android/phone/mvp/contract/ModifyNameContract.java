/*
 * Contract for renaming the user. The presenter sends the new name, and the view receives the
 * plain BaseBean reply to check.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;

public interface ModifyNameContract {
    interface IView extends IBaseView {
        void finishModify(BaseBean baseBean);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void modifyName(String name);
    }
}
