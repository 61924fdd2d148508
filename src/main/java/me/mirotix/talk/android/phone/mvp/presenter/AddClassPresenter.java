/*
 * Lets the user find a class by phone and sid with qureyClass, then join one by grade_class_id and
 * class_id with addClass. Each method builds an api object around an anonymous HttpResultListener
 * and passes it to doHttpDeal on the HttpManager singleton. Every view call sits behind
 * isViewAttached, so a reply that arrives after the view has gone does not touch it. The progress
 * dialog is shown in onStart and hidden only in onError or onComplete.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.AddClassContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.AddClassApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.QureyClassAPi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.QueryClassBean;
import me.mirotix.talk.android.phone.utils.UIUtils;

public class AddClassPresenter extends BaseMvpPresenter<AddClassContract.IView> implements AddClassContract.IPresenter
{

    @Override
    public void qureyClass(String phone, String sid) {
        // The constructor takes sid before phone, the reverse of this method's parameter order.
        QureyClassAPi qureyClassAPi = new QureyClassAPi(new HttpResultListener<QueryClassBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(QueryClassBean beanBase) {
                if (isViewAttached()) {
                    // The bean reaches qureyfinish only when preParseResult accepts it; otherwise
                    // nothing is passed on from here.
                    if (preParseResult(beanBase)) {
                        getView().qureyfinish(beanBase);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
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
        }, sid, phone);

        HttpManager.getInstance().doHttpDeal(qureyClassAPi);
    }

    @Override
    public void addClass(String grade_class_id, String class_id) {

        AddClassApi addClassApi = new AddClassApi(new HttpResultListener<BaseBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(BaseBean beanBase) {
                // Only status 1 counts as success, and getStatus is read only while attached.
                // Because of the &&, a detached view also falls to the else branch.
                if (isViewAttached() && beanBase.getStatus() == 1) {
                    getView().addfinish();
                    if (beanBase.getMsg() != null) {
                        UIUtils.showToastSafe(beanBase.getMsg());

                    }
                } else {
                    // A non-null server message is toasted through showToastSafe whether or not
                    // the view is still attached; a null message shows nothing.
                    if (beanBase.getMsg() != null) {
                        UIUtils.showToastSafe(beanBase.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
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
        }, grade_class_id, class_id);
        HttpManager.getInstance().doHttpDeal(addClassApi);
    }

}
