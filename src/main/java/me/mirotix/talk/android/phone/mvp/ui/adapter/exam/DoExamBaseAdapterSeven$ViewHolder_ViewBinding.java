/*
 * Binds the eight view fields of DoExamBaseAdapterSeven.ViewHolder to child views of a row and
 * clears them again. The constructor looks up each id in the source view, casts the view to the
 * field's type and stores it in the holder. unbind nulls those fields and drops the holder. Calls
 * must come in order: construct once, then unbind at most once, since a second unbind throws.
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

public class DoExamBaseAdapterSeven$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private DoExamBaseAdapterSeven.ViewHolder target;

  @UiThread
  public DoExamBaseAdapterSeven$ViewHolder_ViewBinding(DoExamBaseAdapterSeven.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the source view lacks the id, or holds a view of another type,
    // the lookup fails and names the quoted field in its message.
    target.ivHorn = Utils.findRequiredViewAsType(source, R.id.ivHorn, "field 'ivHorn'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvClickTimes = Utils.findRequiredViewAsType(source, R.id.tvClickTimes, "field 'tvClickTimes'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // The grid field is bound to the id gv_do_exam_item_seven_item, not to an id matching the
    // field name.
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.gv_do_exam_item_seven_item, "field 'myGridView'", MyGridView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.tv_stu_score = Utils.findRequiredViewAsType(source, R.id.tv_stu_score, "field 'tv_stu_score'", TextView.class);
    target.ll_answer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'll_answer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoExamBaseAdapterSeven.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind stops at the check above instead of
    // touching the holder again.
    this.target = null;

    target.ivHorn = null;
    target.tvPosition = null;
    target.tvClickTimes = null;
    target.tvContent = null;
    target.myGridView = null;
    target.tv_answer = null;
    target.tv_stu_score = null;
    target.ll_answer = null;
  }
}
