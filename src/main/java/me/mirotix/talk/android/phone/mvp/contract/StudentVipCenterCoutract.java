/*
 * Contract for the VIP center. One request loads the center, and two payment requests, for AliPay
 * and WeChat Pay, each take a pay source string and an int VIP type. Each reply reaches the view
 * through its own success method, with no failure callback declared.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.VipCenterBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.paybean.AliPayBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.paybean.WeiXinPayBean;

public interface StudentVipCenterCoutract {
    interface IView extends IBaseView {
        void onSuccessStudentVipCenter(VipCenterBean bean);

        void onSuccessAliPayVip(AliPayBean bean);

        void onSuccessWeiXinPayVip(WeiXinPayBean bean);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void postStudentVipCenter();

        void postAliPayVIP(String paySource, int vipType);

        void postWeiXinPayVIP(String paySource, int vipType);
    }
}
