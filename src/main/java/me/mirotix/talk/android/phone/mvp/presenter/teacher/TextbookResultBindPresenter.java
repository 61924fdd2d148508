/*
 * Binds a chosen textbook to a class. postTextbookResultBind sends the current user's uid, the
 * class id and the book id through HttpManager. The listener shows the progress dialog at start,
 * hides it on error or completion, and guards each view call with isViewAttached.
 */
package me.mirotix.talk.android.phone.mvp.presenter.teacher;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.TextbookResultBindContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.ClassTextbookBindApi;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class TextbookResultBindPresenter extends BaseMvpPresenter<TextbookResultBindContract.IView>
        implements TextbookResultBindContract.IPresenter{

    @Override
    public void postTextbookResultBind(String cid, String bookId) {
        ClassTextbookBindApi classTextbookBindApi = new ClassTextbookBindApi(new HttpResultListener<BaseBean>() {
            @Override
            public void onStart() {
                if(isViewAttached()){
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(BaseBean result) {
                // When preParseResult accepts the result, the server's own message is shown as a
                // toast, then onSucessTextbookResultBind lets the view react. A rejected result
                // triggers neither.
                if(isViewAttached() && preParseResult(result)){
                    getView().showToast(result.getMsg());
                    getView().onSucessTextbookResultBind();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(isViewAttached()){
                    getView().hideMyprogressDialog();
                    // An error has no server message to show, so a fixed failure toast is used
                    // instead.
                    getView().showToast("设置教材失败了！");
                }
            }

            @Override
            public void onComplete() {
                if(isViewAttached()){
                    getView().hideMyprogressDialog();
                }
            }
        });
        classTextbookBindApi.setUid(UserUtil.getUid());
        classTextbookBindApi.setCid(cid);
        classTextbookBindApi.setBook_id(bookId);
        HttpManager.getInstance().doHttpDeal(classTextbookBindApi);
    }
}
