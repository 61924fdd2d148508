/*
 * Connects the settings fragment to its layout. The constructor finds each required view by id,
 * stores it in the fragment's fields and attaches click listeners that call the fragment's
 * handlers. The views that receive listeners are also kept here so unbind can detach them later.
 * unbind clears every field the constructor set and can run only once per binding.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;

public class ClassDetailSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ClassDetailSettingFragment target;

  private View viewSetDuration;
  private View viewTransferClass;
  private View viewDeleteClass;
  private View viewModifyClassname;

  @UiThread
  public ClassDetailSettingFragment_ViewBinding(final ClassDetailSettingFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTextViewClassname = Utils.findRequiredViewAsType(source, R.id.tv_classname_set, "field 'mTextViewClassname'", TextView.class);
    target.mTextViewClasscode = Utils.findRequiredViewAsType(source, R.id.tv_classcode_set, "field 'mTextViewClasscode'", TextView.class);
    target.mTextViewClasstime = Utils.findRequiredViewAsType(source, R.id.tv_classtime_set, "field 'mTextViewClasstime'", TextView.class);
    // This view is both a field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_homework_duration_set, "field 'mTextViewDuration' and method 'onClickSetDuration'");
    target.mTextViewDuration = Utils.castView(view, R.id.tv_homework_duration_set, "field 'mTextViewDuration'", TextView.class);
    viewSetDuration = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not open two dialogs or start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetDuration();
      }
    });
    target.mtextViewGradecode = Utils.findRequiredViewAsType(source, R.id.tv_gradecode_set, "field 'mtextViewGradecode'", TextView.class);
    // The transfer, delete and rename views are click targets only; they are kept in fields just
    // so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.bt_transferClass, "method 'onClickTransferClass'");
    viewTransferClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTransferClass();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_deleteClass, "method 'onClickDeleteClass'");
    viewDeleteClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteClass();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_classset, "method 'onClickModifyClassname'");
    viewModifyClassname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickModifyClassname();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailSettingFragment target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields means the fragment no longer holds the view tree after unbind.
    target.mTextViewClassname = null;
    target.mTextViewClasscode = null;
    target.mTextViewClasstime = null;
    target.mTextViewDuration = null;
    target.mtextViewGradecode = null;

    // Each listener refers to target, so it is removed before the view reference is dropped.
    viewSetDuration.setOnClickListener(null);
    viewSetDuration = null;
    viewTransferClass.setOnClickListener(null);
    viewTransferClass = null;
    viewDeleteClass.setOnClickListener(null);
    viewDeleteClass = null;
    viewModifyClassname.setOnClickListener(null);
    viewModifyClassname = null;
  }
}
