/*
 * Loads the VIP plans and creates payment orders for two providers from the chosen plan and pay
 * source. The two order calls share OrderListener, which closes the progress dialog on error and
 * on completion but does not open it, so the dialog must already be showing. Each order reply goes
 * to the view after preParseResult runs, whatever it returns.
 */
package me.mirotix.talk.android.phone.mvp.presenter.setting;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.StudentVipCenterCoutract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.setting.AliPayVipApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.setting.StudentVipCenterApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.setting.WeiXinPayVipApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.VipCenterBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.paybean.AliPayBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.paybean.WeiXinPayBean;

/**
 * VIP中心: the plans and VIP message, and the orders for Alipay and WeChat. An order the server
 * refuses shows its message; the view starts the payment only for status 1.
 */
public class StudentVipCenterPresenter extends BaseMvpPresenter<StudentVipCenterCoutract.IView>
        implements StudentVipCenterCoutract.IPresenter {

    @Override
    public void postStudentVipCenter() {
        // The plan list has no dialog and no error handler, so a failure tells the view nothing.
        // The bean arrives without a preParseResult check.
        HttpManager.getInstance().doHttpDeal(new StudentVipCenterApi(new HttpResultListener<VipCenterBean>() {
            @Override
            public void onSuccess(VipCenterBean bean) {
                if (isViewAttached()) {
                    getView().onSuccessStudentVipCenter(bean);
                }
            }
        }));
    }

    @Override
    public void postAliPayVIP(String paySource, int vipType) {
        AliPayVipApi api = new AliPayVipApi(new OrderListener<AliPayBean>() {
            @Override
            public void onSuccess(AliPayBean bean) {
                if (isViewAttached()) {
                    // The result of preParseResult is ignored, so a refused order still reaches
                    // onSuccessAliPayVip. The view must check the status before starting a
                    // payment.
                    preParseResult(bean);
                    getView().onSuccessAliPayVip(bean);
                }
            }
        });
        // paySource and vipType go onto the order unchecked, and the same pair is sent the same
        // way for both providers.
        api.setPay_source(paySource);
        api.setVipType(vipType);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void postWeiXinPayVIP(String paySource, int vipType) {
        WeiXinPayVipApi api = new WeiXinPayVipApi(new OrderListener<WeiXinPayBean>() {
            @Override
            public void onSuccess(WeiXinPayBean bean) {
                if (isViewAttached()) {
                    // As for Alipay, the bean goes to the view whatever preParseResult returns.
                    preParseResult(bean);
                    getView().onSuccessWeiXinPayVip(bean);
                }
            }
        });
        api.setPay_source(paySource);
        api.setVipType(vipType);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /** Hides the dialog the pay row opened, however the order request ends. */
    private abstract class OrderListener<T> extends HttpResultListener<T> {
        /**
         * OrderListener is generic, so AliPayBean and WeiXinPayBean orders both use it. onError
         * runs the base handling and then onComplete, so the dialog is hidden on either path.
         */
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
    }
}
