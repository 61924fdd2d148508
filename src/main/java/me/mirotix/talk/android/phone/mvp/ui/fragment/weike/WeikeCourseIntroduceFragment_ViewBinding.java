/*
 * Binds WeikeCourseIntroduceFragment's RecyclerView field to the view with id
 * rcv_weikeplay_introduce in the source view, and clears it on unbind. Unbinding twice throws an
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

public class WeikeCourseIntroduceFragment_ViewBinding implements Unbinder {
  private WeikeCourseIntroduceFragment target;

  @UiThread
  public WeikeCourseIntroduceFragment_ViewBinding(WeikeCourseIntroduceFragment target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is absent from source or its view is not a
    // RecyclerView.
    target.rcvWeikeplayIntroduce = Utils.findRequiredViewAsType(source, R.id.rcv_weikeplay_introduce, "field 'rcvWeikeplayIntroduce'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeikeCourseIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvWeikeplayIntroduce = null;
  }
}
