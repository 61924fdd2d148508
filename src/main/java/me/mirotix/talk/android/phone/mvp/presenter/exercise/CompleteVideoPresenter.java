/*
 * Uploads a recorded audio file for one quiz on behalf of the current user and passes the server's
 * data back to the view. A progress dialog is shown when the request starts and hidden on error or
 * on completion. Each callback first checks that the view is still attached, because the response
 * can arrive after the view has gone.
 */
package me.mirotix.talk.android.phone.mvp.presenter.exercise;

import java.io.File;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.CompleteVideoContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.UploadWavApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.UploadWavBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CompleteVideoPresenter extends BaseMvpPresenter<CompleteVideoContract.IView> implements CompleteVideoContract.IPresenter {

    private static final Logger mLogger = LoggerFactory.getLogger(CompleteVideoPresenter.class);

    @Override
    public void uploadWav(String quiz_id, File file) {
        UploadWavApi api = new UploadWavApi(new HttpResultListener<UploadWavBean>() {
            @Override
            public void onStart() {
                if (!isViewAttached()) return;
                getView().showMyprogressDialog();
            }

            @Override
            public void onSuccess(UploadWavBean uploadWavBean) {
                if (!isViewAttached()) return;
                // The view receives the data through finishLoad only when preParseResult accepts
                // the bean. Otherwise the view just has its dialog hidden in onError or
                // onComplete.
                if (preParseResult(uploadWavBean)) {
                    getView().finishLoad(uploadWavBean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttached()) return;
                getView().hideMyprogressDialog();
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) return;
                getView().hideMyprogressDialog();
            }
        });
        // The request gets its user id, quiz id and file before it is passed to HttpManager to be
        // sent.
        api.setUid(UserUtil.getUid());
        api.setQuiz_id(quiz_id);
        api.setFile(file);
        mLogger.debug("uploadWav path===>" + file);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
