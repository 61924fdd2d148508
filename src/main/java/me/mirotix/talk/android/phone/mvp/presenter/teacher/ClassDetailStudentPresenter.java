/*
 * Serves a class's students tab: it loads the class's students and removes a chosen set of them.
 * Both calls send the class id with the uid from UserUtil.getUid(). Both reach the view only when
 * preParseResult accepts the reply. Neither shows a progress dialog or handles errors, so a
 * failure leaves the view without a callback.
 */
package me.mirotix.talk.android.phone.mvp.presenter.teacher;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.ClassDetailStudentContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.ClassStudentApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.StudentDeleteApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassAllStudentBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

/**
 * The students tab of a class: its students, and taking students out of it.
 */
public class ClassDetailStudentPresenter extends BaseMvpPresenter<ClassDetailStudentContract.IView>
        implements ClassDetailStudentContract.IPresenter {
    @Override
    public void getClassStudent(String cid) {
        ClassStudentApi api = new ClassStudentApi(new HttpResultListener<ClassAllStudentBean>() {
            @Override
            public void onSuccess(ClassAllStudentBean bean) {
                if (isViewAttached() && preParseResult(bean)) {
                    // Only the data part of the reply goes to the view.
                    getView().updateStudentList(bean.getData());
                }
            }
        });
        api.setCid(cid);
        api.setUid(UserUtil.getUid());
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void deleteStudent(String cid, String[] studentIds) {
        StudentDeleteApi api = new StudentDeleteApi(new HttpResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (isViewAttached() && preParseResult(bean)) {
                    // deleteSuccess carries nothing, so the view learns only that the request was
                    // accepted, not which students went.
                    getView().deleteSuccess();
                }
            }
        });
        api.setUid(UserUtil.getUid());
        api.setCid(cid);
        // The array is passed as given: an empty array still makes a request, and duplicate ids
        // are not removed here.
        api.setIds(studentIds);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
