/*
 * Binds the nine views of one exam row to the matching fields of a
 * DoExamBaseAdapterFour.ViewHolder, and later clears them. The constructor looks up each view by
 * resource id in the inflated row and stores it on the holder. The holder's own constructor starts
 * this through ButterKnife.bind. unbind undoes the binding and may run once per binding object.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.ui.view.MyGridView;

public class DoExamBaseAdapterFour$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, so it also records whether the bindings
   * were already cleared.
   */
  private DoExamBaseAdapterFour.ViewHolder target;

  @UiThread
  public DoExamBaseAdapterFour$ViewHolder_ViewBinding(DoExamBaseAdapterFour.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so ButterKnife fails at bind time if the row layout lacks the id or
    // the view has another type. The quoted field name only appears in that error message.
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.gv_do_exam_item_four_item, "field 'myGridView'", MyGridView.class);
    target.ivHorn = Utils.findRequiredViewAsType(source, R.id.ivHorn, "field 'ivHorn'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvClickTimes = Utils.findRequiredViewAsType(source, R.id.tvClickTimes, "field 'tvClickTimes'", TextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.tv_stu_score = Utils.findRequiredViewAsType(source, R.id.tv_stu_score, "field 'tv_stu_score'", TextView.class);
    target.ll_answer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'll_answer'", LinearLayout.class);
    target.tv_item_title = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tv_item_title'", TextView.class);
    target.ll_Horn = Utils.findRequiredViewAsType(source, R.id.ll_Horn, "field 'll_Horn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoExamBaseAdapterFour.ViewHolder target = this.target;
    // A second unbind call ends up here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a later call sees the cleared
    // state.
    this.target = null;

    target.myGridView = null;
    target.ivHorn = null;
    target.tvPosition = null;
    target.tvClickTimes = null;
    target.tv_answer = null;
    target.tv_stu_score = null;
    target.ll_answer = null;
    target.tv_item_title = null;
    target.ll_Horn = null;
  }
}
