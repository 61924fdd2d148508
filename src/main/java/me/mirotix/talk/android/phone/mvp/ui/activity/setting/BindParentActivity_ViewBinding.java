/*
 * Keeps the two clickable views in fields only so unbind can detach their shared listener, while
 * the binding-code text is assigned to the activity itself. The base class's binding runs first in
 * the constructor and last in unbind. A second unbind throws IllegalStateException because target
 * is already null.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

/**
 * Binds the binding-code text and sends clicks on text_left and text_title to onViewClicked.
 */
public class BindParentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindParentActivity target;

  private View textLeftView;
  private View textTitleView;

  @UiThread
  public BindParentActivity_ViewBinding(BindParentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindParentActivity_ViewBinding(final BindParentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvBindparent = Utils.findRequiredViewAsType(source, R.id.tv_bindparent, "field 'tvBindparent'", TextView.class);
    // One shared instance is enough because it forwards the view it was called with, so
    // onViewClicked can tell text_left from text_title by that view.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.text_left, "method 'onViewClicked'");
    textLeftView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.text_title, "method 'onViewClicked'");
    textTitleView = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    BindParentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBindparent = null;

    textLeftView.setOnClickListener(null);
    textLeftView = null;
    textTitleView.setOnClickListener(null);
    textTitleView = null;

    super.unbind();
  }
}
