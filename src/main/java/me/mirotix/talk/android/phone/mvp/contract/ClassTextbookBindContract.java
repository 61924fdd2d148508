/*
 * Binds a textbook binding view to its presenter. The presenter can load textbooks for a grandId,
 * bind one textbook to a class, or replace a bound one given the old and new ids. The view gets
 * textbook data plus two callbacks that take no arguments.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.GradeTextBookBean;

public interface ClassTextbookBindContract {
    interface IView extends IBaseView {
        void updateGradeTextbook(GradeTextBookBean.DataEntity dataEntity);

        void classTextbookBindSucess();
        void classTextbookReplaceSucess();
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getGradeTextbook(String grandId);

        void classTextbookBind(String classId, String textbookId);

        void classTextbookReplace(String classId, String oldTextbookId, String newTextbookId);
    }
}
