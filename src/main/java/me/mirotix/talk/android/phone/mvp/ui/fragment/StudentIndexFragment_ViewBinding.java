/*
 * Looks up StudentIndexFragment's banner and five study-entry images in the inflated layout,
 * stores them in the fragment's fields, and routes taps on the five images to onViewClicked;
 * unbind undoes both, once.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import me.mirotix.talk.android.phone.R;

public class StudentIndexFragment_ViewBinding implements Unbinder {
  private StudentIndexFragment target;

  /**
   * Kept so unbind can still reach the clickable views after the fragment's fields are nulled.
   */
  private View[] clickViews;

  @UiThread
  public StudentIndexFragment_ViewBinding(final StudentIndexFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout change shows up here.
    target.bannerStudIndex = Utils.findRequiredViewAsType(source, R.id.banner_stud_index, "field 'bannerStudIndex'", Banner.class);
    target.studyDubBar = Utils.findRequiredViewAsType(source, R.id.study_dub_bar, "field 'studyDubBar' and method 'onViewClicked'", ImageView.class);
    target.studyHomeworkBar = Utils.findRequiredViewAsType(source, R.id.study_homework_bar, "field 'studyHomeworkBar' and method 'onViewClicked'", ImageView.class);
    target.studyExamBar = Utils.findRequiredViewAsType(source, R.id.study_exam_bar, "field 'studyExamBar' and method 'onViewClicked'", ImageView.class);
    target.studyExerciseBar = Utils.findRequiredViewAsType(source, R.id.study_exercise_bar, "field 'studyExerciseBar' and method 'onViewClicked'", ImageView.class);
    target.studyCompetitionBar = Utils.findRequiredViewAsType(source, R.id.study_competition_bar, "field 'studyCompetitionBar' and method 'onViewClicked'", ImageView.class);
    // The banner is left out, so it gets no listener here.
    clickViews = new View[]{target.studyDubBar, target.studyCompetitionBar, target.studyExamBar, target.studyExerciseBar, target.studyHomeworkBar};
    for (View view : clickViews) {
      // Each image gets its own debouncing listener, which drops rapid repeat taps before they
      // reach onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentIndexFragment target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerStudIndex = null;
    target.studyDubBar = null;
    target.studyHomeworkBar = null;
    target.studyExamBar = null;
    target.studyExerciseBar = null;
    target.studyCompetitionBar = null;

    // Clearing the listeners drops the reference to the fragment that each one captured.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
