/*
 * Binds a work creation view to its presenter with the same three calls as
 * ClassDetailTextbookContract: book list, book info and delete book. Here the book info arrives as
 * BookInfoData rather than a nested bean part.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.BookInfoData;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ListBookBean;

public interface ClassWorkCreateContract {
    interface IView extends IBaseView {
        void updateBookInfo(BookInfoData dataBean);

        void updateBookList(ListBookBean listBookBean);

        void showNoneBook();

        void deleteSuccess();
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getBookList(String classId);

        void getBookInfo(String bookId);

        void deleteBook(String classId, String bookId);
    }

}
