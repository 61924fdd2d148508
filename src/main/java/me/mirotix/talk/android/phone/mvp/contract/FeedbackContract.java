/*
 * Minimal contract: the presenter uploads a log, and the view is told when it is done, with no
 * result passed.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;

public interface FeedbackContract {
    interface IView extends IBaseView {
        void finishUploadLog();
    }

    interface IPresenter extends IBasePresenter<IView> {
        void uploadLog();
    }
}
