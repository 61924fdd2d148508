/*
 * Fills StudentSettingFragment's view fields from its layout and makes seven of them clickable
 * through one shared listener; unbind reverses this. The photo, the name, the message-count label
 * and the switch image and text are bound for display only and get no listener here.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.ui.view.CircleImageView;

/**
 * Binds StudentSettingFragment's user card and rows; every row sends its clicks to onViewClicked.
 */
public class StudentSettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null to detect a repeated call.
   */
  private StudentSettingFragment target;

  /**
   * Holds the clickable rows apart from the fragment's fields, which unbind clears first.
   */
  private View[] rowViews;

  @UiThread
  public StudentSettingFragment_ViewBinding(final StudentSettingFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view is not of
    // the given type; the lookups after it then never run.
    target.ivMyPhotoheadStudentsetting = Utils.findRequiredViewAsType(source, R.id.iv_my_photohead_studentsetting, "field 'ivMyPhotoheadStudentsetting'", CircleImageView.class);
    target.tvMyNameStudentsetting = Utils.findRequiredViewAsType(source, R.id.tv_my_name_studentsetting, "field 'tvMyNameStudentsetting'", TextView.class);
    target.tvMsgNumberLabelStudentsetting = Utils.findRequiredViewAsType(source, R.id.tv_msg_number_label_studentsetting, "field 'tvMsgNumberLabelStudentsetting'", TextView.class);
    // The field LlSeeMyMsgStudentsetting is read from the view with id ll_myselfinfo.
    target.LlSeeMyMsgStudentsetting = Utils.findRequiredViewAsType(source, R.id.ll_myselfinfo, "field 'LlSeeMyMsgStudentsetting'", LinearLayout.class);
    target.liMessageNotificationStudentsetting = Utils.findRequiredViewAsType(source, R.id.li_message_notification_studentsetting, "field 'liMessageNotificationStudentsetting'", LinearLayout.class);
    target.liMonthlyRankStudentsetting = Utils.findRequiredViewAsType(source, R.id.li_monthly_rank_studentsetting, "field 'liMonthlyRankStudentsetting'", LinearLayout.class);
    target.liVipCentralityStudentsetting = Utils.findRequiredViewAsType(source, R.id.li_vip_centrality_studentsetting, "field 'liVipCentralityStudentsetting'", LinearLayout.class);
    target.liParentBinderStudentsetting = Utils.findRequiredViewAsType(source, R.id.li_parent_binder_studentsetting, "field 'liParentBinderStudentsetting'", LinearLayout.class);
    target.liSwitchRoleStudentsetting = Utils.findRequiredViewAsType(source, R.id.li_switch_role_studentsetting, "field 'liSwitchRoleStudentsetting'", LinearLayout.class);
    target.ivSwitchBtnStudentsetting = Utils.findRequiredViewAsType(source, R.id.iv_switch_btn_studentsetting, "field 'ivSwitchBtnStudentsetting'", ImageView.class);
    target.tvSwitchButtonStudentsetting = Utils.findRequiredViewAsType(source, R.id.tv_switch_button_studentsetting, "field 'tvSwitchButtonStudentsetting'", TextView.class);
    target.liSetUpStudentsetting = Utils.findRequiredViewAsType(source, R.id.li_set_up_studentsetting, "field 'liSetUpStudentsetting'", LinearLayout.class);
    // The rows are the views bound above, so the same views take the clicks.
    rowViews = new View[]{target.liMessageNotificationStudentsetting, target.liMonthlyRankStudentsetting,
        target.liParentBinderStudentsetting, target.liSetUpStudentsetting, target.liSwitchRoleStudentsetting,
        target.liVipCentralityStudentsetting, target.LlSeeMyMsgStudentsetting};
    // A single listener instance serves all rows, so onViewClicked must tell them apart by the
    // view passed in, for example by its id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped row view on as given; the listener adds nothing of its own beyond
        // debouncing rapid repeats.
        target.onViewClicked(p0);
      }
    };
    for (View v : rowViews) {
      v.setOnClickListener(click);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentSettingFragment target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyPhotoheadStudentsetting = null;
    target.tvMyNameStudentsetting = null;
    target.tvMsgNumberLabelStudentsetting = null;
    target.LlSeeMyMsgStudentsetting = null;
    target.liMessageNotificationStudentsetting = null;
    target.liMonthlyRankStudentsetting = null;
    target.liVipCentralityStudentsetting = null;
    target.liParentBinderStudentsetting = null;
    target.liSwitchRoleStudentsetting = null;
    target.ivSwitchBtnStudentsetting = null;
    target.tvSwitchButtonStudentsetting = null;
    target.liSetUpStudentsetting = null;

    // Runs after the fields are nulled, which works because rowViews kept its own references;
    // removing the listeners releases the fragment they capture.
    for (View v : rowViews) {
      v.setOnClickListener(null);
    }
    rowViews = null;
  }
}
