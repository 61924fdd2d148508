/*
 * Loads the units of one exam book for a selection screen. getExamBookUnits sends the book id
 * through ExamBookUnitsApi and shows the progress dialog on start, hiding it on error or
 * completion. It passes the response's getData() to updateExamBookUnits. Every callback checks
 * isViewAttached before touching the view.
 */
package me.mirotix.talk.android.phone.mvp.presenter.exam;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.ExamSelectContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.ExamBookUnitsApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExamBookUnitsBean;

public class ExamSelectPresenter extends BaseMvpPresenter<ExamSelectContract.IView> implements ExamSelectContract.IPresenter {


    @Override
    public void getExamBookUnits(String book_id) {
        ExamBookUnitsApi mExamBookUnitsApi = new ExamBookUnitsApi(new HttpResultListener<ExamBookUnitsBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(ExamBookUnitsBean mContentUnitsBean) {
                if (isViewAttached()) {
                    // The units go to the view without a preParseResult check, unlike presenters
                    // that filter their responses through it.
                    getView().updateExamBookUnits(mContentUnitsBean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs before the dialog is hidden, keeping the base listener's
                // handling of the failure.
                super.onError(e);
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }

            @Override
            public void onComplete() {
                // Hiding the dialog in onComplete as well as in onError means it closes on either
                // ending.
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }

        });
        mExamBookUnitsApi.setBook_id(book_id);
        HttpManager.getInstance().doHttpDeal(mExamBookUnitsApi);
    }
}
