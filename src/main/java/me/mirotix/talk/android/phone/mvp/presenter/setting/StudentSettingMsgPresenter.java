package me.mirotix.talk.android.phone.mvp.presenter.setting;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.StudentSettingMsgContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.setting.StudentSettingMsgApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.SysMsgBean;

/**
 * 系统消息列表: serves the student settings tab (unread count) and the message list (pages). The
 * reply goes to the view as it is; the views check its status themselves.
 */
public class StudentSettingMsgPresenter extends BaseMvpPresenter<StudentSettingMsgContract.IView>
        implements StudentSettingMsgContract.IPresenter {

    @Override
    public void postStudentSettingMsg(String page, String size) {
        StudentSettingMsgApi api = new StudentSettingMsgApi(new HttpResultListener<SysMsgBean>() {
            @Override
            public void onSuccess(SysMsgBean bean) {
                if (isViewAttached()) {
                    getView().onSuccessStudentSettingMsg(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed page ends loading like an empty one.
                if (isViewAttached()) {
                    getView().onSuccessStudentSettingMsg(null);
                }
            }
        });
        api.setPage(page);
        api.setSize(size);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
