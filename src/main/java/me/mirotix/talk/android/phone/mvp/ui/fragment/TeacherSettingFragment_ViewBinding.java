/*
 * Connects TeacherSettingFragment to its layout. The constructor finds the avatar image and name
 * text by id, assigns them to the fragment's fields, and attaches debounced click listeners to
 * three rows that call the fragment's click methods. The row views are kept in fields so that
 * unbind can detach their listeners and clear every reference once the fragment's view goes away.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;

public class TeacherSettingFragment_ViewBinding implements Unbinder {
  private TeacherSettingFragment target;

  private View headRlView;

  private View settingRlView;

  private View switchRoleInfoRlView;

  @UiThread
  public TeacherSettingFragment_ViewBinding(final TeacherSettingFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has another type, naming the
    // field in the message.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_rl, "method 'onClickHead'");
    headRlView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl, "method 'onClickSetting'");
    settingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_role_info_rl, "method 'onClickSwitch'");
    switchRoleInfoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherSettingFragment target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields and detaching the listeners stops the views and the fragment
    // from keeping each other reachable after the view is destroyed.
    target.headImg = null;
    target.nameTv = null;

    headRlView.setOnClickListener(null);
    headRlView = null;
    settingRlView.setOnClickListener(null);
    settingRlView = null;
    switchRoleInfoRlView.setOnClickListener(null);
    switchRoleInfoRlView = null;
  }
}
