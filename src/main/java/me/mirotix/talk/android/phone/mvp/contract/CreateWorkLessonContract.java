/*
 * Binds a unit view to its presenter, which loads unit info by unit id and passes the view one
 * UnitInfoData.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.UnitInfoData;

public interface CreateWorkLessonContract {
    interface IView extends IBaseView {
        void updateUnitInfo(UnitInfoData data);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getUnitInfo(String unitId);
    }
}
