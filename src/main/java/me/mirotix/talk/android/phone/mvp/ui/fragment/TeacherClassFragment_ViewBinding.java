/*
 * Binds TeacherClassFragment's list and refresh layout from its layout and clears them on unbind.
 * No click handlers are set, so nothing else needs undoing.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.mirotix.talk.android.phone.R;

/**
 * Binds the class list and its refresh layout.
 */
public class TeacherClassFragment_ViewBinding implements Unbinder {
  private TeacherClassFragment target;

  @UiThread
  public TeacherClassFragment_ViewBinding(final TeacherClassFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeacherClassFragment target = this.target;
    // A second unbind is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
