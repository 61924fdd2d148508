/*
 * Fetches the lists the registration form picks from: areas, then schools by a code, grades by a
 * school id, and classes by a school id plus grade code. Each call builds its request with a
 * listener, sets its parameters as public fields on the request, and sends it through HttpManager.
 * Every result goes to the view as the whole bean, not just its data part. Only arealist shows the
 * progress dialog on start, yet all four hide it on error or completion.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.RegistContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.AreaApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.RegistClassListApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.RegistGradeListApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.RegistSchoollistApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.AreaBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassesBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.GradeBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.SchoolBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegistPresenter  extends BaseMvpPresenter<RegistContract.IView> implements RegistContract.IPresenter {

    private static final Logger mLogger = LoggerFactory.getLogger(RegistPresenter.class);

    @Override
    public void arealist() {
        Map map = new HashMap();
        // The area list takes no parameters; the request is sent as built.
        AreaApi api = new AreaApi(new HttpResultListener<AreaBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(AreaBean bean) {
                if (isViewAttached()) {
                    // The whole AreaBean is handed to areafinshed, so the view reads any status or
                    // message from it itself.
                    getView().areafinshed(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // After super.onError the dialog is hidden so the form is not left blocked.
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
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void registschoollist (String code){
        // This listener has no onStart, so no progress dialog is shown while schools load, though
        // one is still hidden at the end.
        RegistSchoollistApi api=new RegistSchoollistApi(new HttpResultListener<SchoolBean>() {
            @Override
            public void onSuccess(SchoolBean bean) {
                if (isViewAttached()) {
                    getView().registschoollist(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()){
                    getView().hideMyprogressDialog();
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()){
                    getView().hideMyprogressDialog();
                }
            }
        });
        // The code is set as a public field on the request rather than through a setter.
        api.code = code;
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void registgradelist(String schoolid){
        // Like the school list, grades load without showing a dialog first.
        RegistGradeListApi api =new RegistGradeListApi(new HttpResultListener<GradeBean>() {
            @Override
            public void onSuccess(GradeBean bean) {
                if (isViewAttached()) {
                    // The full GradeBean is passed to the view.
                    getView().registgradelist(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()){
                    getView().hideMyprogressDialog();
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()){
                    getView().hideMyprogressDialog();
                }
            }
        });
        // Grades are asked for by school id alone.
        api.schoolid = schoolid;
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void registclasslist(String schoolid,String gradecode){
        // Classes load without a dialog on start; only error and completion hide it.
        RegistClassListApi api=new RegistClassListApi(new HttpResultListener<ClassesBean>() {
            @Override
            public void onSuccess(ClassesBean bean) {
                if (isViewAttached()) {
                    getView().registClasslist(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()){
                    getView().hideMyprogressDialog();
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()){
                    getView().hideMyprogressDialog();
                }
            }
        });
        // Classes need both the school id and the grade code, set directly as fields before
        // sending.
        api.schoolid = schoolid;
        api.gradecode = gradecode;
        HttpManager.getInstance().doHttpDeal(api);
    }
}
