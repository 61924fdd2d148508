/*
 * Binds an upload view to its presenter. uploadWav takes a suffix and a File, and the view gets
 * back a single url string.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import java.io.File;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;

public interface CompleteVideoContract {
    interface IView extends IBaseView {
        void finishLoad(String url);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void uploadWav(String suffix, File mVideoFile);
    }
}
