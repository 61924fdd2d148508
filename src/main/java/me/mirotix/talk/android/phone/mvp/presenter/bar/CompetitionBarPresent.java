/*
 * Loads competition bar data for a view. postCompetitionBarInfo builds a CompetitionBarApi with a
 * listener and hands it to the HttpManager singleton. The listener shows the progress dialog and
 * delivers the CompetitionPaperInfoBean. Every callback first checks that the view is still
 * attached, because the reply can arrive after the view has gone.
 */
package me.mirotix.talk.android.phone.mvp.presenter.bar;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.CompetitionBarContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.CompetitionBarApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.CompetitionPaperInfoBean;

/**
 * 描述：竞赛栏页面的Present
 */
public class CompetitionBarPresent extends BaseMvpPresenter<CompetitionBarContract.IView> implements CompetitionBarContract.IPresenter {
    @Override
    public void postCompetitionBarInfo() {
        // Success does not hide the dialog; onComplete does that, or onError when the request
        // fails. A failure shows the user no message.
        CompetitionBarApi competitionBarApi = new CompetitionBarApi(new HttpResultListener<CompetitionPaperInfoBean>() {
            @Override
            public void onStart() {
                if(isViewAttached())getView().showMyprogressDialog();
            }
            @Override
            public void onSuccess(CompetitionPaperInfoBean bean) {
                if(!isViewAttached())return;
                // The bean reaches the view only when preParseResult accepts it; otherwise this
                // callback shows nothing.
                if (preParseResult(bean))getView().onSuccessCompetitionBar(bean);
            }

            @Override
            public void onError(Throwable e) {
                if(isViewAttached())getView().hideMyprogressDialog();
            }

            @Override
            public void onComplete() {
                if(isViewAttached())getView().hideMyprogressDialog();
            }
        });
        HttpManager.getInstance().doHttpDeal(competitionBarApi);
    }
}
