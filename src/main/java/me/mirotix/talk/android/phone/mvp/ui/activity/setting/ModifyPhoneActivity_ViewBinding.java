/*
 * Connects ModifyPhoneActivity's @BindView fields to views in its layout and routes clicks on the
 * four @OnClick views to the activity's click method. The constructor looks up each view by id and
 * fails when a required view is missing or of the wrong type. unbind reverses this by clearing the
 * fields and detaching the listeners. The base class binds the shared title views first and is
 * unbound last.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class ModifyPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields and detect a second unbind.
   */
  private ModifyPhoneActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View passImgView;
  private View okView;
  private View codeTvView;
  private View modifyView;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    // The base binding runs first, so its fields are set before this class assigns its own.
    super(target, source);

    this.target = target;

    target.passEdt = Utils.findRequiredViewAsType(source, R.id.pass_edt, "field 'passEdt'", EditText.class);
    // Reused for each clickable view: the view is found once, cast into the field, kept for unbind
    // and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.pass_img, "field 'passImg' and method 'click'");
    target.passImg = Utils.castView(view, R.id.pass_img, "field 'passImg'", ImageView.class);
    passImgView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding them, so a fast
    // double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mLayoutVerifyPassword = Utils.findRequiredViewAsType(source, R.id.layout_verify_password, "field 'mLayoutVerifyPassword'", LinearLayout.class);
    target.mLayoutModifyPhone = Utils.findRequiredViewAsType(source, R.id.layout_modify_phone, "field 'mLayoutModifyPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'mBtnOk' and method 'click'");
    target.mBtnOk = Utils.castView(view, R.id.ok, "field 'mBtnOk'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'click'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
    codeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify, "field 'mBtnModify' and method 'click'");
    target.mBtnModify = Utils.castView(view, R.id.modify, "field 'mBtnModify'", Button.class);
    modifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the state check above catch any later unbind.
    this.target = null;

    target.passEdt = null;
    target.passImg = null;
    target.mLayoutVerifyPassword = null;
    target.mLayoutModifyPhone = null;
    target.mBtnOk = null;
    target.phoneEdt = null;
    target.codeEdt = null;
    target.codeTv = null;
    target.mBtnModify = null;

    // Removing the listeners drops their references to the activity, so the activity is not held
    // after unbind.
    passImgView.setOnClickListener(null);
    passImgView = null;
    okView.setOnClickListener(null);
    okView = null;
    codeTvView.setOnClickListener(null);
    codeTvView = null;
    modifyView.setOnClickListener(null);
    modifyView = null;

    // The base class clears its own bindings last, the reverse of the constructor's order.
    super.unbind();
  }
}
