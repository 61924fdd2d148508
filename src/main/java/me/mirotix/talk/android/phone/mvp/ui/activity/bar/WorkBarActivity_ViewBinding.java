/*
 * Butter Knife view binding for WorkBarActivity. The constructor first lets the base binding
 * attach the shared views. It then finds each bound view by id, casts it into the activity's
 * fields, and attaches debouncing listeners to four views that forward clicks to onViewClicked.
 * unbind reverses this by clearing the fields and the listeners, then calls the base unbind.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.bar;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;
import me.mirotix.talk.android.phone.mvp.ui.view.CircleImageView;

public class WorkBarActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private WorkBarActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners, including text_left
   * and text_title, which have no field in the activity.
   */
  private View llChoiceClassView;
  private View ibMyselfView;
  private View textLeftView;
  private View textTitleView;

  @UiThread
  public WorkBarActivity_ViewBinding(WorkBarActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkBarActivity_ViewBinding(final WorkBarActivity target, View source) {
    // The base binding runs first and attaches the views shared with other screens.
    super(target, source);

    this.target = target;

    target.ivHeadimageWorkbar = Utils.findRequiredViewAsType(source, R.id.iv_headimage_workbar, "field 'ivHeadimageWorkbar'", CircleImageView.class);
    target.tvClassnameWorkbar = Utils.findRequiredViewAsType(source, R.id.tv_classname_workbar, "field 'tvClassnameWorkbar'", TextView.class);
    target.viewRedpointWorkbar = Utils.findRequiredView(source, R.id.view_redpoint_workbar, "field 'viewRedpointWorkbar'");
    target.ivArrowWorkbar = Utils.findRequiredViewAsType(source, R.id.iv_arrow_workbar, "field 'ivArrowWorkbar'", ImageView.class);
    View view;
    // The description string goes into the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_choice_class_workbar, "field 'llChoiceClassWorkbar' and method 'onViewClicked'");
    target.llChoiceClassWorkbar = Utils.castView(view, R.id.ll_choice_class_workbar, "field 'llChoiceClassWorkbar'", LinearLayout.class);
    llChoiceClassView = view;
    // A debouncing listener ignores rapid repeated clicks before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_myself_pullulateib_workbar, "field 'ibMyselfPullulateibWorkbar' and method 'onViewClicked'");
    target.ibMyselfPullulateibWorkbar = Utils.castView(view, R.id.ib_myself_pullulateib_workbar, "field 'ibMyselfPullulateibWorkbar'", ImageButton.class);
    ibMyselfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInfoStartWorkbar = Utils.findRequiredViewAsType(source, R.id.tv_info_start_workbar, "field 'tvInfoStartWorkbar'", TextView.class);
    target.tvTodoWorkbar = Utils.findRequiredViewAsType(source, R.id.tv_todo_workbar, "field 'tvTodoWorkbar'", TextView.class);
    target.tvInfoEndWorkbar = Utils.findRequiredViewAsType(source, R.id.tv_info_end_workbar, "field 'tvInfoEndWorkbar'", TextView.class);
    target.tvCancleClassWorkbar = Utils.findRequiredViewAsType(source, R.id.tv_cancle_class_workbar, "field 'tvCancleClassWorkbar'", TextView.class);
    target.llWorkstateWorkbar = Utils.findRequiredViewAsType(source, R.id.ll_workstate_workbar, "field 'llWorkstateWorkbar'", LinearLayout.class);
    target.tablayoutWorkbar = Utils.findRequiredViewAsType(source, R.id.tablayout_workbar, "field 'tablayoutWorkbar'", SlidingTabLayout.class);
    target.vpWorkbar = Utils.findRequiredViewAsType(source, R.id.vp_workbar, "field 'vpWorkbar'", ViewPager.class);
    target.llYykWorkbar = Utils.findRequiredViewAsType(source, R.id.ll_yyk_workbar, "field 'llYykWorkbar'", LinearLayout.class);
    // text_left and text_title receive only a click listener; no activity field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.text_left, "method 'onViewClicked'");
    textLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_title, "method 'onViewClicked'");
    textTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkBarActivity target = this.target;
    // A second call to unbind throws here instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadimageWorkbar = null;
    target.tvClassnameWorkbar = null;
    target.viewRedpointWorkbar = null;
    target.ivArrowWorkbar = null;
    target.llChoiceClassWorkbar = null;
    target.ibMyselfPullulateibWorkbar = null;
    target.tvInfoStartWorkbar = null;
    target.tvTodoWorkbar = null;
    target.tvInfoEndWorkbar = null;
    target.tvCancleClassWorkbar = null;
    target.llWorkstateWorkbar = null;
    target.tablayoutWorkbar = null;
    target.vpWorkbar = null;
    target.llYykWorkbar = null;

    // Clearing the listeners drops the anonymous classes that still refer to the target activity.
    llChoiceClassView.setOnClickListener(null);
    llChoiceClassView = null;
    ibMyselfView.setOnClickListener(null);
    ibMyselfView = null;
    textLeftView.setOnClickListener(null);
    textLeftView = null;
    textTitleView.setOnClickListener(null);
    textTitleView = null;

    // The base views are cleared last, after this class's own bindings.
    super.unbind();
  }
}
