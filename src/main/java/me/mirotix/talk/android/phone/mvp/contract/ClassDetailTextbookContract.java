/*
 * Binds a class textbook view to its presenter. The presenter loads a class's book list, loads one
 * book's info, or removes a book from a class. Each of the two view data callbacks gets its own
 * bean type.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ListBookBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TextBookInfoBean;

public interface ClassDetailTextbookContract {
    interface IView extends IBaseView {
        void updateBookInfo(TextBookInfoBean.DataBean data);

        void updateBookList(ListBookBean listBookBean);

        /**
         * Like deleteSuccess, this callback carries no data, unlike the two update callbacks above
         * it.
         */
        void showNoneBook();
        void deleteSuccess();
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getBookList(String classId);

        void getBookInfo(String bookId);

        void deleteBook(String classId, String bookId);
    }
}
