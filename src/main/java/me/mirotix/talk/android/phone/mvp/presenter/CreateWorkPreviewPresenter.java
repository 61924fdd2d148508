/*
 * Handles the homework preview screen's two requests: createWork submits a WorkDataBean, and
 * findAllClass fetches the class list for a cid. Each method wraps an anonymous HttpResultListener
 * in an API object, sets its one parameter and hands it to the shared HttpManager, so results
 * arrive later through the callbacks. Every callback checks isViewAttached first, because the view
 * may be gone before the reply comes back.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.CreateWorkPreviewContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.CreateWorkApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.FindClassListApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDataBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkClassData;

/**
 * 创建作业预览页面的presenter,创建作业、查询班级列表
 */

public class CreateWorkPreviewPresenter extends BaseMvpPresenter<CreateWorkPreviewContract.IView> implements CreateWorkPreviewContract.IPresenter {


    @Override
    public void createWork(WorkDataBean dataBean) {
        // The progress dialog opened in onStart is closed in both onError and onComplete, so it is
        // dismissed whether the call fails or finishes.
        CreateWorkApi createWorkApi = new CreateWorkApi(new HttpResultListener<BaseBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // A reply that preParseResult rejects is not passed on, so the view gets
                // createWorkResult only for accepted results.
                if (isViewAttached() && preParseResult(bean)) {
                    getView().createWorkResult(bean);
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
        createWorkApi.setDataBean(dataBean);
        HttpManager.getInstance().doHttpDeal(createWorkApi);
    }

    @Override
    public void findAllClass(String cid) {
        // No progress dialog is used here, and on failure only the base listener's onError runs,
        // so the view gets no callback at all.
        FindClassListApi findClassListApi = new FindClassListApi(new HttpResultListener<HomeWorkClassData>() {
            @Override
            public void onSuccess(HomeWorkClassData data) {
                if (isViewAttached() && preParseResult(data)) {
                    getView().findAllClassResult(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
        findClassListApi.setCid(cid);
        HttpManager.getInstance().doHttpDeal(findClassListApi);
    }
}
