/*
 * Fetches the video and sentence timing for one quiz by id and gives the view only the data part
 * of the reply. A progress dialog opens in onStart and closes on error or completion. The data is
 * delivered only when preParseResult accepts the reply.
 */
package me.mirotix.talk.android.phone.mvp.presenter.task;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.TaskCatalogVideoContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.VideoQuiz;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TaskCatalogVideoBean;

/**
 * Loads a video homework part's video and sentence times (book/getvideoofquiz).
 */
public class TaskCatalogVideoPresenter extends BaseMvpPresenter<TaskCatalogVideoContract.IView> implements TaskCatalogVideoContract.IPresenter {

    @Override
    public void getVideoQuiz(Long videoId) {
        VideoQuiz api = new VideoQuiz(new HttpResultListener<TaskCatalogVideoBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) getView().showMyprogressDialog();
            }

            @Override
            public void onSuccess(TaskCatalogVideoBean bean) {
                if (isViewAttached() && preParseResult(bean)) getView().updateVideoQuiz(bean.getData());
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) getView().hideMyprogressDialog();
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) getView().hideMyprogressDialog();
            }
        });
        // The id is sent as text through string concatenation: 42 becomes "42", and a null Long
        // would be sent as "null".
        api.setQuiz_id("" + videoId);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
