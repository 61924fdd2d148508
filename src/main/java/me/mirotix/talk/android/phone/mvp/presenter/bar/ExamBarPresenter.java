/*
 * Fetches a page of exam books for the exam bar view. postExamBook builds a
 * GetExerciseBookAndExamBookApi, copies type, size, page and category onto it, and dispatches it
 * through the HttpManager singleton. The listener shows the progress dialog on start and hands the
 * ExerciseBarBookBean to the view on success. It hides the dialog on error or completion. Each
 * callback returns quietly once the view has detached.
 */
package me.mirotix.talk.android.phone.mvp.presenter.bar;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.ExamBarContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.GetExerciseBookAndExamBookApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExerciseBarBookBean;

/**
 * 描述：练习/考试栏，考试的教材presenter
 */
public class ExamBarPresenter extends BaseMvpPresenter<ExamBarContract.IView> implements ExamBarContract.IPresenter {

    public ExamBarPresenter() {
    }

    @Override
    public void postExamBook(String type,int page,int size,int category) {
        GetExerciseBookAndExamBookApi getExerciseBookAndExamBookApi = new GetExerciseBookAndExamBookApi(new HttpResultListener<ExerciseBarBookBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) getView().showMyprogressDialog();
            }
            @Override
            public void onSuccess(ExerciseBarBookBean bean) {
                if (!isViewAttached()) return;
                // Only a bean that passes preParseResult is delivered. Success leaves the dialog
                // for onComplete to hide.
                if (preParseResult(bean)) getView().onSuccessExamBook(bean);
            }

            @Override
            public void onError(Throwable e) {
                // A failed request hides the dialog and shows a fixed toast, so the user is told
                // of the failure even though the cause in e is never shown.
                if (!isViewAttached()) return;
                getView().hideMyprogressDialog();
                getView().showToast("数据解析错误");
            }

            @Override
            public void onComplete() {
                if (isViewAttached())getView().hideMyprogressDialog();
            }
        });
        // The query fields are set after the listener is built and before the request is handed to
        // HttpManager.
        getExerciseBookAndExamBookApi.setType(type);
        getExerciseBookAndExamBookApi.setSize(size);
        getExerciseBookAndExamBookApi.setPage(page);
        getExerciseBookAndExamBookApi.setCategory(category);
        HttpManager.getInstance().doHttpDeal(getExerciseBookAndExamBookApi);
    }
}
