/*
 * Pairs a view with a presenter typed on that view. Both presenter calls take a class name and an
 * invitation code. The view receives either a QueryClassBean or a completion call that carries no
 * data.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.QueryClassBean;

public interface AddClassContract {
    interface IView extends IBaseView {
          void qureyfinish(QueryClassBean bean);
          void addfinish();
    }

    interface IPresenter extends IBasePresenter<IView> {
        void qureyClass(String className,String invitationCode);
        void addClass(String className,String invitationCode);
    }
}
