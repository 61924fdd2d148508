/*
 * Connects SeeStudentWorkActivity to its layout by filling the toggle and expandable-list fields.
 * Checked changes of the read-along toggle go to onCheckedChanged, and taps on the play, previous
 * and next buttons go to onClick. The three buttons are not stored in the activity; they are kept
 * here only so unbind can remove their listeners.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ToggleButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class SeeStudentWorkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SeeStudentWorkActivity target;

  private View evenReadBtnView;
  private View seeWorkPlayView;
  private View seeWorkUpView;
  private View seeWorkDowmView;

  @UiThread
  public SeeStudentWorkActivity_ViewBinding(SeeStudentWorkActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeStudentWorkActivity_ViewBinding(final SeeStudentWorkActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup throws an exception naming the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.even_read_btn, "field 'even_read_btn' and method 'onCheckedChanged'");
    target.even_read_btn = Utils.castView(view, R.id.even_read_btn, "field 'even_read_btn'", ToggleButton.class);
    evenReadBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.elv = Utils.findRequiredViewAsType(source, R.id.elv, "field 'elv'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.see_work_play, "method 'onClick'");
    seeWorkPlayView = view;
    // Debouncing drops rapid repeat taps, so one double tap does not start playback or skip twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_work_up, "method 'onClick'");
    seeWorkUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_work_dowm, "method 'onClick'");
    seeWorkDowmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeeStudentWorkActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.even_read_btn = null;
    target.elv = null;

    ((CompoundButton) evenReadBtnView).setOnCheckedChangeListener(null);
    evenReadBtnView = null;
    seeWorkPlayView.setOnClickListener(null);
    seeWorkPlayView = null;
    seeWorkUpView.setOnClickListener(null);
    seeWorkUpView = null;
    seeWorkDowmView.setOnClickListener(null);
    seeWorkDowmView = null;

    super.unbind();
  }
}
