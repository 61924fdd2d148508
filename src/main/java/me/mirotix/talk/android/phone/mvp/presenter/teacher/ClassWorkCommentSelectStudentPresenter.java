/*
 * Asks the server for the students linked to one class-work job and passes the list to the
 * comment-select-student view. getStudentList builds a ChoseStudentListApi with a result listener,
 * sets the current user's uid and the job id, and submits it through the HttpManager singleton.
 * The listener shows the progress dialog at start and hides it on error or completion. Each
 * callback checks isViewAttached before touching the view, so a view that has since detached is
 * never called.
 */
package me.mirotix.talk.android.phone.mvp.presenter.teacher;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.ClassWorkCommentSelectStudentContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.ChoseStudentListApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ChoseStudentListBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class ClassWorkCommentSelectStudentPresenter  extends BaseMvpPresenter<ClassWorkCommentSelectStudentContract.IView>
        implements ClassWorkCommentSelectStudentContract.IPresenter{

    @Override
    public void getStudentList(String jobId) {
        ChoseStudentListApi choseStudentListApi = new ChoseStudentListApi(new HttpResultListener<ChoseStudentListBean>() {
            @Override
            public void onStart() {
                if(isViewAttached()){
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(ChoseStudentListBean result) {
                // The list reaches the view only when preParseResult accepts the result. Otherwise
                // nothing is updated, and hiding the dialog is left to onComplete or onError.
                if(isViewAttached() && preParseResult(result)){
                    getView().updateStundetList(result.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                if(isViewAttached()){
                    getView().hideMyprogressDialog();
                }
            }

            @Override
            public void onComplete() {
                if(isViewAttached()){
                    getView().hideMyprogressDialog();
                }
            }
        });
        choseStudentListApi.setUid(UserUtil.getUid());
        choseStudentListApi.setJob_id(jobId);
        HttpManager.getInstance().doHttpDeal(choseStudentListApi);
    }
}
