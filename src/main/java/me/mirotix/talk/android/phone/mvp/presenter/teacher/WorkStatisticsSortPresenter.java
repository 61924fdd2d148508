/*
 * Loads two statistics views for one job: the student name list in a requested sort order, and the
 * ranking for one weak sentence. Both methods build an API object with a listener, set the current
 * user's uid, the job id and one more key, and submit it through the HttpManager singleton. Each
 * listener shows the progress dialog at start, hides it on error or completion, and touches the
 * view only while it is attached.
 */
package me.mirotix.talk.android.phone.mvp.presenter.teacher;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.WorkStatisticsSortContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.NameListSortApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.WeakSentenceRankApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.NameListSortBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WeakSentenceBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class WorkStatisticsSortPresenter extends BaseMvpPresenter<WorkStatisticsSortContract.IView>
        implements WorkStatisticsSortContract.IPresenter {

    @Override
    public void getSortList(String jobId, final String sort) {
        NameListSortApi nameListSortApi = new NameListSortApi(new HttpResultListener<NameListSortBean>() {
            @Override
            public void onStart() {
                if(isViewAttached()){
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(NameListSortBean result) {
                // If preParseResult rejects the result, updateSortList is not called and the view
                // keeps its current list.
                if(isViewAttached() && preParseResult(result)){
                    getView().updateSortList(result.getData(), sort);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(isViewAttached()){
                    getView().hideMyprogressDialog();
                }
            }

            @Override
            public void onComplete() {
                if(isViewAttached()){
                    getView().hideMyprogressDialog();
                }
            }
        });
        nameListSortApi.setUid(UserUtil.getUid());
        nameListSortApi.setJob_id(jobId);
        // The same sort value is sent to the server and echoed back to the view, which keeps the
        // request and the displayed ordering in step.
        nameListSortApi.setSort(sort);
        HttpManager.getInstance().doHttpDeal(nameListSortApi);
    }

    @Override
    public void getWeakSentenceRank(String jobId, String sentenceId) {
        WeakSentenceRankApi weakSentenceRankApi = new WeakSentenceRankApi(new HttpResultListener<WeakSentenceBean>() {
            @Override
            public void onStart() {
                if(isViewAttached()){
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(WeakSentenceBean result) {
                if(isViewAttached() && preParseResult(result)){
                    getView().updateWeakSentence(result.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(isViewAttached()){
                    getView().hideMyprogressDialog();
                }
            }

            @Override
            public void onComplete() {
                if(isViewAttached()){
                    getView().hideMyprogressDialog();
                }
            }
        });

        weakSentenceRankApi.setUid(UserUtil.getUid());
        weakSentenceRankApi.setJob_id(jobId);
        weakSentenceRankApi.setSentence_id(sentenceId);
        HttpManager.getInstance().doHttpDeal(weakSentenceRankApi);
    }
}
