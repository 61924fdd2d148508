/*
 * Fetches the grades available for selection with a parameterless GradesGetApi request and passes
 * the grade data from an accepted response straight to the view.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.SelectGradeContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.GradesGetApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.GetGradesBean;

public class SelectGradePresenter extends BaseMvpPresenter<SelectGradeContract.IView> implements SelectGradeContract.IPresenter {
    @Override
    public void getGradeList() {
        HttpResultListener<GetGradesBean> mListener = new HttpResultListener<GetGradesBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(GetGradesBean getGradesResultBean) {
                if (isViewAttached()) {
                    if (preParseResult(getGradesResultBean)) {
                        // Only the data payload of the bean reaches the view, not the wrapper.
                        getView().updateGradeList(getGradesResultBean.getData());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // After the base error handling, a fixed failure toast is shown. Unlike
                // onComplete, this callback does not close the progress dialog.
                super.onError(e);
                if (isViewAttached()) {
                    getView().showToast("获取年级列表失败！");
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }
        };
        // No parameters are set, so every call asks for the same full list.
        GradesGetApi mApi = new GradesGetApi(mListener);
        HttpManager.getInstance().doHttpDeal(mApi);
    }
}
