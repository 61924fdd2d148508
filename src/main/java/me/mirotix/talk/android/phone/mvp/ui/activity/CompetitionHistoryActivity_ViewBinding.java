/*
 * Binds CompetitionHistoryActivity's recycler view from the layout and clears it on unbind; no
 * click handlers are attached.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class CompetitionHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompetitionHistoryActivity target;

  @UiThread
  public CompetitionHistoryActivity_ViewBinding(CompetitionHistoryActivity target) {
    // The decor view as root lets the lookup find the view anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitionHistoryActivity_ViewBinding(CompetitionHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompetitionHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail fast.
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
