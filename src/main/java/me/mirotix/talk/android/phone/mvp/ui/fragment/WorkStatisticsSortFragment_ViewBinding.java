/*
 * Connects WorkStatisticsSortFragment to its layout. The sort text, a radio group, three radio
 * buttons and a list view are looked up by id and stored in the fragment's fields. All three radio
 * buttons also get debounced click listeners routed to the fragment's single onClick method, which
 * receives the clicked view so it can tell them apart. unbind reverses this, clearing every field
 * and listener, and may run only once.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;

public class WorkStatisticsSortFragment_ViewBinding implements Unbinder {
  private WorkStatisticsSortFragment target;

  private View radioLeftView;

  private View radioMiddleView;

  private View radioRightView;

  @UiThread
  public WorkStatisticsSortFragment_ViewBinding(final WorkStatisticsSortFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    target.rg_info = Utils.findRequiredViewAsType(source, R.id.textinfo, "field 'rg_info'", RadioGroup.class);
    // Each radio button is looked up once and used twice, cast for the fragment field and kept
    // untyped for the listener, so a missing id reports both the field and the method.
    view = Utils.findRequiredView(source, R.id.radio_left, "field 'radio_left' and method 'onClick'");
    target.radio_left = Utils.castView(view, R.id.radio_left, "field 'radio_left'", RadioButton.class);
    radioLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked button, so onClick can branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_middle, "field 'radio_middle' and method 'onClick'");
    target.radio_middle = Utils.castView(view, R.id.radio_middle, "field 'radio_middle'", RadioButton.class);
    radioMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_right, "field 'radio_right' and method 'onClick'");
    target.radio_right = Utils.castView(view, R.id.radio_right, "field 'radio_right'", RadioButton.class);
    radioRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list view gets no listener here; only the radio buttons are clickable through this
    // binding.
    target.listView_sort = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'listView_sort'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkStatisticsSortFragment target = this.target;
    // Throws if the bindings were already cleared, so unbind may run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field first, then detaches the three listeners, so the fragment holds no
    // views after its view is destroyed.
    target.tv_sort = null;
    target.rg_info = null;
    target.radio_left = null;
    target.radio_middle = null;
    target.radio_right = null;
    target.listView_sort = null;

    radioLeftView.setOnClickListener(null);
    radioLeftView = null;
    radioMiddleView.setOnClickListener(null);
    radioMiddleView = null;
    radioRightView.setOnClickListener(null);
    radioRightView = null;
  }
}
