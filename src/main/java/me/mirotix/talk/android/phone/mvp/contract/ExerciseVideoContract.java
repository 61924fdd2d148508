/*
 * Contract for the video practice screen, declaring the same methods as the audio practice
 * contract. It lists lessons with nested part lists for a unit, then sentences for one part, all
 * keyed by boxed Long ids.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseLessonBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExercisePartBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseSentenceBean;

public interface ExerciseVideoContract {
    interface IView extends IBaseView {
        void updateLessonPartList(List<TableExerciseLessonBean> lessons, List<List<TableExercisePartBean>> parts);

        void updateSetenceList(List<TableExerciseSentenceBean> list);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getLessonLessonPartList(Long unit_id);

        void getSetenceList(Long part_id);
    }
}
