/*
 * Fetches one page of homework for a class and passes it to the view; all four values go to the
 * request as strings. A progress dialog opens in onStart and closes on error or completion. The
 * list reaches onSuccessHomeWork only when preParseResult accepts it.
 */
package me.mirotix.talk.android.phone.mvp.presenter.task;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.StudentHomeWorkListCantract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.studentwork.StudentHomeWorkListApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkBean;

/**
 * 描述：学生作业列表的Presenter（未过期 / 已过期）
 */
public class StudentHomeWorkListPresenter extends BaseMvpPresenter<StudentHomeWorkListCantract.IView> implements StudentHomeWorkListCantract.IPresenter {

    @Override
    public void postHomeWorkList(String type, String page, String size, String cid) {
        StudentHomeWorkListApi api = new StudentHomeWorkListApi(new HttpResultListener<HomeWorkBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) getView().showMyprogressDialog();
            }

            @Override
            public void onSuccess(HomeWorkBean bean) {
                if (!isViewAttached()) return;
                // A refused reply gives the view no list.
                if (preParseResult(bean)) getView().onSuccessHomeWork(bean);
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
        // page and size are strings, for example "1" and "20", so the caller formats the numbers.
        api.setType(type);
        api.setPage(page);
        api.setSize(size);
        api.setCid(cid);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
