/*
 * Loads a unit's lessons with their parts, and a part's sentences, from the local exercise
 * database, and hands them to the video exercise view.
 */
package me.mirotix.talk.android.phone.mvp.presenter.exercise;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.ExerciseVideoContract;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseLessonBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExercisePartBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.local.db.DBExerciseManager;

public class ExerciseVideoPresenter extends BaseMvpPresenter<ExerciseVideoContract.IView> implements ExerciseVideoContract.IPresenter {

    @Override
    public void getLessonLessonPartList(Long unit_id) {
        List<TableExerciseLessonBean> lessonList = DBExerciseManager.getLessonList(unit_id);
        // partList is index-aligned with lessonList: position i holds the parts of lesson i,
        // fetched with one query per lesson.
        List<List<TableExercisePartBean>> partList = new ArrayList<>();
        // A null lesson list means no view update, and an empty one delivers two empty lists.
        if (lessonList == null) return;
        for (TableExerciseLessonBean lessonBean : lessonList) {
            partList.add(DBExerciseManager.getPartList(lessonBean.getLesson_id()));
        }
        if (!isViewAttached()) return;
        getView().updateLessonPartList(lessonList, partList);
    }

    @Override
    public void getSetenceList(Long part_id) {
        List<TableExerciseSentenceBean> list = DBExerciseManager.getSentenceList(part_id);
        // Null from the database skips the update. The query runs before the view check, so it
        // runs even when the view is detached.
        if (list == null || !isViewAttached()) return;
        getView().updateSetenceList(list);
    }
}
