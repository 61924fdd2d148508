/*
 * Looks up the two password fields, then the show-password icon and the submit button. Each of
 * those two is fetched once as a plain View to register the click, then cast to its field type for
 * the activity; text_left only gets the click. A single debouncing listener forwards every click
 * to onViewClicked with the clicked view. unbind clears the activity's four fields, detaches the
 * three listeners and then calls the base class, and it throws if run again.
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

/**
 * Binds the two password fields, the show-password icon and the submit button; the icon, the
 * button and text_left call onViewClicked.
 */
public class ModifyPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyPasswordActivity target;

  private View submitView;
  private View seeView;
  private View textLeftView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Created before the lookups so that all three click views share this one instance.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.edtOldpassword = Utils.findRequiredViewAsType(source, R.id.edt_oldpassword, "field 'edtOldpassword'", EditText.class);
    target.edtNewpassword = Utils.findRequiredViewAsType(source, R.id.edt_newpassword, "field 'edtNewpassword'", EditText.class);
    // The description names both uses, so a missing view reports that it was needed for the field
    // and for the method.
    view = Utils.findRequiredView(source, R.id.iv_see_newpassword, "field 'ivSeeNewpassword' and method 'onViewClicked'");
    // castView checks the found view's type before assigning it; seeView keeps the same object as
    // a plain View for unbind.
    target.ivSeeNewpassword = Utils.castView(view, R.id.iv_see_newpassword, "field 'ivSeeNewpassword'", ImageView.class);
    seeView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.btn_submit_changepassword, "field 'btnSubmitChangepassword' and method 'onViewClicked'");
    target.btnSubmitChangepassword = Utils.castView(view, R.id.btn_submit_changepassword, "field 'btnSubmitChangepassword'", Button.class);
    submitView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.text_left, "method 'onViewClicked'");
    textLeftView = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOldpassword = null;
    target.edtNewpassword = null;
    target.ivSeeNewpassword = null;
    target.btnSubmitChangepassword = null;

    seeView.setOnClickListener(null);
    seeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    textLeftView.setOnClickListener(null);
    textLeftView = null;

    super.unbind();
  }
}
