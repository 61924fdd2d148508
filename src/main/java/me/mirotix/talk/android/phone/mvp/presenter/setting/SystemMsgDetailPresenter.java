/*
 * Marks one system message as read on the server, by id, and passes the reply to the view. There
 * is no dialog, no preParseResult check and no error handler, so the view hears only about
 * requests that complete.
 */
package me.mirotix.talk.android.phone.mvp.presenter.setting;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.SystemMsgDetailContact;
import me.mirotix.talk.android.phone.mvp.model.remote.api.setting.SystemMsgDetailApi;

/**
 * 系统消息详情: marks the shown message read on the server.
 */
public class SystemMsgDetailPresenter extends BaseMvpPresenter<SystemMsgDetailContact.IView>
        implements SystemMsgDetailContact.IPresenter {

    @Override
    public void postSystemMsgDetail(String sysId) {
        SystemMsgDetailApi api = new SystemMsgDetailApi(new HttpResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (isViewAttached()) {
                    getView().onSuccessSystemMsgDetail(bean);
                }
            }
        });
        // sysId is sent as the message id unchanged.
        api.setMsgId(sysId);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
