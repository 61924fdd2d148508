/*
 * Loads the stage list for a competition id, cid, and forwards its data to the view's
 * updateCompetitionStagelist. The request gets uid from UserUtil.getUid() and the cid before
 * HttpManager's doHttpDeal is called. Each callback checks isViewAttached; onStart shows the
 * progress dialog, and onError and onComplete hide it.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.CompetitionContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.CompetitionStagelistApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.StateListBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class CompetitionPresenter extends BaseMvpPresenter<CompetitionContract.IView> implements CompetitionContract.IPresenter
{

    @Override
    public void getCompetitionStagelist(String cid) {
        CompetitionStagelistApi competitionStagelistApi = new CompetitionStagelistApi(new HttpResultListener<StateListBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(StateListBean beanBase) {
                if (isViewAttached()) {
                    if (preParseResult(beanBase)) {
                        // Only data from a bean that preParseResult accepts reaches the view.
                        getView().updateCompetitionStagelist(beanBase.getData());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // This onError does not call super.onError, so the base listener is not handed the
                // error here; only the dialog is hidden.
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
        competitionStagelistApi.setUid(UserUtil.getUid());
        competitionStagelistApi.setCid(cid);
        HttpManager.getInstance().doHttpDeal(competitionStagelistApi);
    }
}
