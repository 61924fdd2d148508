/*
 * Declares the view and presenter for binding class and grade ids. The ids travel as strings, and
 * the success callback carries no data.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;

public interface TextbookResultBindContract {
    interface IView extends IBaseView {

        void onSucessTextbookResultBind();

    }

    interface IPresenter extends IBasePresenter<IView> {

        void postTextbookResultBind(String classIds, String gradeIds);

    }
}
