/*
 * Assigns the activity's message RecyclerView and its SmartRefreshLayout, and sends clicks on
 * text_left and text_title through one debouncing listener to onViewClicked, which gets the
 * clicked view. The two click views are kept only so unbind can detach the listener. Construction
 * looks every view up under source, or under the window's decor view through the one-argument
 * constructor, and fails on the first id the layout lacks. unbind nulls the activity's fields,
 * detaches both listeners, calls the base class last and throws if called twice.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

/**
 * Binds the message list and its refresh layout, and sends clicks on text_left and text_title to
 * onViewClicked.
 */
public class SystemMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SystemMessageActivity target;

  private View textLeftView;
  private View textTitleView;

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageActivity_ViewBinding(final SystemMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recSystemmsg = Utils.findRequiredViewAsType(source, R.id.rec_systemmsg, "field 'recSystemmsg'", RecyclerView.class);
    // Only the reference is stored; no refresh or load callbacks are registered on this layout
    // here.
    target.refresSystemmsg = Utils.findRequiredViewAsType(source, R.id.refres_systemmsg, "field 'refresSystemmsg'", SmartRefreshLayout.class);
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
    SystemMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recSystemmsg = null;
    target.refresSystemmsg = null;

    textLeftView.setOnClickListener(null);
    textLeftView = null;
    textTitleView.setOnClickListener(null);
    textTitleView = null;

    super.unbind();
  }
}
