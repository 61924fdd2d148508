/*
 * Wires TeacherMainActivity's two icons and two labels from the layout, and routes clicks on the
 * llMyClass and li_my_zx views to the activity's onClick(View). Each click passes the clicked
 * view, so one handler can tell the two apart by id. Only the two click views are kept in fields
 * here; the image and text views live on the activity. unbind reverses construction: it nulls the
 * activity's view fields, detaches both listeners, then lets the base class clean up, and a repeat
 * call throws.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class TeacherMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeacherMainActivity target;

  /**
   * Held only so unbind can remove the listener; the activity gets no field for this view.
   */
  private View viewLlMyClass;

  private View viewLiMyZx;

  @UiThread
  public TeacherMainActivity_ViewBinding(TeacherMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherMainActivity_ViewBinding(final TeacherMainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivMyClass = Utils.findRequiredViewAsType(source, R.id.ivMyClass, "field 'ivMyClass'", ImageView.class);
    target.ivMyInfo = Utils.findRequiredViewAsType(source, R.id.ivMyInfo, "field 'ivMyInfo'", ImageView.class);
    target.tvMyClass = Utils.findRequiredViewAsType(source, R.id.tvMyClass, "field 'tvMyClass'", TextView.class);
    target.tvMyInfo = Utils.findRequiredViewAsType(source, R.id.tvMyInfo, "field 'tvMyInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llMyClass, "method 'onClick'");
    viewLlMyClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_my_zx, "method 'onClick'");
    viewLiMyZx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyClass = null;
    target.ivMyInfo = null;
    target.tvMyClass = null;
    target.tvMyInfo = null;

    // Detaching the listeners stops later clicks on these views from calling into the unbound
    // activity.
    viewLlMyClass.setOnClickListener(null);
    viewLlMyClass = null;
    viewLiMyZx.setOnClickListener(null);
    viewLiMyZx = null;

    super.unbind();
  }
}
