/*
 * Connects each view field of the adapter's row holder to the child view with the matching id in a
 * row layout, and sets those fields back to null on unbind. The constructor fills all eight fields
 * at once, and unbind clears the same eight.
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

public class DoExamBaseAdapterFive$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the holder's fields; it is set to null on unbind, which marks
   * the binding as finished.
   */
  private DoExamBaseAdapterFive.ViewHolder target;

  @UiThread
  public DoExamBaseAdapterFive$ViewHolder_ViewBinding(DoExamBaseAdapterFive.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another type, so a
    // layout change shows up when the row is created. The quoted field name is used in that error
    // message.
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.gv_do_exam_item_five_item, "field 'myGridView'", MyGridView.class);
    target.ivHorn = Utils.findRequiredViewAsType(source, R.id.ivHorn, "field 'ivHorn'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvClickTimes = Utils.findRequiredViewAsType(source, R.id.tvClickTimes, "field 'tvClickTimes'", TextView.class);
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item_five, "field 'ivItem'", ImageView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.tv_stu_score = Utils.findRequiredViewAsType(source, R.id.tv_stu_score, "field 'tv_stu_score'", TextView.class);
    target.ll_answer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'll_answer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoExamBaseAdapterFive.ViewHolder target = this.target;
    // Calling unbind a second time reaches this check and throws, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myGridView = null;
    target.ivHorn = null;
    target.tvPosition = null;
    target.tvClickTimes = null;
    target.ivItem = null;
    target.tv_answer = null;
    target.tv_stu_score = null;
    target.ll_answer = null;
  }
}
