/*
 * Loads a unit's lessons with their parts, and a part's sentences, from the local exercise
 * database, and pushes them to the audio exercise view.
 */
package me.mirotix.talk.android.phone.mvp.presenter.exercise;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.ExerciseAudioContract;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseLessonBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExercisePartBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.local.db.DBExerciseManager;

public class ExerciseAudioPresenter extends BaseMvpPresenter<ExerciseAudioContract.IView> implements ExerciseAudioContract.IPresenter {

    @Override
    public void getLessonLessonPartList(Long unit_id) {
        List<TableExerciseLessonBean> lessonList = DBExerciseManager.getLessonList(unit_id);
        // partList runs parallel to lessonList: entry i holds the parts of lesson i, which takes
        // one database query per lesson.
        List<List<TableExercisePartBean>> partList = new ArrayList<>();
        // A null lesson list stops before any view update, and an empty one sends two empty lists.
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
        // A null result skips the update. The view check comes after the query, so the query runs
        // even when the view is detached.
        if (list == null || !isViewAttached()) return;
        getView().updateSetenceList(list);
    }
}
