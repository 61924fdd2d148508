/*
 * Contract for system messages in settings. Page and size are passed as strings, and the view
 * receives the whole SysMsgBean reply.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.SysMsgBean;

public interface StudentSettingMsgContract {
    interface IView extends IBaseView {
        void onSuccessStudentSettingMsg(SysMsgBean sysMsgBean);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void postStudentSettingMsg(String page, String size);
    }
}
