/*
 * Assigns the statistics screen's list and date views and routes clicks on the back view to the
 * activity's onClick; unbind drops the fields and the listener.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

/**
 * Binds the per-class list and its date; back closes the screen through onClick.
 */
public class ClassStatisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ClassStatisticsActivity target;
  /**
   * Kept only so unbind can detach the listener installed on it.
   */
  private View viewBack;

  @UiThread
  public ClassStatisticsActivity_ViewBinding(ClassStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassStatisticsActivity_ViewBinding(final ClassStatisticsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener drops a click that arrives before the previous one has settled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.tv_date = null;

    // Detaching the listener releases its reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
