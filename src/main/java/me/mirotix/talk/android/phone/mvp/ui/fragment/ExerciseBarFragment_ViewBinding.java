/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields by looking up their ids in the
 * source view; findRequiredViewAsType throws when a view is missing or of the wrong type. unbind
 * later sets both fields back to null.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.mirotix.talk.android.phone.R;

public class ExerciseBarFragment_ViewBinding implements Unbinder {
  private ExerciseBarFragment target;

  @UiThread
  public ExerciseBarFragment_ViewBinding(ExerciseBarFragment target, View source) {
    this.target = target;

    target.mRcvFragmentExercisebar = Utils.findRequiredViewAsType(source, R.id.rcv_fragment_exercisebar, "field 'mRcvFragmentExercisebar'", RecyclerView.class);
    target.mRefresFrgmentExercisebar = Utils.findRequiredViewAsType(source, R.id.refres_frgment_exercisebar, "field 'mRefresFrgmentExercisebar'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseBarFragment target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvFragmentExercisebar = null;
    target.mRefresFrgmentExercisebar = null;
  }
}
