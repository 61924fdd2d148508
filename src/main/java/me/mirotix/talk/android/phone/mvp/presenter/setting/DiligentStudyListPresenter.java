/*
 * Fetches one page of the ranking and hands the reply to the view, with a progress dialog shown
 * from onStart until the request ends. Success and failure both end in
 * onScuccessDiligentStudyList. On failure it passes null, so the view hears back either way and
 * must handle null.
 */
package me.mirotix.talk.android.phone.mvp.presenter.setting;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.DiligentStudyListContact;
import me.mirotix.talk.android.phone.mvp.model.remote.api.setting.DiligentStudyListApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.DiligentStudyListBean;

/**
 * 勤学榜: one page of the ranking (20 a page) with the user's own place.
 */
public class DiligentStudyListPresenter extends BaseMvpPresenter<DiligentStudyListContact.IView>
        implements DiligentStudyListContact.IPresenter {

    @Override
    public void postDiligentStudyList(int page) {
        DiligentStudyListApi api = new DiligentStudyListApi(new HttpResultListener<DiligentStudyListBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(DiligentStudyListBean bean) {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                    // The bean reaches the view without a preParseResult check, so the view must
                    // read its status itself. The dialog is hidden here because onComplete is not
                    // overridden.
                    getView().onScuccessDiligentStudyList(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                    // Null is the only sign of failure the view receives, so it has to treat null
                    // as a failed page.
                    getView().onScuccessDiligentStudyList(null);
                }
            }
        });
        api.setPage(page);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
