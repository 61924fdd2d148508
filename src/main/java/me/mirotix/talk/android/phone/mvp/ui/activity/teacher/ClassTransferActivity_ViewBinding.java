/*
 * Wires ClassTransferActivity's uid and phone fields and its OK button after the base bindings
 * run. unbind clears them before handing over to the base unbind.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class ClassTransferActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ClassTransferActivity target;

  private View okView;

  @UiThread
  public ClassTransferActivity_ViewBinding(ClassTransferActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ClassTransferActivity_ViewBinding(final ClassTransferActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
    // EditText; the description string names the field in that error.
    target.mEditTextUid = Utils.findRequiredViewAsType(source, R.id.uid_edt, "field 'mEditTextUid'", EditText.class);
    target.mEditTextPhone = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'mEditTextPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'onClickTransfer'");
    okView = view;
    // The debouncing listener drops taps that arrive during an earlier dispatch, so one press
    // sends at most one transfer request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTransfer();
      }
    });
  }

  @Override
  public void unbind() {
    ClassTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.mEditTextUid = null;
    target.mEditTextPhone = null;

    // Removing the listener stops the button from keeping a reference to the activity through the
    // anonymous class.
    okView.setOnClickListener(null);
    okView = null;

    super.unbind();
  }
}
