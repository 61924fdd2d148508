/*
 * Binds EntranceActivity's entry button, web view and domain-name text view, and sends button
 * clicks to the activity's no-argument onClick. Unbind nulls all three fields and detaches the
 * listener.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class EntranceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EntranceActivity target;

  private View viewButtonEntry;

  @UiThread
  public EntranceActivity_ViewBinding(EntranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntranceActivity_ViewBinding(final EntranceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; the description names both uses, so
    // an error for a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.button_entry, "field 'mButtonEntry' and method 'onClick'");
    // castView throws if the view that was found is not a Button.
    target.mButtonEntry = Utils.castView(view, R.id.button_entry, "field 'mButtonEntry'", Button.class);
    viewButtonEntry = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.tvDomainName = Utils.findRequiredViewAsType(source, R.id.tv_domain_name, "field 'tvDomainName'", TextView.class);
  }

  @Override
  public void unbind() {
    EntranceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonEntry = null;
    target.mWebView = null;
    target.tvDomainName = null;

    // Clearing the listener matters because the listener captures the activity as target.
    viewButtonEntry.setOnClickListener(null);
    viewButtonEntry = null;

    super.unbind();
  }
}
