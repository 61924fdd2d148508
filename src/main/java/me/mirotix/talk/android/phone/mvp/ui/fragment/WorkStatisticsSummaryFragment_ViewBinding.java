/*
 * Binds views from a layout root to fields of a WorkStatisticsSummaryFragment and sends clicks on
 * five of them to its onClick, then undoes both in unbind. The constructor looks up each required
 * view by resource id, casts it and stores it on the fragment. For each clickable view it also
 * keeps a reference here so the listener can be removed later. unbind may run only once after
 * construction, and a second call throws.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;

public class WorkStatisticsSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Lets unbind reach the fragment's fields; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private WorkStatisticsSummaryFragment target;

  /**
   * Held apart from the fragment's fields because unbind nulls those first and still needs these
   * views to detach their listeners.
   */
  private View optionAView;
  private View optionBView;
  private View optionCView;
  private View notCompletedView;
  private View unpaidView;

  @UiThread
  public WorkStatisticsSummaryFragment_ViewBinding(final WorkStatisticsSummaryFragment target, View source) {
    this.target = target;

    View view;
    target.tv_proportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'tv_proportion'", TextView.class);
    target.vp_pie_chart = Utils.findRequiredViewAsType(source, R.id.vp_pie_chart, "field 'vp_pie_chart'", ViewPager.class);
    target.tv_chart_info = Utils.findRequiredViewAsType(source, R.id.tv_chart_info, "field 'tv_chart_info'", TextView.class);
    // The lookup fails if the id is absent from source, and the cast fails if the view is not a
    // TextView; in both cases the error message is built from the given description.
    view = Utils.findRequiredView(source, R.id.A, "field 'a' and method 'onClick'");
    target.a = Utils.castView(view, R.id.A, "field 'a'", TextView.class);
    optionAView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All five clickable views share the fragment's single onClick, which receives the clicked
    // view and must tell them apart by it.
    view = Utils.findRequiredView(source, R.id.B, "field 'b' and method 'onClick'");
    target.b = Utils.castView(view, R.id.B, "field 'b'", TextView.class);
    optionBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.C, "field 'c' and method 'onClick'");
    target.c = Utils.castView(view, R.id.C, "field 'c'", TextView.class);
    optionCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_completed, "field 'not_completed' and method 'onClick'");
    target.not_completed = Utils.castView(view, R.id.not_completed, "field 'not_completed'", TextView.class);
    notCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unpaid, "field 'unpaid' and method 'onClick'");
    target.unpaid = Utils.castView(view, R.id.unpaid, "field 'unpaid'", TextView.class);
    unpaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_weak_sentence = Utils.findRequiredViewAsType(source, R.id.lv_weak_sentence, "field 'lv_weak_sentence'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkStatisticsSummaryFragment target = this.target;
    // This guard makes a repeated unbind fail loudly instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from keeping the old view hierarchy reachable.
    target.tv_proportion = null;
    target.vp_pie_chart = null;
    target.tv_chart_info = null;
    target.a = null;
    target.b = null;
    target.c = null;
    target.not_completed = null;
    target.unpaid = null;
    target.lv_weak_sentence = null;

    // Each anonymous listener captures target, so clearing the listeners keeps the views from
    // holding the fragment.
    optionAView.setOnClickListener(null);
    optionAView = null;
    optionBView.setOnClickListener(null);
    optionBView = null;
    optionCView.setOnClickListener(null);
    optionCView = null;
    notCompletedView.setOnClickListener(null);
    notCompletedView = null;
    unpaidView.setOnClickListener(null);
    unpaidView = null;
  }
}
