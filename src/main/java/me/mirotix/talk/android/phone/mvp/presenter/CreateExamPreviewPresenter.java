/*
 * Drives the exam preview screen: getExamInfo loads exam info for a unit id, and createExam
 * submits a new exam built from a WorkDataBean. Both build an api with an anonymous
 * HttpResultListener and pass it to HttpManager's doHttpDeal. Every callback checks
 * isViewAttached: onStart shows the progress dialog, and onError (after super.onError) and
 * onComplete hide it.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.CreateExamPreviewContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.CreateExamApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.ExamInfoApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExamInfoBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDataBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class CreateExamPreviewPresenter extends BaseMvpPresenter<CreateExamPreviewContract.IView> implements CreateExamPreviewContract.IPresenter
{

    @Override
    public void getExamInfo(String id) {
        ExamInfoApi examInfoApi = new ExamInfoApi(new HttpResultListener<ExamInfoBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(ExamInfoBean beanBase) {
                if (isViewAttached()) {
                    if (preParseResult(beanBase)) {
                        // Exam info reaches the view only when preParseResult accepts the bean,
                        // and then only its data.
                        getView().updateExamInfo(beanBase.getData());
                    }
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
        // The id parameter is sent as unit_id; nothing else is set on this request.
        examInfoApi.setUnit_id(id);
        HttpManager.getInstance().doHttpDeal(examInfoApi);
    }

    @Override
    public void createExam(WorkDataBean workDataBack) {
        CreateExamApi createExamApi = new CreateExamApi(new HttpResultListener<BaseBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    // Unlike getExamInfo, this bean is not run through preParseResult;
                    // createExamResult gets it as is, whatever its status.
                    getView().createExamResult(baseBean);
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

        // The request takes uid from UserUtil.getUid(), and cid, unit_id, deadline and uids from
        // workDataBack. A null workDataBack would throw on getCid, before doHttpDeal is reached.
        createExamApi.setUid(UserUtil.getUid());
        createExamApi.setCid(workDataBack.getCid());
        createExamApi.setUnit_id(workDataBack.getUnitid());
        createExamApi.setDeadline(workDataBack.getDeadline());
        createExamApi.setUids(workDataBack.getUids());
        HttpManager.getInstance().doHttpDeal(createExamApi);
    }


}
