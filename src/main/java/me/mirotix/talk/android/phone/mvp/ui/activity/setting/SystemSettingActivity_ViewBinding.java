/*
 * Assigns four settings views to the activity, then registers clicks from a table of ids. Every id
 * in ids gets the shared listener that forwards to onViewClicked, and one more view gets its own
 * listener for onClickFeedback. All nine click views are collected in clickViews so unbind can
 * detach each listener in one loop. The modify-password row is looked up twice, once to set the
 * activity's field and once through ids for the click. unbind nulls the four fields, clears
 * clickViews and calls the base class last; a second call throws IllegalStateException.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

/**
 * Binds the settings rows: eight of them go to onViewClicked, and the feedback row, bound by its
 * number 2131297004, to onClickFeedback.
 */
public class SystemSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SystemSettingActivity target;

  /**
   * Sized ids.length + 1: the loop fills slots 0 to ids.length - 1 and the onClickFeedback view
   * takes the last slot, so with eight ids it holds nine views.
   */
  private View[] clickViews;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_modify_pass_studentsetting, "field 'layoutModifyPassword' and method 'onViewClicked'");
    target.layoutModifyPassword = Utils.castView(view, R.id.rl_modify_pass_studentsetting, "field 'layoutModifyPassword'", RelativeLayout.class);
    target.tvEngineTypeStudentsetting = Utils.findRequiredViewAsType(source, R.id.tv_engine_type_studentsetting, "field 'tvEngineTypeStudentsetting'", TextView.class);
    target.tvVersionStudentsetting = Utils.findRequiredViewAsType(source, R.id.tv_version_studentsetting, "field 'tvVersionStudentsetting'", TextView.class);
    target.tvCleanSizeStudentsetting = Utils.findRequiredViewAsType(source, R.id.tv_clean_size_studentsetting, "field 'tvCleanSizeStudentsetting'", TextView.class);
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Adding an id here also adds a slot in clickViews and a listener removal in unbind, since
    // both follow ids.length.
    int[] ids = {R.id.rl_modify_pass_studentsetting, R.id.rl_exit_studentsetting, R.id.rl_engine_setting_studentsetting,
        R.id.rl_update_app_studentsetting, R.id.text_left, R.id.rl_clean, R.id.rl_cachdata, R.id.rl_cancellation};
    clickViews = new View[ids.length + 1];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(click);
    }
    view = Utils.findRequiredView(source, 2131297004, "method 'onClickFeedback'");
    clickViews[ids.length] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeedback();
      }
    });
  }

  @Override
  public void unbind() {
    SystemSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutModifyPassword = null;
    target.tvEngineTypeStudentsetting = null;
    target.tvVersionStudentsetting = null;
    target.tvCleanSizeStudentsetting = null;

    // Every slot was filled during construction, so this loop meets no null entries.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    clickViews = null;

    super.unbind();
  }
}
