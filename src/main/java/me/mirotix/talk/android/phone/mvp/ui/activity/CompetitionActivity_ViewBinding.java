/*
 * Connects CompetitionActivity's recycler view and save button to the inflated layout, and undoes
 * both connections in unbind.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class CompetitionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompetitionActivity target;

  /**
   * Kept so that unbind can remove the click listener, which holds a reference to the activity.
   */
  private View btnSaveView;

  @UiThread
  public CompetitionActivity_ViewBinding(CompetitionActivity target) {
    // Without an explicit root, the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitionActivity_ViewBinding(final CompetitionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The save button is only listened to and is not stored on the activity; if the id is missing,
    // the lookup throws.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickRight'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
  }

  @Override
  public void unbind() {
    CompetitionActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    super.unbind();
  }
}
