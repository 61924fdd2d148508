/*
 * Contract for the practice-book bar. It covers a paged request for class exercise books, and a
 * book download whose progress, completion and failure each reach the view through their own
 * callback.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExerciseBarBookBean;

public interface ExerciseBarFragemtContract {
    interface IView extends IBaseView {
        void onSuccessClassExercise(ExerciseBarBookBean exerciseBarBookBean);

        /**
         * finishDownload gets a Long id, while failDownload carries no detail about the failure.
         */
        void finishDownload(Long id);

        void failDownload();

        void showDiag();

        void setPro(int progress);
    }

    interface IPresenter extends IBasePresenter<IView> {
        /**
         * page and size are ints here, and category is an int code passed beside the string type.
         */
        void postClassExercise(String type, int page, int size, int category);

        void downloadBook(Long book_id);
    }
}
