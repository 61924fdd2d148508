/*
 * Finds the three views of one true/false row in an inflated row layout and stores them in the
 * holder's fields, then clears those fields on unbind. findRequiredViewAsType throws if a view
 * with the given id is missing or has a different type, so the row layout must contain all three.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;

public class DoExamItemBaseAdapterSix$ViewHolder_ViewBinding implements Unbinder {
  private DoExamItemBaseAdapterSix.ViewHolder target;

  @UiThread
  public DoExamItemBaseAdapterSix$ViewHolder_ViewBinding(DoExamItemBaseAdapterSix.ViewHolder target,
      View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestion'", TextView.class);
    target.rg_chose = Utils.findRequiredViewAsType(source, R.id.rg_chose, "field 'rg_chose'", RadioGroup.class);
    target.tv_stu_score = Utils.findRequiredViewAsType(source, R.id.tv_stu_score, "field 'tv_stu_score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoExamItemBaseAdapterSix.ViewHolder target = this.target;
    // Unbinding is allowed once: the first call nulls target, so a second call throws instead of
    // clearing an already detached holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.rg_chose = null;
    target.tv_stu_score = null;
  }
}
