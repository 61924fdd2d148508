/*
 * Fetches the summary statistics of one job for the summary view. getStatistics sends the current
 * user's uid and the job id through HttpManager. The listener shows the progress dialog at start,
 * hides it on error or completion, and checks isViewAttached before each view call.
 */
package me.mirotix.talk.android.phone.mvp.presenter.teacher;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.WorkStatisticsSummaryContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.WorkStatisticsApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkStatisticsBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class WorkStatisticsSummaryPresenter extends BaseMvpPresenter<WorkStatisticsSummaryContract.IView>
        implements WorkStatisticsSummaryContract.IPresenter{

    @Override
    public void getStatistics(String jobId) {
        WorkStatisticsApi workStatisticsApi = new WorkStatisticsApi(new HttpResultListener<WorkStatisticsBean>() {
            @Override
            public void onStart() {
                if(isViewAttached()){
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(WorkStatisticsBean result) {
                // Only result.getData() reaches updateStatistics, and only when preParseResult
                // accepts the result; otherwise the view keeps what it had.
                if(isViewAttached() && preParseResult(result)){
                    getView().updateStatistics(result.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first; no toast is shown here, and only the dialog is
                // hidden.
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
        workStatisticsApi.setUid(UserUtil.getUid());
        workStatisticsApi.setJob_id(jobId);
        HttpManager.getInstance().doHttpDeal(workStatisticsApi);
    }
}
