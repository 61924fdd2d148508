/*
 * Fills the activity's avatar, name, VIP message and plan list fields from the layout, then
 * attaches one debouncing listener to the text_left and text_right views. Those two views are kept
 * only so unbind can remove the listener, which passes the clicked view to onViewClicked so the
 * two can be told apart. Every lookup is required, so a layout lacking any of these ids makes
 * construction throw. unbind nulls the four fields, detaches both listeners and then calls the
 * base class; a second call throws IllegalStateException.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;
import me.mirotix.talk.android.phone.mvp.ui.view.CircleImageView;

/**
 * Binds the avatar, name, VIP message and plan list; clicks on text_left (switch account) and
 * text_right (payment history) go to onViewClicked.
 */
public class StudentVIPCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StudentVIPCenterActivity target;

  private View textLeftView;
  private View textRightView;

  @UiThread
  public StudentVIPCenterActivity_ViewBinding(StudentVIPCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentVIPCenterActivity_ViewBinding(final StudentVIPCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivMyHeadPortraitStudentvipcenter = Utils.findRequiredViewAsType(source, R.id.iv_my_head_portrait_studentvipcenter, "field 'ivMyHeadPortraitStudentvipcenter'", CircleImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvVipMsgStudentvipcenter = Utils.findRequiredViewAsType(source, R.id.tv_vip_msg_studentvipcenter, "field 'tvVipMsgStudentvipcenter'", TextView.class);
    // The plan list is only looked up here; no adapter or layout manager is set by this class.
    target.recMemberCenterStudentvipcenter = Utils.findRequiredViewAsType(source, R.id.rec_member_center_studentvipcenter, "field 'recMemberCenterStudentvipcenter'", RecyclerView.class);
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.text_left, "method 'onViewClicked'");
    textLeftView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.text_right, "method 'onViewClicked'");
    textRightView = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    StudentVIPCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyHeadPortraitStudentvipcenter = null;
    target.tvMyName = null;
    target.tvVipMsgStudentvipcenter = null;
    target.recMemberCenterStudentvipcenter = null;

    // Listeners are removed before the view references are dropped, since after nulling nothing
    // here can reach those views.
    textLeftView.setOnClickListener(null);
    textLeftView = null;
    textRightView.setOnClickListener(null);
    textRightView = null;

    super.unbind();
  }
}
