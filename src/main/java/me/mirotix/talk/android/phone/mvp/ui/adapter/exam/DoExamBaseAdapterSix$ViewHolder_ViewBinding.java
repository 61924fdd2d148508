/*
 * Binds the six view fields of DoExamBaseAdapterSix.ViewHolder to child views of a row and nulls
 * them on unbind. The constructor resolves each id in the source view and casts the view to the
 * field's type. unbind clears target before the fields, so a second call throws instead of running
 * again.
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

public class DoExamBaseAdapterSix$ViewHolder_ViewBinding implements Unbinder {
  private DoExamBaseAdapterSix.ViewHolder target;

  @UiThread
  public DoExamBaseAdapterSix$ViewHolder_ViewBinding(DoExamBaseAdapterSix.ViewHolder target,
      View source) {
    this.target = target;

    // The nested list is bound to the id lv_do_exam_six; if the view is missing or is not a
    // ListView, the lookup fails and names the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_do_exam_six, "field 'listView'", ListView.class);
    target.ivHorn = Utils.findRequiredViewAsType(source, R.id.ivHorn, "field 'ivHorn'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvClickTimes = Utils.findRequiredViewAsType(source, R.id.tvClickTimes, "field 'tvClickTimes'", TextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.ll_answer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'll_answer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoExamBaseAdapterSix.ViewHolder target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.ivHorn = null;
    target.tvPosition = null;
    target.tvClickTimes = null;
    target.tv_answer = null;
    target.ll_answer = null;
  }
}
