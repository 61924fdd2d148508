/*
 * Connects UserDetailActivity's fields to views in the given root by id. It also attaches click
 * listeners on the avatar row, phone row and name row that call onViewClicked, onClickModifyPhone
 * and onClickModifyName. The constructor must run after the layout is set, and each lookup fails
 * if its id is absent. unbind clears the fields and listeners, and a second unbind throws.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;
import me.mirotix.talk.android.phone.mvp.ui.view.MyScrollList;

public class UserDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private UserDetailActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View rlHeadPersonalinfoView;

  private View layoutModifyPhoneView;

  private View layoutModifyNameView;

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    // Defaults the search root to the window's decor view, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    // The superclass binding runs before this class's own lookups.
    super(target, source);

    this.target = target;

    View view;
    target.headTv = Utils.findRequiredViewAsType(source, R.id.head_tv, "field 'headTv'", TextView.class);
    target.ivHeadPersonalinfo = Utils.findRequiredViewAsType(source, R.id.iv_head_personalinfo, "field 'ivHeadPersonalinfo'", ImageView.class);
    // One lookup serves both the field and the click listener; castView then checks the view is a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_head_personalinfo, "field 'rlHeadPersonalinfo' and method 'onViewClicked'");
    target.rlHeadPersonalinfo = Utils.castView(view, R.id.rl_head_personalinfo, "field 'rlHeadPersonalinfo'", RelativeLayout.class);
    rlHeadPersonalinfoView = view;
    // The debouncing listener ignores a click arriving while an earlier one is still being
    // handled, so a quick double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvNamePersonalinfo = Utils.findRequiredViewAsType(source, R.id.tv_name_personalinfo, "field 'tvNamePersonalinfo'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.tvStudentidPersonalinfo = Utils.findRequiredViewAsType(source, R.id.tv_studentid_personalinfo, "field 'tvStudentidPersonalinfo'", TextView.class);
    target.tvPhonePersonalinfo = Utils.findRequiredViewAsType(source, R.id.tv_phone_personalinfo, "field 'tvPhonePersonalinfo'", TextView.class);
    target.tvAreaPersonalinfo = Utils.findRequiredViewAsType(source, R.id.tv_area_personalinfo, "field 'tvAreaPersonalinfo'", TextView.class);
    target.tvSchoolPersonalinfo = Utils.findRequiredViewAsType(source, R.id.tv_school_personalinfo, "field 'tvSchoolPersonalinfo'", TextView.class);
    target.class1 = Utils.findRequiredViewAsType(source, R.id.class1, "field 'class1'", TextView.class);
    target.tvClassPersonalinfo = Utils.findRequiredViewAsType(source, R.id.tv_class_personalinfo, "field 'tvClassPersonalinfo'", TextView.class);
    target.classRl = Utils.findRequiredViewAsType(source, R.id.class_rl, "field 'classRl'", RelativeLayout.class);
    target.lvMoreclassPersonalinfo = Utils.findRequiredViewAsType(source, R.id.lv_moreclass_personalinfo, "field 'lvMoreclassPersonalinfo'", MyScrollList.class);
    view = Utils.findRequiredView(source, R.id.layout_modify_phone, "field 'layoutModifyPhone' and method 'onClickModifyPhone'");
    target.layoutModifyPhone = Utils.castView(view, R.id.layout_modify_phone, "field 'layoutModifyPhone'", RelativeLayout.class);
    layoutModifyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickModifyPhone();
      }
    });
    target.mLayoutClassinfo = Utils.findRequiredViewAsType(source, R.id.layout_class_info, "field 'mLayoutClassinfo'", LinearLayout.class);
    target.tvGradePersonalinfo = Utils.findRequiredViewAsType(source, R.id.tv_grade_personalinfo, "field 'tvGradePersonalinfo'", TextView.class);
    // Bound without a cast because the field is a plain View.
    target.rlgrade = Utils.findRequiredView(source, R.id.rl_grade, "field 'rlgrade'");
    // The name row has only a click method and no field.
    view = Utils.findRequiredView(source, R.id.layout_modify_name, "method 'onClickModifyName'");
    layoutModifyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickModifyName();
      }
    });
  }

  @Override
  public void unbind() {
    UserDetailActivity target = this.target;
    // A second unbind throws instead of running the clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the check above.
    this.target = null;

    target.headTv = null;
    target.ivHeadPersonalinfo = null;
    target.rlHeadPersonalinfo = null;
    target.name = null;
    target.tvNamePersonalinfo = null;
    target.code = null;
    target.tvStudentidPersonalinfo = null;
    target.tvPhonePersonalinfo = null;
    target.tvAreaPersonalinfo = null;
    target.tvSchoolPersonalinfo = null;
    target.class1 = null;
    target.tvClassPersonalinfo = null;
    target.classRl = null;
    target.lvMoreclassPersonalinfo = null;
    target.layoutModifyPhone = null;
    target.mLayoutClassinfo = null;
    target.tvGradePersonalinfo = null;
    target.rlgrade = null;

    // Removing the listeners drops the views' references to the activity.
    rlHeadPersonalinfoView.setOnClickListener(null);
    rlHeadPersonalinfoView = null;
    layoutModifyPhoneView.setOnClickListener(null);
    layoutModifyPhoneView = null;
    layoutModifyNameView.setOnClickListener(null);
    layoutModifyNameView = null;

    // The superclass bindings are cleared after this class's own.
    super.unbind();
  }
}
