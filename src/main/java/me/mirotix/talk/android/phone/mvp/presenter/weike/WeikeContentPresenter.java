/*
 * Loads pages of content lists in four variants: by category and grade, by category alone, a hot
 * list by category and grade, and a hot list by category alone. Each method builds a new API
 * object with an anonymous listener, copies its string arguments onto it through setters, then
 * passes it to the HttpManager singleton. All four variants report into the same two view
 * callbacks, onSuccessWeikeContent and onFailedWeikeContent, so the callback alone does not tell
 * the view which variant answered. The progress dialog is shown on start and hidden on error or
 * completion, and every callback is skipped once the view is detached.
 */
package me.mirotix.talk.android.phone.mvp.presenter.weike;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.WeikeContentContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.weike.WeikeAllContentApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.weike.WeikeContentApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.weike.WeikeHotContentApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.weike.WeikeHotHaveGradeContentApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikeContentBean;

public class WeikeContentPresenter extends BaseMvpPresenter<WeikeContentContract.IView> implements WeikeContentContract.IPresenter {

    @Override
    public void postWeikeContent(String categoryObject, String gradeId, String page, String size) {
        final WeikeContentApi mWeikeContentApi = new WeikeContentApi(new HttpResultListener<WeikeContentBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(WeikeContentBean mo) {
                if (isViewAttached()) {
                    // Unlike the other presenters in this package, the bean goes to the view
                    // without a preParseResult check, so the view receives whatever the request
                    // layer delivered.
                    getView().onSuccessWeikeContent(mo);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failure closes the dialog and signals the view through onFailedWeikeContent; the
                // Throwable is not forwarded, so the view learns only that the load failed.
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                    getView().onFailedWeikeContent();
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }
        });
        // The argument named categoryObject is stored as the category id, and page and size stay
        // strings passed through unconverted, with no parsing or range check here. The setters run
        // before doHttpDeal so every field is set when the request is handed off.
        mWeikeContentApi.setCategory_id(categoryObject);
        mWeikeContentApi.setGrade_id(gradeId);
        mWeikeContentApi.setPage(page);
        mWeikeContentApi.setSize(size);
        HttpManager.getInstance().doHttpDeal(mWeikeContentApi);
    }

    @Override
    public void postWeikeAllContent(String categoryObject, String page, String size) {
        // Same flow as postWeikeContent, but the request carries no grade id; both variants use
        // WeikeContentBean as their result type.
        final WeikeAllContentApi mWeikeAllContentApi = new WeikeAllContentApi(new HttpResultListener<WeikeContentBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(WeikeContentBean mo) {
                if (isViewAttached()) {
                    getView().onSuccessWeikeContent(mo);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                    getView().onFailedWeikeContent();
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }
        });
        // There is no setGrade_id call here; only the graded variants set a grade.
        mWeikeAllContentApi.setCategory_id(categoryObject);
        mWeikeAllContentApi.setPage(page);
        mWeikeAllContentApi.setSize(size);
        HttpManager.getInstance().doHttpDeal(mWeikeAllContentApi);
    }

    @Override
    public void postWeikeHotHaveGradeContent(String categoryObject, String gradeId, String page, String size) {
        // Hot-list counterpart of postWeikeContent: it takes the same four arguments in the same
        // order and sets the same four fields, differing only in the API class used.
        final WeikeHotHaveGradeContentApi mWeikeHotHaveGradeContentApi = new WeikeHotHaveGradeContentApi(new HttpResultListener<WeikeContentBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(WeikeContentBean mo) {
                if (isViewAttached()) {
                    getView().onSuccessWeikeContent(mo);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                    getView().onFailedWeikeContent();
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }
        });
        mWeikeHotHaveGradeContentApi.setCategory_id(categoryObject);
        mWeikeHotHaveGradeContentApi.setGrade_id(gradeId);
        mWeikeHotHaveGradeContentApi.setPage(page);
        mWeikeHotHaveGradeContentApi.setSize(size);
        HttpManager.getInstance().doHttpDeal(mWeikeHotHaveGradeContentApi);
    }

    @Override
    public void postWeikeHotContent(String categoryObject, String page, String size) {
        // Hot-list variant without a grade, mirroring postWeikeAllContent with the same three
        // setters.
        final WeikeHotContentApi mWeikeHotContentApi = new WeikeHotContentApi(new HttpResultListener<WeikeContentBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(WeikeContentBean mo) {
                if (isViewAttached()) {
                    getView().onSuccessWeikeContent(mo);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                    getView().onFailedWeikeContent();
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }
        });
        // A null or empty argument reaches the setter as is, since nothing here rejects it.
        mWeikeHotContentApi.setCategory_id(categoryObject);
        mWeikeHotContentApi.setPage(page);
        mWeikeHotContentApi.setSize(size);
        HttpManager.getInstance().doHttpDeal(mWeikeHotContentApi);
    }

}
