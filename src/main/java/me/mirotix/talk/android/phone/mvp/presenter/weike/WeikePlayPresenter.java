/*
 * Requests the playback data for one series by id and hands the result to the view. The single
 * method builds a WeikePlayApi with an anonymous listener, sets the series id, then submits it
 * through the HttpManager singleton. The dialog is shown on start, a bean is forwarded only when
 * preParseResult accepts it, and the dialog is hidden on error or completion.
 */
package me.mirotix.talk.android.phone.mvp.presenter.weike;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.WeikePlayContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.weike.WeikePlayApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikePlayBean;

public class WeikePlayPresenter extends BaseMvpPresenter<WeikePlayContract.IView> implements WeikePlayContract.IPresenter {

    @Override
    public void postWeikePlay(String series_id) {
        final WeikePlayApi weikePlayApi = new WeikePlayApi(new HttpResultListener<WeikePlayBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(WeikePlayBean mo) {
                if (isViewAttached()) {
                    if (preParseResult(mo)) {
                        getView().onSuccessWeikePlay(mo);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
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
        // The id is set after the listener is built but before doHttpDeal, so it is on the request
        // when it is submitted; it is passed through without any check.
        weikePlayApi.setSeries_id(series_id);
        HttpManager.getInstance().doHttpDeal(weikePlayApi);
    }

}
