/*
 * Binds ResetPasswordActivity's fields to its layout and routes taps on code_tv, pass_img and
 * confirm to their handler methods through debouncing listeners. Each clickable view is kept so
 * unbind can remove its listener. A second unbind throws IllegalStateException.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class ResetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResetPasswordActivity target;

  private View view2131296428;

  private View view2131296891;

  private View view2131296439;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    // The base binding sets up inherited views such as the title and back arrow.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has another type.
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    target.pass1Edt = Utils.findRequiredViewAsType(source, R.id.pass1_edt, "field 'pass1Edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onClickCodeGet'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCodeGet();
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_img, "field 'passImg' and method 'onClickPassImg'");
    target.passImg = Utils.castView(view, R.id.pass_img, "field 'passImg'", ImageView.class);
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPassImg();
      }
    });
    // confirm has only a click handler and no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClickConfirm'");
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // Prevents clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdt = null;
    target.codeEdt = null;
    target.pass1Edt = null;
    target.codeTv = null;
    target.passImg = null;

    // Listeners are removed only after the activity fields are cleared; the held views keep that
    // possible.
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;

    super.unbind();
  }
}
