/*
 * Declares a view and a presenter typed on it, with no methods beyond those of the base
 * interfaces.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;

public interface ClassWorkStatisticsContract {
    interface IView extends IBaseView {

    }

    interface IPresenter extends IBasePresenter<IView> {
    }
}
