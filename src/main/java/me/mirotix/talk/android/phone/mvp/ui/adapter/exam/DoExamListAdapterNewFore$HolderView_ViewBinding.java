/*
 * Binds the thirteen views of a DoExamListAdapterNewFore.HolderView from one item layout and
 * releases them again. The constructor looks up each id under source with Butter Knife's
 * findRequiredViewAsType, which throws if a view is missing or has another type, and stores it in
 * the holder's matching field. unbind nulls those same fields and the stored target.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;

public class DoExamListAdapterNewFore$HolderView_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it stays non-null until unbind runs, and unbind uses it to tell
   * whether the bindings are still live.
   */
  private DoExamListAdapterNewFore.HolderView target;

  @UiThread
  public DoExamListAdapterNewFore$HolderView_ViewBinding(DoExamListAdapterNewFore.HolderView target,
      View source) {
    this.target = target;

    target.ivHorn = Utils.findRequiredViewAsType(source, R.id.ivHorn, "field 'ivHorn'", ImageView.class);
    target.rl_ivHorn = Utils.findRequiredViewAsType(source, R.id.rl_ivHorn, "field 'rl_ivHorn'", RelativeLayout.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.ivVoice, "field 'ivVoice'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.llWorkContent = Utils.findRequiredViewAsType(source, R.id.llWorkContent, "field 'llWorkContent'", LinearLayout.class);
    // The rlItem id is read as a LinearLayout, so the layout must declare that view as a
    // LinearLayout or the lookup throws.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", LinearLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.tvClickTimes = Utils.findRequiredViewAsType(source, R.id.tvClickTimes, "field 'tvClickTimes'", TextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.ll_answer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'll_answer'", LinearLayout.class);
    target.tv_stu_score = Utils.findRequiredViewAsType(source, R.id.tv_stu_score, "field 'tv_stu_score'", TextView.class);
    target.tv_see_analysis = Utils.findRequiredViewAsType(source, R.id.tv_see_analysis, "field 'tv_see_analysis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoExamListAdapterNewFore.HolderView target = this.target;
    // A second unbind on the same binding throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding counts as released even though the
    // holder's fields are nulled afterwards.
    this.target = null;

    target.ivHorn = null;
    target.rl_ivHorn = null;
    target.ivVoice = null;
    target.tvPosition = null;
    target.tvContent = null;
    target.llWorkContent = null;
    target.rlItem = null;
    target.tvDuration = null;
    target.tvClickTimes = null;
    target.tv_answer = null;
    target.ll_answer = null;
    target.tv_stu_score = null;
    target.tv_see_analysis = null;
  }
}
