/*
 * Binds the student fragment's views by id into its fields when constructed and sets those fields
 * back to null in unbind. No click handlers are attached here.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.ui.view.classstudent.SideBar;

public class ClassDetailStudentFragment_ViewBinding implements Unbinder {
  private ClassDetailStudentFragment target;

  @UiThread
  public ClassDetailStudentFragment_ViewBinding(ClassDetailStudentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type, so the layout must contain all five views.
    target.mListViewStudent = Utils.findRequiredViewAsType(source, R.id.slv_student, "field 'mListViewStudent'", ListView.class);
    target.mSideBarStudent = Utils.findRequiredViewAsType(source, R.id.sb_selectStudent, "field 'mSideBarStudent'", SideBar.class);
    target.mLayoutCheck = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'mLayoutCheck'", RelativeLayout.class);
    target.mTextViewCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'mTextViewCheckNum'", TextView.class);
    target.mTextViewTotal = Utils.findRequiredViewAsType(source, R.id.tv_totle, "field 'mTextViewTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailStudentFragment target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not use these fields, because they are now null.
    target.mListViewStudent = null;
    target.mSideBarStudent = null;
    target.mLayoutCheck = null;
    target.mTextViewCheckNum = null;
    target.mTextViewTotal = null;
  }
}
