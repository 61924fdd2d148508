/*
 * Binds RegistActivity's annotated fields to views found under a root view and wires taps to
 * click, settingclick and onViewClicked, each through a DebouncingOnClickListener. The
 * one-argument constructor uses the activity window's decor view as the root. Views that get a
 * listener are also kept in private fields so unbind can detach them. unbind may run once: it
 * nulls the activity's view fields, removes the listeners and then lets the base class unbind its
 * own views.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class RegistActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private RegistActivity target;

  /**
   * Each of these fields holds a view that received a click listener, kept only so unbind can
   * remove that listener.
   */
  private View view2131296420;

  private View view2131296860;

  private View view2131296317;

  private View view2131297035;

  private View view2131296545;

  private View view2131297533;

  private View view2131296573;

  private View view2131296316;

  private View view2131296325;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    // The base class binds its own views before this class binds the registration views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of the wrong type; the description
    // string names the field in the error.
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.name_edt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'name_edt'", EditText.class);
    // next_btn is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'click'");
    target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", Button.class);
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener suppresses rapid repeated taps before forwarding to the
        // activity.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_img, "field 'iBtn' and method 'click'");
    target.iBtn = Utils.castView(view, R.id.agree_img, "field 'iBtn'", ImageView.class);
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_rl, "field 'areaRl' and method 'settingclick'");
    target.areaRl = Utils.castView(view, R.id.area_rl, "field 'areaRl'", RelativeLayout.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingclick(p0);
      }
    });
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.grade_rl, "field 'gradeRl' and method 'settingclick'");
    target.gradeRl = Utils.castView(view, R.id.grade_rl, "field 'gradeRl'", RelativeLayout.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingclick(p0);
      }
    });
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.class_rl, "field 'classRl' and method 'settingclick'");
    target.classRl = Utils.castView(view, R.id.class_rl, "field 'classRl'", RelativeLayout.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingclick(p0);
      }
    });
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.school_rl, "field 'schoolRl' and method 'settingclick'");
    target.schoolRl = Utils.castView(view, R.id.school_rl, "field 'schoolRl'", RelativeLayout.class);
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingclick(p0);
      }
    });
    target.schoolTv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_back, "field 'goback' and method 'onViewClicked'");
    target.goback = Utils.castView(view, R.id.image_back, "field 'goback'", ImageView.class);
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // agreement_tv and yichang_tv have no field in the activity, only a click listener.
    view = Utils.findRequiredView(source, R.id.agreement_tv, "method 'click'");
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yichang_tv, "method 'click'");
    view2131297533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping the views after unbinding.
    target.text_title = null;
    target.name_edt = null;
    target.next_btn = null;
    target.iBtn = null;
    target.areaRl = null;
    target.areaTv = null;
    target.gradeRl = null;
    target.gradeTv = null;
    target.classRl = null;
    target.classTv = null;
    target.schoolRl = null;
    target.schoolTv = null;
    target.goback = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131297533.setOnClickListener(null);
    view2131297533 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;

    // The base class unbinds last, after this class has released its own views.
    super.unbind();
  }
}
