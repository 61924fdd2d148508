/*
 * Loads one video quiz for an exam screen and hands its data to the attached view. getVideoQuiz
 * builds a VideoQuiz request whose listener shows the progress dialog when the request starts and
 * hides it on error or completion. It forwards getData() to updateVideoQuiz only when
 * preParseResult accepts the response. Every callback checks isViewAttached first, so nothing is
 * sent to a detached view.
 */
package me.mirotix.talk.android.phone.mvp.presenter.exam;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.DoExamFragmentContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.VideoQuiz;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TaskCatalogVideoBean;

public class DoExamFragmentPresenter extends BaseMvpPresenter<DoExamFragmentContract.IView> implements DoExamFragmentContract.IPresenter {

    @Override
    public void getVideoQuiz(int videoQuizId) {
        VideoQuiz mVideoQuiz = new VideoQuiz(new HttpResultListener<TaskCatalogVideoBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(TaskCatalogVideoBean videoBean) {
                if (isViewAttached()) {
                    // The view is updated only when preParseResult returns true; any other
                    // response leaves the quiz screen unchanged.
                    if (preParseResult(videoBean)) {
                        getView().updateVideoQuiz(videoBean.getData());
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
        // The int id is sent as text, so 42 becomes "42". It is set before doHttpDeal so that the
        // request carries it.
        mVideoQuiz.setQuiz_id("" + videoQuizId);

        HttpManager.getInstance().doHttpDeal(mVideoQuiz);
    }
}
