/*
 * Declares the view and presenter for ranked work statistics. The caller passes the request URL
 * and a sort name, and the view gets a sorted name list or weak sentence data.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.NameListSortBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WeakSentenceBean;

public interface WorkStatisticsSortContract {
    interface IView extends IBaseView {

        /**
         * The sort name is returned with the data so the view can tell which ranking arrived when
         * several are requested.
         */
        void updateSortList(NameListSortBean.DataBean dataBean, String sortName);

        void updateWeakSentence(WeakSentenceBean.DataBean dataBean);
    }

    interface IPresenter extends IBasePresenter<IView> {

        void getSortList(String sortUrl, String sortName);

        void getWeakSentenceRank(String sortUrl, String sortName);
    }
}
