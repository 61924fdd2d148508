/*
 * Fetches two kinds of ranking for the current user: getRank by job id and sort order through
 * RankApi, and getRankExam by book and unit through ExamRankApi. Each call sets the uid from
 * UserUtil and its parameters on the request, sends it with HttpManager, shows the progress dialog
 * on start and hides it on error or completion. Results go straight to updateRank or
 * updateRankExam without a preParseResult check.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.RankContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.ExamRankApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.RankApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.RankBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.RankKSBarBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class RankPresenter extends BaseMvpPresenter<RankContract.IView>
        implements RankContract.IPresenter {

    @Override
    public void getRank(String jobId, String order) {
        RankApi api = new RankApi(new HttpResultListener<RankBean>() {

            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(RankBean bean) {
                if (isViewAttached()) {
                    // The order argument is captured by the listener and passed back with the
                    // data, so the view knows which sort the list belongs to.
                    getView().updateRank(bean.getData(), order);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Hides the dialog after super.onError so a failed request does not leave it
                // showing.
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
        // The uid is taken from UserUtil at call time, not from the caller.
        api.setUid(UserUtil.getUid());
        api.setJob_id(jobId);
        // The same order value is sent to the server and later echoed to the view.
        api.setOrder(order);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void getRankExam(String bookid,String unit_id){
        ExamRankApi api = new ExamRankApi(new HttpResultListener<RankKSBarBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(RankKSBarBean bean) {
                if (isViewAttached()) {
                    // Exam ranks go to updateRankExam as the bean's data part only.
                    getView().updateRankExam(bean.getData());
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
        // Exam ranks are asked for by the current uid, a book id and a unit id.
        api.setUid(UserUtil.getUid());
        api.setBookid(bookid);
        api.setUnit_id(unit_id);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
