/*
 * Binds the list and player fields of DoExerciseVideoActivity to views in its layout and sends
 * clicks on the back button to onClick. unbind reverses all of it.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.exercise;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;
import me.mirotix.talk.android.phone.mvp.ui.view.audio.VedioView;

public class DoExerciseVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DoExerciseVideoActivity target;

  private View civBackView;

  @UiThread
  public DoExerciseVideoActivity_ViewBinding(DoExerciseVideoActivity target) {
    // Uses the window's decor view as the root for the lookups, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoExerciseVideoActivity_ViewBinding(final DoExerciseVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rlyDoubbingList = Utils.findRequiredViewAsType(source, R.id.rly_doubbing_list, "field 'rlyDoubbingList'", RecyclerView.class);
    target.pyVideo = Utils.findRequiredViewAsType(source, R.id.py_video, "field 'pyVideo'", VedioView.class);
    view = Utils.findRequiredView(source, R.id.civ_back, "method 'onClick'");
    civBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DoExerciseVideoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlyDoubbingList = null;
    target.pyVideo = null;

    // The click listener is removed and the view reference dropped, so the view no longer points
    // back at the activity.
    civBackView.setOnClickListener(null);
    civBackView = null;

    super.unbind();
  }
}
