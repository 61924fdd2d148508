/*
 * Contract for the payment history list. Requests pass an int pay state plus a page number and
 * page size, and the view receives the whole reply bean.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.PayHistoricalRecordBean;

public interface PayHistoricalRecordContact {
    interface IView extends IBaseView {
        void onScuccessPayHistoricalRecord(PayHistoricalRecordBean payHistoricalRecordBean);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void postPayHistoricalRecord(int paystate, int curPage, int pageSize);
    }
}
