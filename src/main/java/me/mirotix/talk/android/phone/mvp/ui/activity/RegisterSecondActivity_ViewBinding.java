/*
 * Binds RegisterSecondActivity's annotated fields to views in its layout and sends taps on
 * code_tv, pass_img and regist_btn to click, and taps on image_back to onViewClicked. Each
 * clickable view is also kept in its own field, so unbind can detach the listener after clearing
 * the activity's fields. unbind may run only once; a second call throws IllegalStateException.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class RegisterSecondActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterSecondActivity target;

  /**
   * Holds the code_tv view so unbind can remove its click listener; the three fields below do the
   * same for their views.
   */
  private View view2131296428;

  private View view2131296891;

  private View view2131296968;

  private View view2131296573;

  @UiThread
  public RegisterSecondActivity_ViewBinding(RegisterSecondActivity target) {
    // With no root given, the window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSecondActivity_ViewBinding(final RegisterSecondActivity target, View source) {
    // The base binding runs first, so the inherited views are bound before this screen's own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from the layout or has a different view
    // type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleTv'", TextView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    // Looked up once, then cast, because the same view serves both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'click'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
    view2131296428 = view;
    // ButterKnife's debouncing listener drops rapid repeated taps before forwarding to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.passEdt = Utils.findRequiredViewAsType(source, R.id.pass_edt, "field 'passEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pass_img, "field 'passImg' and method 'click'");
    target.passImg = Utils.castView(view, R.id.pass_img, "field 'passImg'", ImageView.class);
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_btn, "field 'registBtn' and method 'click'");
    target.registBtn = Utils.castView(view, R.id.regist_btn, "field 'registBtn'", Button.class);
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "field 'goback' and method 'onViewClicked'");
    target.goback = Utils.castView(view, R.id.image_back, "field 'goback'", ImageView.class);
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterSecondActivity target = this.target;
    // Guards against a second unbind, once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.phoneEdt = null;
    target.codeEdt = null;
    target.codeTv = null;
    target.passEdt = null;
    target.passImg = null;
    target.registBtn = null;
    target.goback = null;

    // Listeners are removed through the held views because the activity's fields are already null
    // at this point.
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;

    super.unbind();
  }
}
