/*
 * Declares the view and presenter for textbook search and its local search history. The presenter
 * posts a search by id and saves, reads and deletes TableSearchHistoryBean rows. The view gets the
 * search result and the history lists.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableSearchHistoryBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TextBookSearchBean;

public interface TextBookSearchContract {
    interface IView extends IBaseView {

        void onSuccessTextBookSearch(TextBookSearchBean searchBean);

        /**
         * Save and read results come back through separate callbacks with the same list type, so
         * the view can tell which call finished.
         */
        void onSuccessSaveDB(List<TableSearchHistoryBean> historyBeans);

        void onSuccessGetDB(List<TableSearchHistoryBean> historyBeans);
    }

    interface IPresenter extends IBasePresenter<IView> {

        void postTextBookSearch(String textbookId);

        /**
         * Deletes only entries matching the keyword, whereas deletHistoryDB takes no argument.
         */
        void deletHistoryByKeyWordDB(String keyword);

        void deletHistoryDB();

        void saveHistoryDB(List<TableSearchHistoryBean> historyBeans);

        void getHistoryDB();
    }
}
