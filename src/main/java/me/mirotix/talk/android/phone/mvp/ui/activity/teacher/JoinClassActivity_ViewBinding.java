/*
 * Connects JoinClassActivity to its inflated layout. It looks up the grade row, grade label, next
 * button, class row and class label by id and stores them in the activity's fields. Taps on both
 * rows and on the button are routed to settingclick. unbind reverses all of this and may run only
 * once.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class JoinClassActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JoinClassActivity target;

  private View gradeRlView;
  private View nextBtnView;
  private View classRlView;

  @UiThread
  public JoinClassActivity_ViewBinding(JoinClassActivity target) {
    // With no root given, views are looked up under the activity window's decor view, so the
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinClassActivity_ViewBinding(final JoinClassActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.grade_rl, "field 'gradeRl' and method 'settingclick'");
    target.gradeRl = Utils.castView(view, R.id.grade_rl, "field 'gradeRl'", RelativeLayout.class);
    // The raw view is kept so that unbind can remove its listener.
    gradeRlView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on a row does not send two
    // list requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingclick(p0);
      }
    });
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'settingclick'");
    target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_rl, "field 'classRl' and method 'settingclick'");
    target.classRl = Utils.castView(view, R.id.class_rl, "field 'classRl'", RelativeLayout.class);
    classRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingclick(p0);
      }
    });
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinClassActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradeRl = null;
    target.gradeTv = null;
    target.next_btn = null;
    target.classRl = null;
    target.classTv = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    gradeRlView.setOnClickListener(null);
    gradeRlView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    classRlView.setOnClickListener(null);
    classRlView = null;

    super.unbind();
  }
}
