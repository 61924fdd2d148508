/*
 * Connects the views of one StudentHomeWorkListAdapter.HomeWorkViewHolder row to its fields and
 * disconnects them again. The constructor looks up each field's view by id under the given source
 * view and assigns it. unbind then nulls the same eleven fields and drops the target, so the
 * holder no longer keeps the views.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.workbarAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.ui.view.Yuan_two;

public class StudentHomeWorkListAdapter$HomeWorkViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private StudentHomeWorkListAdapter.HomeWorkViewHolder target;

  @UiThread
  public StudentHomeWorkListAdapter$HomeWorkViewHolder_ViewBinding(
      StudentHomeWorkListAdapter.HomeWorkViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view is not of the given class, and uses the quoted field text in its message.
    target.ll_item_HasWork_homeworklist = Utils.findRequiredViewAsType(source, R.id.ll_item_HasWork_homeworklist, "field 'll_item_HasWork_homeworklist'", LinearLayout.class);
    target.ll_item_homework_container_homeworklist = Utils.findRequiredViewAsType(source, R.id.ll_item_homework_container_homeworklist, "field 'll_item_homework_container_homeworklist'", LinearLayout.class);
    // The point field is typed as a plain View, so it needs only the lookup and no cast.
    target.view_item_point_homeworklist = Utils.findRequiredView(source, R.id.view_item_point_homeworklist, "field 'view_item_point_homeworklist'");
    target.tv_item_date_homeworklist = Utils.findRequiredViewAsType(source, R.id.tv_item_date_homeworklist, "field 'tv_item_date_homeworklist'", TextView.class);
    target.tv_item_week_homeworklist = Utils.findRequiredViewAsType(source, R.id.tv_item_week_homeworklist, "field 'tv_item_week_homeworklist'", TextView.class);
    target.tv_item_title_homeworklist = Utils.findRequiredViewAsType(source, R.id.tv_item_title_homeworklist, "field 'tv_item_title_homeworklist'", TextView.class);
    target.ll_item_timelinear_homeworklist = Utils.findRequiredViewAsType(source, R.id.ll_item_timelinear_homeworklist, "field 'll_item_timelinear_homeworklist'", LinearLayout.class);
    target.cdt_item_homeworklist = Utils.findRequiredViewAsType(source, R.id.cdt_item_homeworklist, "field 'cdt_item_homeworklist'", CountdownView.class);
    target.tv_item_evaluated_homeworklist = Utils.findRequiredViewAsType(source, R.id.tv_item_evaluated_homeworklist, "field 'tv_item_evaluated_homeworklist'", TextView.class);
    target.view_percent_homeworklist = Utils.findRequiredViewAsType(source, R.id.view_percent_homeworklist, "field 'view_percent_homeworklist'", Yuan_two.class);
    target.ll_item_NoWork_homeworklist = Utils.findRequiredViewAsType(source, R.id.ll_item_NoWork_homeworklist, "field 'll_item_NoWork_homeworklist'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentHomeWorkListAdapter.HomeWorkViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the holder reachable for the nulling below after the field is cleared.
    this.target = null;

    target.ll_item_HasWork_homeworklist = null;
    target.ll_item_homework_container_homeworklist = null;
    target.view_item_point_homeworklist = null;
    target.tv_item_date_homeworklist = null;
    target.tv_item_week_homeworklist = null;
    target.tv_item_title_homeworklist = null;
    target.ll_item_timelinear_homeworklist = null;
    target.cdt_item_homeworklist = null;
    target.tv_item_evaluated_homeworklist = null;
    target.view_percent_homeworklist = null;
    target.ll_item_NoWork_homeworklist = null;
  }
}
