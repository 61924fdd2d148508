/*
 * Requests a daily rank list through DSRankApi with the logged-in uid plus sid, cid and gid, and
 * passes the returned data to the view. The progress dialog is shown on start and hidden on error
 * or completion; no state is kept between calls.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.RankDailyContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.DSRankApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.DSRankBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class RankDailyPresenter extends BaseMvpPresenter<RankDailyContract.IView>
        implements RankDailyContract.IPresenter {

    @Override
    public void getDSRank(String sid, String cid, String gid) {
        DSRankApi api = new DSRankApi(new HttpResultListener<DSRankBean>() {

            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(DSRankBean bean) {
                if (isViewAttached()) {
                    // The data goes straight to updateDSRank, with no preParseResult check, unlike
                    // the growth presenter.
                    getView().updateDSRank(bean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // After super.onError the dialog is hidden so the screen is not left waiting.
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
        // The uid comes from UserUtil rather than from the caller, so only the current user's rank
        // is asked for.
        api.setUid(UserUtil.getUid());
        api.setSid(sid);
        api.setCid(cid);
        api.setGid(gid);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
