/*
 * Fills the activity's webView and progress fields with the views found by id under a root view,
 * by default the window's decor view, and nulls them on unbind. A lookup throws if a view is
 * missing or has the wrong type, and a second unbind throws because the target is already cleared.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.jsinterface;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class WebTitleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebTitleActivity target;

  @UiThread
  public WebTitleActivity_ViewBinding(WebTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebTitleActivity_ViewBinding(WebTitleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progress = null;

    super.unbind();
  }
}
