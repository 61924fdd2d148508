/*
 * Connects DoExamFragment to its layout with Butter Knife helpers: the constructor looks up the
 * exam list, the record button, an image, a content text, a record background and a LoudView, and
 * assigns each to the fragment. Touch events on the record button go to the fragment's
 * llRecordBtnOnTouch. unbind clears the fields and the touch listener and may be called only once.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.ui.view.LoudView;

public class DoExamFragment_ViewBinding implements Unbinder {
  private DoExamFragment target;

  /**
   * Kept so unbind can remove the touch listener.
   */
  private View llRecordBtnView;

  /**
   * The lint check is suppressed because a raw touch listener is set on the record button.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public DoExamFragment_ViewBinding(final DoExamFragment target, View source) {
    this.target = target;

    target.lv_do_exam = Utils.findRequiredViewAsType(source, R.id.lv_do_exam, "field 'lv_do_exam'", ListView.class);
    View view;
    // One lookup serves both the field and the touch listener; castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.llRecordBtn, "field 'llRecordBtn' and method 'llRecordBtnOnTouch'");
    target.llRecordBtn = Utils.castView(view, R.id.llRecordBtn, "field 'llRecordBtn'", LinearLayout.class);
    llRecordBtnView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The handler's boolean result decides whether the touch event is consumed.
        return target.llRecordBtnOnTouch(v, event);
      }
    });
    target.exam_re_img = Utils.findRequiredViewAsType(source, R.id.exam_re_img, "field 'exam_re_img'", ImageView.class);
    target.tv_dowork_content = Utils.findRequiredViewAsType(source, R.id.tv_dowork_content, "field 'tv_dowork_content'", TextView.class);
    target.rl_dowork_recordbg = Utils.findRequiredViewAsType(source, R.id.rl_dowork_recordbg, "field 'rl_dowork_recordbg'", RelativeLayout.class);
    target.lv_dowork_loudView = Utils.findRequiredViewAsType(source, R.id.lv_dowork_loudView, "field 'lv_dowork_loudView'", LoudView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoExamFragment target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_do_exam = null;
    target.llRecordBtn = null;
    target.exam_re_img = null;
    target.tv_dowork_content = null;
    target.rl_dowork_recordbg = null;
    target.lv_dowork_loudView = null;

    llRecordBtnView.setOnTouchListener(null);
    llRecordBtnView = null;
  }
}
