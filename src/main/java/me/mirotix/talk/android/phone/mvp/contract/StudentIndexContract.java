/*
 * Contract for the student home page. The banner request returns its bean to the view, while
 * postDSYTokne has no view callback.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.StudentIndexBannerImageBean;

public interface StudentIndexContract {
    interface IView extends IBaseView {
        void onSuccessStudentIndex(StudentIndexBannerImageBean bannerImageBean);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void postHomeBannerImage();

        void postDSYTokne();
    }
}
