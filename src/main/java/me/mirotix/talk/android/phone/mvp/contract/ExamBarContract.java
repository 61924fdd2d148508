/*
 * Binds an exam book view to its presenter. postExamBook takes a book id along with int type,
 * level and page, and the view receives the whole ExerciseBarBookBean.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExerciseBarBookBean;

public interface ExamBarContract {
    interface IView extends IBaseView {
        public void onSuccessExamBook(ExerciseBarBookBean result);
    }

    interface IPresenter extends IBasePresenter<IView> {
        public void postExamBook(String bookId,int type,int level,int page);
    }
}
