/*
 * Binds the unit name and progress text views of a catalog row to the holder's fields by resource
 * id, casting each to the field's type; unbind sets both back to null.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.mirotix.talk.android.phone.R;

public class ExerciseCatalogAdapter$MyViewHolder$$ViewBinder<T extends ExerciseCatalogAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails naming the field if the row layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_unit_name, "field 'tvUnitName'");
    target.tvUnitName = finder.castView(view, R.id.tv_unit_name, "field 'tvUnitName'");
    view = finder.findRequiredView(source, R.id.tv_unit_progress, "field 'tvUnitProgress'");
    target.tvUnitProgress = finder.castView(view, R.id.tv_unit_progress, "field 'tvUnitProgress'");
  }

  @Override
  public void unbind(T target) {
    target.tvUnitName = null;
    target.tvUnitProgress = null;
  }
}
