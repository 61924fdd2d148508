/*
 * Loads the pay list for a stage id, st_id, and starts a payment for that stage through either
 * KYDSPayWeixinApi or KYDSPayZhifubaoApi. Each of the three methods builds its api with an
 * anonymous HttpResultListener and sets uid from UserUtil.getUid() and the given st_id. It then
 * hands the api to HttpManager's doHttpDeal. The three listeners share one shape: onStart shows
 * the progress dialog, onSuccess forwards to the view only when preParseResult accepts the bean,
 * and onError and onComplete hide the dialog. Every view call is guarded by isViewAttached.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.CompetitionPayContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.KYDSPayListApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.KYDSPayWeixinApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.KYDSPayZhifubaoApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.CompetitionPayBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.paybean.AliPayBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.paybean.WeiXinPayBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class CompetitionPayPresenter extends BaseMvpPresenter<CompetitionPayContract.IView> implements CompetitionPayContract.IPresenter
{

    @Override
    public void getKYDSPayList(String st_id) {
        KYDSPayListApi kydsPayListApi = new KYDSPayListApi(new HttpResultListener<CompetitionPayBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(CompetitionPayBean beanBase) {
                if (isViewAttached()) {
                    if (preParseResult(beanBase)) {
                        // The list method passes on only getData(), while the two payment methods
                        // hand the whole bean to the view.
                        getView().updateKYDSPayList(beanBase.getData());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs before the attach check, so the base listener sees the error
                // even when the view is gone.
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
        // uid and st_id must both be set before doHttpDeal, which is handed the finished api
        // object. The same pair is set in the two payment methods below.
        kydsPayListApi.setUid(UserUtil.getUid());
        kydsPayListApi.setSt_id(st_id);
        HttpManager.getInstance().doHttpDeal(kydsPayListApi);
    }

    @Override
    public void startKYDSPayWeixin(String st_id) {
        KYDSPayWeixinApi kydsPayWeixinApi = new KYDSPayWeixinApi(new HttpResultListener<WeiXinPayBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(WeiXinPayBean beanBase) {
                if (isViewAttached()) {
                    if (preParseResult(beanBase)) {
                        // The whole WeiXinPayBean goes to resultWeixinPay, not just its data.
                        getView().resultWeixinPay(beanBase);
                    }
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
        kydsPayWeixinApi.setUid(UserUtil.getUid());
        kydsPayWeixinApi.setSt_id(st_id);
        HttpManager.getInstance().doHttpDeal(kydsPayWeixinApi);
    }

    @Override
    public void startKYDSPayZhifubao(String st_id) {
        KYDSPayZhifubaoApi kydsPayZhifuBaoApi = new KYDSPayZhifubaoApi(new HttpResultListener<AliPayBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(AliPayBean beanBase) {
                if (isViewAttached()) {
                    if (preParseResult(beanBase)) {
                        // This mirrors the Weixin path, but with AliPayBean and resultZhifubaoPay;
                        // the request differs only in its api class.
                        getView().resultZhifubaoPay(beanBase);
                    }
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
        // Builds the same uid and st_id request as the other two methods.
        kydsPayZhifuBaoApi.setUid(UserUtil.getUid());
        kydsPayZhifuBaoApi.setSt_id(st_id);
        HttpManager.getInstance().doHttpDeal(kydsPayZhifuBaoApi);
    }
}
