/*
 * Handles textbooks on the class-work creation screen: listing a class's textbooks, deleting one,
 * and loading one book's details. Each method builds an API object with its own listener, sets its
 * parameters, and submits it through the HttpManager singleton. All three listeners follow one
 * pattern: show the progress dialog at start, and hide it on error or completion. On error they
 * also show a fixed failure toast. Every view call is guarded by isViewAttached.
 */
package me.mirotix.talk.android.phone.mvp.presenter.teacher;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.ClassWorkCreateContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.TextbookDeleteApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.TextbookListApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.UnitBookApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.BookInfoBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ListBookBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class ClassWorkCreatePresenter extends BaseMvpPresenter<ClassWorkCreateContract.IView>
        implements ClassWorkCreateContract.IPresenter{

    @Override
    public void getBookList(String cid) {
        TextbookListApi textbookListApi = new TextbookListApi(new HttpResultListener<ListBookBean>() {
            @Override
            public void onStart() {
                if(isViewAttached()){
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(ListBookBean result) {
                // This callback reads the status itself instead of calling preParseResult. Status
                // 1 shows the list and status 0 shows the empty-book state. A null result or any
                // other status, such as 2, changes nothing on screen.
                if(isViewAttached() && result != null){
                    if(result.getStatus() == 1){
                        getView().updateBookList(result);
                    }else if(result.getStatus() == 0){
                        getView().showNoneBook();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base listener's error handling runs first; then the dialog is hidden and the
                // fetch-failure toast is shown.
                super.onError(e);
                if(isViewAttached()){
                    getView().hideMyprogressDialog();
                    getView().showToast("获取教材失败！");
                }
            }

            @Override
            public void onComplete() {
                if(isViewAttached()){
                    getView().hideMyprogressDialog();
                }
            }
        });
        textbookListApi.setCid(cid);
        textbookListApi.setUid(UserUtil.getUid());
        HttpManager.getInstance().doHttpDeal(textbookListApi);
    }

    @Override
    public void deleteBook(String cid, String bookId) {
        TextbookDeleteApi textbookDeleteApi = new TextbookDeleteApi(new HttpResultListener<BaseBean>() {
            @Override
            public void onStart() {
                if(isViewAttached()){
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(BaseBean result) {
                // deleteSuccess fires only when preParseResult accepts the response; this
                // presenter does not reload the book list itself.
                if(isViewAttached() && preParseResult(result)){
                    getView().deleteSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(isViewAttached()){
                    getView().hideMyprogressDialog();
                    getView().showToast("删除教材失败！");
                }
            }

            @Override
            public void onComplete() {
                if(isViewAttached()){
                    getView().hideMyprogressDialog();
                }
            }
        });
        // The delete request carries the class id, the current user's uid and the id of the book
        // to remove.
        textbookDeleteApi.setCid(cid);
        textbookDeleteApi.setUid(UserUtil.getUid());
        textbookDeleteApi.setBook_id(bookId);
        HttpManager.getInstance().doHttpDeal(textbookDeleteApi);
    }

    @Override
    public void getBookInfo(String bookId) {
        UnitBookApi unitBookApi = new UnitBookApi(new HttpResultListener<BookInfoBean>() {
            @Override
            public void onStart() {
                if(isViewAttached()){
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(BookInfoBean result) {
                // Only result.getData() is passed on, and only after preParseResult accepts the
                // result.
                if(isViewAttached() && preParseResult(result)){
                    getView().updateBookInfo(result.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(isViewAttached()){
                    getView().hideMyprogressDialog();
                    getView().showToast("获取教材信息失败！");
                }
            }

            @Override
            public void onComplete() {
                if(isViewAttached()){
                    getView().hideMyprogressDialog();
                }
            }
        });
        // This request carries only the book id; unlike the list and delete calls, no uid is set.
        unitBookApi.setBook_id(bookId);
        HttpManager.getInstance().doHttpDeal(unitBookApi);
    }
}
