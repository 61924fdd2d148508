/*
 * Binds the eight view fields of DoExamBaseAdapterEight.ViewHolder to views found by id in the
 * inflated row, and clears them again on unbind. Lookup uses ButterKnife's findRequiredViewAsType,
 * which throws when a view is missing or has the wrong type, so the layout must contain every
 * listed id. The binding keeps its holder reference until unbind runs.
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

public class DoExamBaseAdapterEight$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a second unbind is detected.
   */
  private DoExamBaseAdapterEight.ViewHolder target;

  @UiThread
  public DoExamBaseAdapterEight$ViewHolder_ViewBinding(DoExamBaseAdapterEight.ViewHolder target, View source) {
    this.target = target;

    // The grid field is bound to the gv_do_exam_item_seven_item id, so the row layout must contain
    // that view.
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.gv_do_exam_item_seven_item, "field 'myGridView'", MyGridView.class);
    target.ivHorn = Utils.findRequiredViewAsType(source, R.id.ivHorn, "field 'ivHorn'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvClickTimes = Utils.findRequiredViewAsType(source, R.id.tvClickTimes, "field 'tvClickTimes'", TextView.class);
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_exam_eight, "field 'ivItem'", ImageView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.tv_stu_score = Utils.findRequiredViewAsType(source, R.id.tv_stu_score, "field 'tv_stu_score'", TextView.class);
    target.ll_answer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'll_answer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoExamBaseAdapterEight.ViewHolder target = this.target;
    // A second call throws IllegalStateException because the first call already cleared the
    // target.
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
