/*
 * Connects StudentWeiKeFragment's annotated fields to views found by id in the given source view,
 * and routes clicks on the grade button to onViewClicked. The constructor fills all four fields.
 * unbind nulls them, removes the click listener, and can run only once.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment.weike;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.mirotix.talk.android.phone.R;

public class StudentWeiKeFragment_ViewBinding implements Unbinder {
  private StudentWeiKeFragment target;

  private View btnWeikeGradeView;

  @UiThread
  public StudentWeiKeFragment_ViewBinding(final StudentWeiKeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // a different type.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRcvWeike = Utils.findRequiredViewAsType(source, R.id.rcv_weike, "field 'mRcvWeike'", RecyclerView.class);
    target.mRefresWeike = Utils.findRequiredViewAsType(source, R.id.refres_weike, "field 'mRefresWeike'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_weike_grade, "field 'btnWeikeGrade' and method 'onViewClicked'");
    target.btnWeikeGrade = Utils.castView(view, R.id.btn_weike_grade, "field 'btnWeikeGrade'", TextView.class);
    // Kept only so unbind can remove the listener from this view.
    btnWeikeGradeView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one tap
    // sends one grade request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentWeiKeFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mRcvWeike = null;
    target.mRefresWeike = null;
    target.btnWeikeGrade = null;

    btnWeikeGradeView.setOnClickListener(null);
    btnWeikeGradeView = null;
  }
}
