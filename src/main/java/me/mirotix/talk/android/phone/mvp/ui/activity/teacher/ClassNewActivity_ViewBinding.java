/*
 * Connects ClassNewActivity's layout to its field and click handler. On top of the base bindings,
 * the constructor looks up the name field and the create button in the given root view, and unbind
 * undoes both before the base cleanup.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class ClassNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ClassNewActivity target;

  private View btnCreateClassView;

  @UiThread
  public ClassNewActivity_ViewBinding(ClassNewActivity activity) {
    // The one-argument form binds against the activity window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ClassNewActivity_ViewBinding(final ClassNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEditClassName = Utils.findRequiredViewAsType(source, R.id.etClassName, "field 'mEditClassName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCreateClass, "method 'onClickClassAdd'");
    btnCreateClassView = view;
    // Butter Knife's debouncing listener drops taps that arrive while an earlier click is still
    // being dispatched, which limits double submissions of the create request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClassAdd();
      }
    });
  }

  @Override
  public void unbind() {
    ClassNewActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditClassName = null;

    btnCreateClassView.setOnClickListener(null);
    btnCreateClassView = null;

    super.unbind();
  }
}
