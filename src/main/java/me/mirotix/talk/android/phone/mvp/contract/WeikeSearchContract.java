/*
 * Declares the view and presenter for Weike search with a local history of
 * TableWeikeSearchHistoryBean rows. It follows the textbook search contract's shape but searches
 * by keyword, with or without a grade.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableWeikeSearchHistoryBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikeSearchBean;

public interface WeikeSearchContract {
    interface IView extends IBaseView {

        void onSuccessWeikeSearch(WeikeSearchBean weikeSearchBean);

        void onSuccessSaveDB(List<TableWeikeSearchHistoryBean> historyBeans);

        void onSuccessGetDB(List<TableWeikeSearchHistoryBean> historyBeans);
    }

    interface IPresenter extends IBasePresenter<IView> {

        void postWeikeSearch(String keyword, String grade);

        /**
         * Same request as postWeikeSearch without the grade filter. Both report through
         * onSuccessWeikeSearch.
         */
        void postWeikeAllSearch(String keyword);

        void deletHistoryByKeyWordDB(String keyword);

        void deletHistoryDB();

        /**
         * Takes the whole history list rather than one entry, and onSuccessSaveDB hands a list
         * back.
         */
        void saveHistoryDB(List<TableWeikeSearchHistoryBean> historyBeans);

        void getHistoryDB();

    }
}
