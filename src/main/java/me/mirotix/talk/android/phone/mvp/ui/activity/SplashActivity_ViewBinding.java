/*
 * Assigns SplashActivity's splash ImageView from the layout at construction and clears it in
 * unbind, with the base binding running first in the constructor and last in unbind. Lookup
 * happens under source, or under the window's decor view when only the activity is given. A second
 * unbind throws IllegalStateException.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mImageViewSplash = Utils.findRequiredViewAsType(source, R.id.image_splash, "field 'mImageViewSplash'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewSplash = null;

    super.unbind();
  }
}
