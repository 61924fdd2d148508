/*
 * Loads content for building work: getExamContent fetches exam content for a unit id, and
 * getSentenceList fetches sentences for a list of quiz ids. Both build an api with an anonymous
 * HttpResultListener, set its one request field, and hand it to HttpManager's doHttpDeal. Every
 * callback checks isViewAttached first. onStart shows the progress dialog, onSuccess forwards
 * getData() only when preParseResult accepts the bean, and onError (after super.onError) and
 * onComplete hide it.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import java.util.List;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.CreateWorkContentContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.WorkContentExamApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.WorkContentSentenceApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.CreatWorkContentsBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExamContentBean;

public class CreateWorkContentPresenter extends BaseMvpPresenter<CreateWorkContentContract.IView> implements CreateWorkContentContract.IPresenter
{

    @Override
    public void getExamContent(String id) {
        WorkContentExamApi workContentExamApi = new WorkContentExamApi(new HttpResultListener<ExamContentBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(ExamContentBean beanBase) {
                if (isViewAttached()) {
                    if (preParseResult(beanBase)) {
                        // Only the data part reaches updateExamContent; a bean that preParseResult
                        // rejects is not passed on.
                        getView().updateExamContent(beanBase.getData());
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
        // The id parameter is sent as unit_id.
        workContentExamApi.setUnit_id(id);
        HttpManager.getInstance().doHttpDeal(workContentExamApi);
    }

    /**
     * creatWorkContentsBeanList is a list of strings that the request carries as quiz_ids; an
     * empty or null list is passed through without a check.
     */
    @Override
    public void getSentenceList(List<String> creatWorkContentsBeanList) {
        WorkContentSentenceApi workContentSentenceApi = new WorkContentSentenceApi(new HttpResultListener<CreatWorkContentsBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(CreatWorkContentsBean beanBase) {
                if (isViewAttached()) {
                    if (preParseResult(beanBase)) {
                        // Sentences reach updateSentenceList only after preParseResult accepts the
                        // bean.
                        getView().updateSentenceList(beanBase.getData());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs before the attach check, so it is called even when the view
                // is detached.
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
        workContentSentenceApi.setQuiz_ids(creatWorkContentsBeanList);
        HttpManager.getInstance().doHttpDeal(workContentSentenceApi);
    }
}
