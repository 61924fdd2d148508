/*
 * Finds the four views of one multiple-choice option row in an inflated row layout and stores them
 * in the holder's fields, then clears those fields on unbind. findRequiredViewAsType throws if any
 * of the ids is missing from the layout or has a different view type.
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

public class DoExamItemBaseAdapterThree$ViewHolder_ViewBinding implements Unbinder {
  private DoExamItemBaseAdapterThree.ViewHolder target;

  @UiThread
  public DoExamItemBaseAdapterThree$ViewHolder_ViewBinding(
      DoExamItemBaseAdapterThree.ViewHolder target, View source) {
    this.target = target;

    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    target.tvChooseItem = Utils.findRequiredViewAsType(source, R.id.tv_choose_item, "field 'tvChooseItem'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_item_content, "field 'tvContent'", TextView.class);
    target.ivChoosed = Utils.findRequiredViewAsType(source, R.id.iv_choosed, "field 'ivChoosed'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoExamItemBaseAdapterThree.ViewHolder target = this.target;
    // Unbinding works once: target is nulled on the first call, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChoose = null;
    target.tvChooseItem = null;
    target.tvContent = null;
    target.ivChoosed = null;
  }
}
