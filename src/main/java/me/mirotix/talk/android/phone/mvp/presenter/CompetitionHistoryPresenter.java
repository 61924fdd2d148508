/*
 * Fetches competition history with no request parameters through CompetitionHistoryApi and
 * HttpManager's doHttpDeal, then forwards beanBase.getData() to the view's
 * updateCompetitionHistory. Every callback checks isViewAttached first: onStart shows the progress
 * dialog, and onError and onComplete hide it.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.CompetitionHistoryContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.CompetitionHistoryApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.CompetitionPaperInfoBean;

public class CompetitionHistoryPresenter extends BaseMvpPresenter<CompetitionHistoryContract.IView> implements CompetitionHistoryContract.IPresenter
{

    @Override
    public void getCompetitionHistory() {
        CompetitionHistoryApi competitionHistoryApi = new CompetitionHistoryApi(new HttpResultListener<CompetitionPaperInfoBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(CompetitionPaperInfoBean beanBase) {
                if (isViewAttached()) {
                    // Only the data part is passed on, and only after preParseResult accepts the
                    // bean. A rejected bean leaves the view untouched apart from the dialog.
                    if (preParseResult(beanBase)) {
                        getView().updateCompetitionHistory(beanBase.getData());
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
        HttpManager.getInstance().doHttpDeal(competitionHistoryApi);
    }
}
