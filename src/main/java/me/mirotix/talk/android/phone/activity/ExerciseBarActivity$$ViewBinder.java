/*
 * Fills an ExerciseBarActivity's view fields: bind runs the parent binder, then finds each
 * required view by id in source, casts it into its field and routes clicks on the back button to
 * the target's onclick; unbind clears the same three fields after the parent's.
 */
package me.mirotix.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.mirotix.talk.android.phone.R;

public class ExerciseBarActivity$$ViewBinder<T extends me.mirotix.talk.android.phone.activity.ExerciseBarActivity> extends me.mirotix.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.exercise_bar_rlv, "field 'exerciseBarRlv'");
    target.exerciseBarRlv = finder.castView(view, R.id.exercise_bar_rlv, "field 'exerciseBarRlv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    // The description names both the field and the click method, so a missing view's error points
    // at both uses.
    view = finder.findRequiredView(source, R.id.goback, "field 'goBack' and method 'onclick'");
    target.goBack = finder.castView(view, R.id.goback, "field 'goBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.exerciseBarRlv = null;
    target.titleTv = null;
    // Whatever bind sets must be cleared here too, so a field added to one method must be added to
    // the other.
    target.goBack = null;
  }
}
