/*
 * Binds the single title text view of a normal unit row to its holder field by resource id,
 * casting it to the field's type, and unbind clears that field to null so the holder no longer
 * references the view.
 */
package me.mirotix.talk.android.phone.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.mirotix.talk.android.phone.R;

public class ExamBookUnitListAdapter$MyViewHolder$$ViewBinder<T extends ExamBookUnitListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_exam_book_unit_item_title, "field 'tv_exam_book_unit_item_title'");
    target.tv_exam_book_unit_item_title = finder.castView(view, R.id.tv_exam_book_unit_item_title, "field 'tv_exam_book_unit_item_title'");
  }

  @Override
  public void unbind(T target) {
    target.tv_exam_book_unit_item_title = null;
  }
}
