/*
 * Loads unit info for a unit id through UnitInfoApi and HttpManager's doHttpDeal, then forwards
 * the bean's data to the view's updateUnitInfo. Every callback checks isViewAttached first, so a
 * late reply never touches a detached view. onStart shows the progress dialog, and onError and
 * onComplete hide it.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.CreateWorkLessonContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.UnitInfoApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.UnitInfoBean;

public class CreateWorkLessonPresenter extends BaseMvpPresenter<CreateWorkLessonContract.IView> implements CreateWorkLessonContract.IPresenter
{

    @Override
    public void getUnitInfo(String unitId) {
        UnitInfoApi workContentUnitInfoApi = new UnitInfoApi(new HttpResultListener<UnitInfoBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(UnitInfoBean beanBase) {
                if (isViewAttached()) {
                    if (preParseResult(beanBase)) {
                        // Data is forwarded only when preParseResult accepts the bean; onSuccess
                        // itself never hides the dialog.
                        getView().updateUnitInfo(beanBase.getData());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs even when the view is detached.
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
        workContentUnitInfoApi.setUnit_id(unitId);
        HttpManager.getInstance().doHttpDeal(workContentUnitInfoApi);
    }
}
