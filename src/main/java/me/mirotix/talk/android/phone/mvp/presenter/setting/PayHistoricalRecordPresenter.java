/*
 * Requests one page of orders, passes the three filter and paging values straight through, and
 * gives the reply to the view. No progress dialog is used. A failure reaches the same view method
 * with null, so the view must treat null as a failed load.
 */
package me.mirotix.talk.android.phone.mvp.presenter.setting;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.PayHistoricalRecordContact;
import me.mirotix.talk.android.phone.mvp.model.remote.api.setting.PayHistoricalRecordApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.PayHistoricalRecordBean;

/**
 * 消费记录: one page of the user's orders in the given pay state.
 */
public class PayHistoricalRecordPresenter extends BaseMvpPresenter<PayHistoricalRecordContact.IView>
        implements PayHistoricalRecordContact.IPresenter {

    @Override
    public void postPayHistoricalRecord(int paystate, int curPage, int pageSize) {
        PayHistoricalRecordApi api = new PayHistoricalRecordApi(new HttpResultListener<PayHistoricalRecordBean>() {
            @Override
            public void onSuccess(PayHistoricalRecordBean bean) {
                if (isViewAttached()) {
                    // The bean is passed without a preParseResult check, so a refused reply still
                    // reaches the view.
                    getView().onScuccessPayHistoricalRecord(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().onScuccessPayHistoricalRecord(null);
                }
            }
        });
        // No range checks are made: paystate, curPage and pageSize go onto the request exactly as
        // the caller gave them.
        api.setPaystate(paystate);
        api.setCurPage(curPage);
        api.setPageSize(pageSize);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
