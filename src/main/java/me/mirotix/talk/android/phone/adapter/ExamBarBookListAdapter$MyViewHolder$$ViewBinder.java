/*
 * Ties each of the holder's three view fields to the view with the matching id in the item view,
 * then clears them on unbind; bind must run before the holder's fields are read.
 */
package me.mirotix.talk.android.phone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.mirotix.talk.android.phone.R;

public class ExamBarBookListAdapter$MyViewHolder$$ViewBinder<T extends me.mirotix.talk.android.phone.adapter.ExamBarBookListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each field is found and then cast to its declared type. The quoted field name goes into the
    // error ButterKnife raises when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_eb_item, "field 'iv_eb_item'");
    target.iv_eb_item = finder.castView(view, R.id.iv_eb_item, "field 'iv_eb_item'");
    view = finder.findRequiredView(source, R.id.tv_exambook_name, "field 'tv_exambook_name'");
    target.tv_exambook_name = finder.castView(view, R.id.tv_exambook_name, "field 'tv_exambook_name'");
    view = finder.findRequiredView(source, R.id.tv_update_number, "field 'tv_update_number'");
    target.tv_update_number = finder.castView(view, R.id.tv_update_number, "field 'tv_update_number'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer refers to those views.
   */
  @Override public void unbind(T target) {
    target.iv_eb_item = null;
    target.tv_exambook_name = null;
    target.tv_update_number = null;
  }
}
