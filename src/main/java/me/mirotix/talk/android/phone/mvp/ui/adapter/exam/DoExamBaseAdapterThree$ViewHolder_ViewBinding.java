/*
 * Binds the eleven views of one question row of DoExamBaseAdapterThree into its ViewHolder fields
 * by resource id, and releases them again. The constructor fills every field from the inflated
 * row, and unbind nulls the same fields and may run only once per binding.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;

/**
 * Butter Knife creates this binder when ViewHolder calls ButterKnife.bind; it keeps the holder
 * only so that unbind can clear it.
 */
public class DoExamBaseAdapterThree$ViewHolder_ViewBinding implements Unbinder {
  private DoExamBaseAdapterThree.ViewHolder target;

  @UiThread
  public DoExamBaseAdapterThree$ViewHolder_ViewBinding(DoExamBaseAdapterThree.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the row layout lacks the id, so the layout and the
    // ViewHolder fields must stay in step.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_do_exam_item_three_item, "field 'listView'", ListView.class);
    target.ivHorn = Utils.findRequiredViewAsType(source, R.id.ivHorn, "field 'ivHorn'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvClickTimes = Utils.findRequiredViewAsType(source, R.id.tvClickTimes, "field 'tvClickTimes'", TextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.tv_stu_score = Utils.findRequiredViewAsType(source, R.id.tv_stu_score, "field 'tv_stu_score'", TextView.class);
    target.ll_answer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'll_answer'", LinearLayout.class);
    target.tv_item_title = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tv_item_title'", TextView.class);
    target.ll_Horn = Utils.findRequiredViewAsType(source, R.id.ll_Horn, "field 'll_Horn'", LinearLayout.class);
    target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
    target.tv_pic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tv_pic'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super so that the holder fields are still nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    DoExamBaseAdapterThree.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call fails at the check
    // above.
    this.target = null;

    target.listView = null;
    target.ivHorn = null;
    target.tvPosition = null;
    target.tvClickTimes = null;
    target.tv_answer = null;
    target.tv_stu_score = null;
    target.ll_answer = null;
    target.tv_item_title = null;
    target.ll_Horn = null;
    target.iv_picture = null;
    target.tv_pic = null;
  }
}
