/*
 * Declares the view and presenter for the user detail screen. The presenter requests personal
 * information and uploads a head image. The view receives a UserClassListBean or an
 * UpLoadHeadImageBean.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import java.io.File;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.UpLoadHeadImageBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.UserClassListBean;

public interface UserDetialContract {
    interface IView extends IBaseView {

        void onSuccessPersonalinformation(UserClassListBean classListBean);

        void onSuccessUpload(UpLoadHeadImageBean upLoadHeadImageBean);

    }

    interface IPresenter extends IBasePresenter<IView> {

        void postPersonalinformation();

        /**
         * The image is passed as a java.io.File, so it must already exist on local storage.
         */
        void upLoadHeadImage(File head);

    }
}
