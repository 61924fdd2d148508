/*
 * Wires the seven views of a DiligentStudentListAdapter.MyViewHolder. The constructor looks up
 * each id in the row view and assigns it to the matching holder field. It fails when a view is
 * missing or has the wrong type. unbind later sets all those fields back to null. The binding
 * holds the holder until unbind, and unbind may run only once.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.ui.view.CircularImageView;

public class DiligentStudentListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which marks this binding as cleared.
   */
  private DiligentStudentListAdapter.MyViewHolder target;

  @UiThread
  public DiligentStudentListAdapter$MyViewHolder_ViewBinding(
      DiligentStudentListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has a
    // different class. The quoted field name appears in that error message.
    target.tvnumber = Utils.findRequiredViewAsType(source, R.id.tv_item_number_diligentstudentlist, "field 'tvnumber'", TextView.class);
    target.tvrankschool = Utils.findRequiredViewAsType(source, R.id.tv_item_rank_school_diligentstudentlist, "field 'tvrankschool'", TextView.class);
    target.tvrankusername = Utils.findRequiredViewAsType(source, R.id.tv_item_rank_username_diligentstudentlist, "field 'tvrankusername'", TextView.class);
    target.tvstudynum = Utils.findRequiredViewAsType(source, R.id.tv_item_study_num_diligentstudentlist, "field 'tvstudynum'", TextView.class);
    target.tvranktime = Utils.findRequiredViewAsType(source, R.id.tv_itme_rank_time_diligentstudentlist, "field 'tvranktime'", TextView.class);
    target.ivrankuserimag = Utils.findRequiredViewAsType(source, R.id.iv_item_rank_userimg_diligentstudentlist, "field 'ivrankuserimag'", CircularImageView.class);
    target.ivrank1 = Utils.findRequiredViewAsType(source, R.id.iv_item_rank1_diligentstudentlist, "field 'ivrank1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiligentStudentListAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from keeping references to the row's views after
    // unbinding.
    target.tvnumber = null;
    target.tvrankschool = null;
    target.tvrankusername = null;
    target.tvstudynum = null;
    target.tvranktime = null;
    target.ivrankuserimag = null;
    target.ivrank1 = null;
  }
}
