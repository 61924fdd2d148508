/*
 * Binds five LoginActivity fields from the layout: two text inputs, a button, an image and a text
 * view. No click handlers are attached here, so unbind only nulls the fields.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the whole window as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or its view has the wrong type, so the layout must
    // contain all five views.
    target.noPass = Utils.findRequiredViewAsType(source, R.id.no_pass, "field 'noPass'", TextView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.passEdt = Utils.findRequiredViewAsType(source, R.id.pass_edt, "field 'passEdt'", EditText.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'loginBtn'", Button.class);
    target.passImg = Utils.findRequiredViewAsType(source, R.id.pass_img, "field 'passImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Fails fast if the binding is unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noPass = null;
    target.phoneEdt = null;
    target.passEdt = null;
    target.loginBtn = null;
    target.passImg = null;

    super.unbind();
  }
}
