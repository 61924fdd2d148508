/*
 * Supports a teacher joining a class by loading the grades of a school, loading the classes of a
 * grade, and sending the join request. Each call builds an API object with a listener, sets that
 * object's public fields directly, and submits it through the HttpManager singleton. None of the
 * listeners override onStart, so this presenter never shows the progress dialog; it only hides it
 * on error or completion. Results reach the view with no null check and no preParseResult, so the
 * view must deal with a failed status itself.
 */
package me.mirotix.talk.android.phone.mvp.presenter.teacher;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.JoinClassContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.RegistGradeListApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.RegistNoTeacherClassListApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.TeacherJoinClassListApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassesBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.GradeBean;

public class JoinClassPresenter extends BaseMvpPresenter<JoinClassContract.IView>
        implements JoinClassContract.IPresenter {
    @Override
    public void getGradeList(final String schoolid) {
        RegistGradeListApi registactgradelistapi = new RegistGradeListApi(new HttpResultListener<GradeBean>() {
            @Override
            public void onSuccess( GradeBean result) {
                if (isViewAttached()) {
                    // The whole GradeBean, status included, is handed to gradelist, not just its
                    // data.
                    getView().gradelist(result);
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
        // The school id is written straight into the API object's field instead of through a
        // setter, and no uid is sent with this request.
        registactgradelistapi.schoolid = schoolid;
        //2.调用httpManager
        HttpManager.getInstance().doHttpDeal(registactgradelistapi);
    }

    @Override
    public void joinclass(String class_id,String user_id) {
        TeacherJoinClassListApi teacherjoinclasslistapi = new TeacherJoinClassListApi(new HttpResultListener<BaseBean>() {
            @Override
            public void onSuccess( BaseBean result) {
                if (isViewAttached()) {
                    // The view gets the raw BaseBean and must decide from it whether the join
                    // worked.
                    getView().joinClass(result);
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
        teacherjoinclasslistapi.class_id = class_id;
        teacherjoinclasslistapi.user_id = user_id;
        //2.调用httpManager
        HttpManager.getInstance().doHttpDeal(teacherjoinclasslistapi);
    }

    @Override
    public void getClasslist(String schoolid, String gradecode) {
        RegistNoTeacherClassListApi registnoteacherclasslistapi = new RegistNoTeacherClassListApi(new HttpResultListener<ClassesBean>() {
        @Override
        public void onSuccess( ClassesBean result) {
            if (isViewAttached()) {
                getView().classlist(result);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Base error handling runs first, then the dialog is hidden; no toast is shown here.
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
        registnoteacherclasslistapi.schoolid = schoolid;
        registnoteacherclasslistapi.gradecode = gradecode;
        //2.调用httpManager
        HttpManager.getInstance().doHttpDeal(registnoteacherclasslistapi);
    }
}
