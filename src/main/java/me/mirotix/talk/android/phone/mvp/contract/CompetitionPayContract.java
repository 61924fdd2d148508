/*
 * Binds a payment view to its presenter. getKYDSPayList loads a pay list for a competition id.
 * Each of the two start calls takes an id and has its own view callback with its own bean type,
 * WeiXinPayBean or AliPayBean.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.CompetitionPayBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.paybean.AliPayBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.paybean.WeiXinPayBean;

public interface CompetitionPayContract {
    interface IView extends IBaseView {
        void resultWeixinPay(WeiXinPayBean weiXinPayBean);

        void resultZhifubaoPay(AliPayBean aliPayBean);

        void updateKYDSPayList(CompetitionPayBean.DataBean dataBean);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getKYDSPayList(String competitionId);

        void startKYDSPayWeixin(String id);
        void startKYDSPayZhifubao(String id);

    }
}
