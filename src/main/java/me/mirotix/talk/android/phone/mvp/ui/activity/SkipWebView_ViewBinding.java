/*
 * Connects a SkipWebView's WebView field and its title-bar right button to views in the layout,
 * and undoes that in unbind. The one-argument constructor searches the window's decor view, while
 * the two-argument one looks up each required view under source. Clicks on the button pass through
 * a debouncing listener to target.onClick(). A second unbind throws because target is already
 * null.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class SkipWebView_ViewBinding extends BaseActivity_ViewBinding {
  private SkipWebView target;

  /**
   * Kept only so unbind can detach its click listener; the activity gets no field for this view.
   */
  private View textTitleRightView;

  @UiThread
  public SkipWebView_ViewBinding(SkipWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkipWebView_ViewBinding(final SkipWebView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.wvZbSkip = Utils.findRequiredViewAsType(source, R.id.wv_zb_skip, "field 'wvZbSkip'", WebView.class);
    view = Utils.findRequiredView(source, R.id.text_title_right, "method 'onClick'");
    textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SkipWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvZbSkip = null;

    textTitleRightView.setOnClickListener(null);
    textTitleRightView = null;

    super.unbind();
  }
}
