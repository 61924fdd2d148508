/*
 * Sends the new name with the uid from UserUtil.getUid() and tells the view once the server
 * accepts it. The progress dialog opens in onStart and closes in onComplete. onError calls
 * onComplete too, so a failed request also closes it.
 */
package me.mirotix.talk.android.phone.mvp.presenter.setting;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.ModifyNameContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.setting.ModifyNameApi;
import me.mirotix.talk.android.phone.utils.UserUtil;

/**
 * 修改姓名: the view saves the new name only after the server took it.
 */
public class ModifyNamePresenter extends BaseMvpPresenter<ModifyNameContract.IView>
        implements ModifyNameContract.IPresenter {

    @Override
    public void modifyName(String name) {
        ModifyNameApi api = new ModifyNameApi(new HttpResultListener<BaseBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // finishModify runs only when preParseResult accepts the bean, so a refused name
                // gives the view no callback.
                if (isViewAttached() && preParseResult(bean)) {
                    getView().finishModify(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onComplete();
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }
        });
        // The uid is taken here rather than from the caller, so the caller passes only the name.
        api.setUid(UserUtil.getUid());
        api.setName(name);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
