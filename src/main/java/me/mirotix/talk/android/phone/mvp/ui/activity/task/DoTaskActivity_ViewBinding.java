/*
 * Binds the task-doing screen's views to the fields of a DoTaskActivity and routes a touch on the
 * record button and a click on the right-hand text to the activity's handler methods. The
 * constructor looks up each required view by id, assigns it to the activity, and keeps the two
 * views that carry listeners so that unbind can detach them later. Call unbind once, after which
 * the activity's view fields are null and both listeners are removed.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.task;

import android.annotation.SuppressLint;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;
import me.mirotix.talk.android.phone.mvp.ui.view.LoudView;

public class DoTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private DoTaskActivity target;

  /**
   * Kept only so unbind can remove the touch listener from this view.
   */
  private View llRecordbtnView;

  /**
   * Kept only so unbind can remove the click listener; the activity gets no field for this view.
   */
  private View textRightView;

  @UiThread
  public DoTaskActivity_ViewBinding(DoTaskActivity target) {
    // Uses the window's decor view as the root, so every id below is searched in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public DoTaskActivity_ViewBinding(final DoTaskActivity target, View source) {
    // Binds the base class's views before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field in the message, if the layout lacks this id
    // or the view has another type.
    target.tvCurrentTypeDooldtypework = Utils.findRequiredViewAsType(source, R.id.tv_currentType_dooldtypework, "field 'tvCurrentTypeDooldtypework'", TextView.class);
    target.llHeadDooldtypework = Utils.findRequiredViewAsType(source, R.id.ll_head_dooldtypework, "field 'llHeadDooldtypework'", LinearLayout.class);
    target.recDooldtypework = Utils.findRequiredViewAsType(source, R.id.rec_dooldtypework, "field 'recDooldtypework'", RecyclerView.class);
    target.tvDoworkContentDooldtypework = Utils.findRequiredViewAsType(source, R.id.tv_dowork_content_dooldtypework, "field 'tvDoworkContentDooldtypework'", TextView.class);
    target.lvDoworkLoudViewDooldtypework = Utils.findRequiredViewAsType(source, R.id.lv_dowork_loudView_dooldtypework, "field 'lvDoworkLoudViewDooldtypework'", LoudView.class);
    target.rlDoworkRecordbgDooldtypework = Utils.findRequiredViewAsType(source, R.id.rl_dowork_recordbg_dooldtypework, "field 'rlDoworkRecordbgDooldtypework'", RelativeLayout.class);
    // Looked up untyped first because the same view serves both the field and the touch listener;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.ll_recordbtn_dooldtypework, "field 'llRecordbtnDooldtypework' and method 'llRecordbtnDooldtypeworkOnTouch'");
    target.llRecordbtnDooldtypework = Utils.castView(view, R.id.ll_recordbtn_dooldtypework, "field 'llRecordbtnDooldtypework'", LinearLayout.class);
    llRecordbtnView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The activity's return value is passed back unchanged, so when it returns true the touch
        // is consumed and the view gets no further handling for that event.
        return target.llRecordbtnDooldtypeworkOnTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_right, "method 'onClickRight'");
    textRightView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so onClickRight runs at most once per
    // burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRight();
      }
    });
  }

  @Override
  public void unbind() {
    DoTaskActivity target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentTypeDooldtypework = null;
    target.llHeadDooldtypework = null;
    target.recDooldtypework = null;
    target.tvDoworkContentDooldtypework = null;
    target.lvDoworkLoudViewDooldtypework = null;
    target.rlDoworkRecordbgDooldtypework = null;
    target.llRecordbtnDooldtypework = null;

    // Removing the listeners breaks the link from the views to the anonymous listeners, which hold
    // the activity.
    llRecordbtnView.setOnTouchListener(null);
    llRecordbtnView = null;
    textRightView.setOnClickListener(null);
    textRightView = null;

    // The base bindings are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
