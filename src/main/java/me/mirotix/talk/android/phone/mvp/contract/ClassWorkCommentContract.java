/*
 * Binds a comment view to its presenter. comment sends one work id, three untyped Lists named
 * studentId, score and rate, and an overall comment string. It finishes through commentSuccess.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;

public interface ClassWorkCommentContract {
    interface IView extends IBaseView {
        void commentSuccess();
    }

    interface IPresenter extends IBasePresenter<IView> {
        void comment(String workId, List studentId, List score, List rate, String overallComment);
    }
}
