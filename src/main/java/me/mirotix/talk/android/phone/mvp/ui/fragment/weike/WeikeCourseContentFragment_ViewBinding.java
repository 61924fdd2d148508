/*
 * Binds WeikeCourseContentFragment's RecyclerView field to the view with id rec_content in the
 * source view, and clears it again on unbind. Calling unbind a second time throws an
 * IllegalStateException.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment.weike;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;

public class WeikeCourseContentFragment_ViewBinding implements Unbinder {
  private WeikeCourseContentFragment target;

  @UiThread
  public WeikeCourseContentFragment_ViewBinding(WeikeCourseContentFragment target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is missing from source or its view is not a
    // RecyclerView.
    target.recContent = Utils.findRequiredViewAsType(source, R.id.rec_content, "field 'recContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeikeCourseContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recContent = null;
  }
}
