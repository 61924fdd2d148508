/*
 * Contract for listing the units of a practice book from local tables. The presenter is asked with
 * a boxed book id and a course type string, and the view receives the unit rows.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseUnitBean;

public interface ExerciseCatalogContract {
    interface IView extends IBaseView {
        void updateUnitList(List<TableExerciseUnitBean> tableExerciseUnitBeanList);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getUnitList(Long book_id, String courseType);
    }
}
