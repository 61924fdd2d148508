/*
 * Connects SystemMsgDetailActivity's annotated fields and click handler to its layout. The
 * constructor looks up three TextViews and attaches debouncing listeners to text_left and
 * text_title, both calling onViewClicked. unbind clears those fields and listeners and then calls
 * the base unbind.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class SystemMsgDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SystemMsgDetailActivity target;

  private View textLeftView;
  private View textTitleView;

  @UiThread
  public SystemMsgDetailActivity_ViewBinding(SystemMsgDetailActivity target) {
    // With no source view given, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMsgDetailActivity_ViewBinding(final SystemMsgDetailActivity target, View source) {
    // The base binding runs first and binds whatever the base activity declares.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitleSystemmsgdetail = Utils.findRequiredViewAsType(source, R.id.tv_title_systemmsgdetail, "field 'tvTitleSystemmsgdetail'", TextView.class);
    target.tvTimeSystemmsgdetail = Utils.findRequiredViewAsType(source, R.id.tv_time_systemmsgdetail, "field 'tvTimeSystemmsgdetail'", TextView.class);
    target.tvContentSystemmsgdetail = Utils.findRequiredViewAsType(source, R.id.tv_content_systemmsgdetail, "field 'tvContentSystemmsgdetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_left, "method 'onViewClicked'");
    textLeftView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
    // double tap calls onViewClicked once.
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
    SystemMsgDetailActivity target = this.target;
    // A second unbind throws, because the first call sets target to null before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleSystemmsgdetail = null;
    target.tvTimeSystemmsgdetail = null;
    target.tvContentSystemmsgdetail = null;

    // Listeners are removed so the views no longer reference the activity.
    textLeftView.setOnClickListener(null);
    textLeftView = null;
    textTitleView.setOnClickListener(null);
    textTitleView = null;

    super.unbind();
  }
}
