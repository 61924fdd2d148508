/*
 * Binds ModifyNameActivity's name field, clear icon and OK button to views under a root view, and
 * sends taps on the icon and the button to click. unbind clears those fields, detaches both
 * listeners, then releases the base binding, and throws if run twice.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class ModifyNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyNameActivity target;

  private View view2131296574;

  private View view2131296879;

  @UiThread
  public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
    // With the decor view as root, every bound id must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEditTextName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditTextName'", EditText.class);
    // The clear icon is both a field and a click target, so its view is found once, cast to
    // ImageView, and kept in view2131296574 for unbind.
    view = Utils.findRequiredView(source, R.id.image_clear, "field 'mImageClear' and method 'click'");
    target.mImageClear = Utils.castView(view, R.id.image_clear, "field 'mImageClear'", ImageView.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'mBtnOk' and method 'click'");
    target.mBtnOk = Utils.castView(view, R.id.ok, "field 'mBtnOk'", Button.class);
    view2131296879 = view;
    // Repeat taps that the debouncing listener drops never reach click, which limits duplicate
    // rename requests from a quick double tap on OK.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextName = null;
    target.mImageClear = null;
    target.mBtnOk = null;

    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;

    super.unbind();
  }
}
