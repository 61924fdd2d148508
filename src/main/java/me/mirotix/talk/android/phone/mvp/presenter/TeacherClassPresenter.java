/*
 * Backs the teacher's class list screen. getTeacherClassList requests one page of classes for the
 * current uid and passes the accepted data to the view. postDSYTokne fetches a token and group id
 * and stores them as static state in VoiceEngCreateUtils. Both wrap an HttpResultListener in an
 * API object and hand it to HttpManager, and their callbacks act only while the view is attached.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.TeacherClassContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.DSYTokenApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.TeacherClassListApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.DSYTokenBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TeacherClassBean;
import me.mirotix.talk.android.phone.utils.UserUtil;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngCreateUtils;

public class TeacherClassPresenter extends BaseMvpPresenter<TeacherClassContract.IView> implements TeacherClassContract.IPresenter {

    @Override
    public void getTeacherClassList(int page) {
        HttpResultListener<TeacherClassBean> mListener = new HttpResultListener<TeacherClassBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(TeacherClassBean teacherClassBean) {
                if (isViewAttached()) {
                    if (preParseResult(teacherClassBean)) {
                        // The page number is not passed back with the data, so the view must track
                        // which page this data belongs to.
                        getView().updateTeacherClassList(teacherClassBean.getData());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Error and completion both close the dialog and end the refresh, so the refresh
                // indicator stops on either path.
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                    getView().finishRefresh();
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                    getView().finishRefresh();
                }
            }
        };
       TeacherClassListApi mApi = new TeacherClassListApi(mListener);
        mApi.setUid(UserUtil.getUid());
        // page is sent as given, with no range check; the caller decides the numbering.
        mApi.setPage(page);
        HttpManager.getInstance().doHttpDeal(mApi);
    }

    @Override
    public void postDSYTokne() {
        DSYTokenApi mApi = new DSYTokenApi(new HttpResultListener<DSYTokenBean>() {
            @Override
            public void onSuccess(DSYTokenBean bean) {

                if (isViewAttached()) {
                    if (preParseResult(bean)) {
                        // When data is null nothing is stored, leaving any earlier token and group
                        // in place; no view callback is made either way.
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
