/*
 * Serves a class's settings tab with two server calls keyed by the class id. One loads the class
 * info; the other takes the user from UserUtil.getUid() out of the class. The info load runs
 * without a dialog and passes on only the data part. Leaving shows a progress dialog and calls
 * finishExitClass only when preParseResult accepts the reply.
 */
package me.mirotix.talk.android.phone.mvp.presenter.teacher;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.ClassDetailSettingContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.ClassInfoApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.ExitClassApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassInfoBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

/**
 * The settings tab of a class: its info, and the teacher leaving it.
 */
public class ClassDetailSettingPresenter extends BaseMvpPresenter<ClassDetailSettingContract.IView>
        implements ClassDetailSettingContract.IPresenter {
    @Override
    public void getClassInfo(String cid) {
        ClassInfoApi api = new ClassInfoApi(new HttpResultListener<ClassInfoBean>() {
            @Override
            public void onSuccess(ClassInfoBean bean) {
                if (isViewAttached() && preParseResult(bean)) {
                    // Only bean.getData() is passed on; a refused or failed load gives the view no
                    // callback.
                    getView().updateClassInfo(bean.getData());
                }
            }
        });
        api.setCid(cid);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void exitClass(String cid) {
        ExitClassApi api = new ExitClassApi(new HttpResultListener<BaseBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (isViewAttached() && preParseResult(bean)) {
                    // The view learns of the exit only on acceptance. On refusal it gets no
                    // callback, and the dialog is hidden by onComplete or onError.
                    getView().finishExitClass();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }
        });
        // The uid comes from UserUtil, so the caller passes only the class id.
        api.setUid(UserUtil.getUid());
        api.setCid(cid);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Nothing asks for it: the tab's delete button leaves the class (exitClass), and no Api sends
     * class/delete.
     */
    @Override
    public void deleteClass(String cid) {
    }
}
