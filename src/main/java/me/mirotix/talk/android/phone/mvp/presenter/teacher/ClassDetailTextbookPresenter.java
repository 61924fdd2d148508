/*
 * Serves a class's textbook screen with three separate requests: the class's bound book list, one
 * book's details, and removing a book from the class. Each method builds an API object around a
 * Listener, sets its parameters and hands it to HttpManager. Every result and failure reaches the
 * screen only through the attached view, which is checked before each call on it because a reply
 * can arrive after the screen has detached.
 */
package me.mirotix.talk.android.phone.mvp.presenter.teacher;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.ClassDetailTextbookContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.TextbookDeleteApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.TextbookInfoApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.TextbookListApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ListBookBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TextBookInfoBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

/**
 * The textbooks tab of a class: the bound books, one book's units and lessons, and unbinding a
 * book. As in ClassWorkCreatePresenter, a book list with status 0 means the class has none.
 */
public class ClassDetailTextbookPresenter extends BaseMvpPresenter<ClassDetailTextbookContract.IView>
        implements ClassDetailTextbookContract.IPresenter {

    /** A listener that shows the progress dialog while its request runs and a message if it fails. */
    private abstract class Listener<T> extends HttpResultListener<T> {
        /**
         * Message toasted when this request fails; it is fixed per request when the listener is
         * created.
         */
        private final String failure;

        Listener(String failure) {
            this.failure = failure;
        }

        @Override
        public void onStart() {
            // Skipping the dialog when detached avoids calling a view the presenter no longer
            // holds.
            if (isViewAttached()) {
                getView().showMyprogressDialog();
            }
        }

        @Override
        public void onError(Throwable e) {
            // The base listener handles the error first; then the dialog is closed and this
            // request's own message is shown.
            super.onError(e);
            if (isViewAttached()) {
                getView().hideMyprogressDialog();
                getView().showToast(failure);
            }
        }

        @Override
        public void onComplete() {
            if (isViewAttached()) {
                getView().hideMyprogressDialog();
            }
        }
    }

    @Override
    public void getBookList(String cid) {
        // The anonymous subclass supplies only onSuccess; progress and failure handling come from
        // Listener.
        TextbookListApi api = new TextbookListApi(new Listener<ListBookBean>("获取教材失败！") {
            @Override
            public void onSuccess(ListBookBean result) {
                if (isViewAttached() && result != null) {
                    // Status 1 shows the books and 0 shows the empty state; any other status
                    // changes nothing on screen.
                    if (result.getStatus() == 1) {
                        getView().updateBookList(result);
                    } else if (result.getStatus() == 0) {
                        getView().showNoneBook();
                    }
                }
            }
        });
        // The class id and the current user's id go with the request, and both must be set before
        // doHttpDeal sends it.
        api.setCid(cid);
        api.setUid(UserUtil.getUid());
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void getBookInfo(String bookId) {
        TextbookInfoApi api = new TextbookInfoApi(new Listener<TextBookInfoBean>("获取教材信息失败！") {
            @Override
            public void onSuccess(TextBookInfoBean result) {
                // The details reach the view only when preParseResult accepts the reply, and the
                // view is given the data part, not the whole bean.
                if (isViewAttached() && preParseResult(result)) {
                    getView().updateBookInfo(result.getData());
                }
            }
        });
        api.setBook_id(bookId);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void deleteBook(String cid, String bookId) {
        TextbookDeleteApi api = new TextbookDeleteApi(new Listener<BaseBean>("删除教材失败！") {
            @Override
            public void onSuccess(BaseBean result) {
                if (isViewAttached() && preParseResult(result)) {
                    // Only a reply accepted by preParseResult counts as a removal; the view
                    // decides what to refresh afterwards.
                    getView().deleteSuccess();
                }
            }
        });
        // A removal needs all three ids: the class, the user and the book.
        api.setCid(cid);
        api.setUid(UserUtil.getUid());
        api.setBook_id(bookId);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
