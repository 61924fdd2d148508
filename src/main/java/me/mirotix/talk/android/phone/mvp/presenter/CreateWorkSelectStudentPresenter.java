/*
 * Fetches the students of one class for the student selection screen. The class id comes from the
 * caller and the user id from UserUtil, and the reply's data goes to the view's student list once
 * preParseResult accepts it.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.CreateWorkSelectStudentContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.ClassStudentApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassAllStudentBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class CreateWorkSelectStudentPresenter extends BaseMvpPresenter<CreateWorkSelectStudentContract.IView> implements CreateWorkSelectStudentContract.IPresenter {

    @Override
    public void getClassStudent(String cid) {
        ClassStudentApi api = new ClassStudentApi(new HttpResultListener<ClassAllStudentBean>() {
            @Override
            public void onSuccess(ClassAllStudentBean classAllStudentBean) {
                if (isViewAttached() && preParseResult(classAllStudentBean)) {
                    getView().updateStudentList(classAllStudentBean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures reach the user as a toast. No progress dialog is involved in this
                // request.
                super.onError(e);
                if (isViewAttached()) {
                    getView().showToast("获取班级学生接口错误！");
                }
            }
        });
        api.setCid(cid);
        // The current user's uid is sent with the class id on every call.
        api.setUid(UserUtil.getUid());
        HttpManager.getInstance().doHttpDeal(api);
    }
}
