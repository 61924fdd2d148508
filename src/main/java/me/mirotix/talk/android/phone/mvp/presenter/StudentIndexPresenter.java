/*
 * Serves the student home screen with two independent requests. postHomeBannerImage fetches banner
 * images and hands an accepted bean to the view, showing a fixed toast on error. postDSYTokne
 * fetches a token and group id and stores them as static state in VoiceEngCreateUtils, instead of
 * passing anything to the view.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.StudentIndexContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.DSYTokenApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.StudentIndexBannerImageApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.DSYTokenBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.StudentIndexBannerImageBean;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngCreateUtils;

public class StudentIndexPresenter extends BaseMvpPresenter<StudentIndexContract.IView> implements StudentIndexContract.IPresenter {
    @Override
    public void postHomeBannerImage() {
        StudentIndexBannerImageApi mApi = new StudentIndexBannerImageApi(new HttpResultListener<StudentIndexBannerImageBean>() {
            // onStart is left empty, so no progress dialog is opened for the banner request,
            // although error and completion still call hideMyprogressDialog.
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(StudentIndexBannerImageBean bean) {
                if (isViewAttached()) {
                    if (preParseResult(bean)) {
                        getView().onSuccessStudentIndex(bean);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                    // The same fixed toast text is shown for every kind of error.
                    getView().showToast("数据解析错误");
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }
        });
        HttpManager.getInstance().doHttpDeal(mApi);
    }

    @Override
    public void postDSYTokne() {
        // Only onSuccess is overridden; start, error and completion keep the listener's default
        // behavior, and no dialog is involved.
        DSYTokenApi mApi = new DSYTokenApi(new HttpResultListener<DSYTokenBean>() {
            @Override
            public void onSuccess(DSYTokenBean bean) {

                if (isViewAttached()) {
                    if (preParseResult(bean)) {
                        // A null data block leaves any previously stored token and group
                        // untouched.
                        if (bean.getData() != null) {
                            VoiceEngCreateUtils.setToken(bean.getData().getToken());
                            VoiceEngCreateUtils.setGroupid(bean.getData().getGroup());
                        }
                    }
                }

            }
        });
        HttpManager.getInstance().doHttpDeal(mApi);
    }
}
