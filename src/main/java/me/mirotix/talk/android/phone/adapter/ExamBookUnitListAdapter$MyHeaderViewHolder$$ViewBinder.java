/*
 * Connects the unit list header's title text, cover image and unit count text to the fields of the
 * header holder: bind looks up each view by resource id inside the source view and casts it to the
 * field's type, and unbind sets the same three fields back to null.
 */
package me.mirotix.talk.android.phone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.mirotix.talk.android.phone.R;

public class ExamBookUnitListAdapter$MyHeaderViewHolder$$ViewBinder<T extends ExamBookUnitListAdapter.MyHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing, so the
    // header layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.tv_exam_book_unit_header_title, "field 'tv_exam_book_unit_header_title'");
    target.tv_exam_book_unit_header_title = finder.castView(view, R.id.tv_exam_book_unit_header_title, "field 'tv_exam_book_unit_header_title'");
    view = finder.findRequiredView(source, R.id.iv_exam_paper_header, "field 'iv_exam_paper_header'");
    target.iv_exam_paper_header = finder.castView(view, R.id.iv_exam_paper_header, "field 'iv_exam_paper_header'");
    view = finder.findRequiredView(source, R.id.tv_exam_book_unit_header_unit_num, "field 'tv_exam_book_unit_header_unit_num'");
    target.tv_exam_book_unit_header_unit_num = finder.castView(view, R.id.tv_exam_book_unit_header_unit_num, "field 'tv_exam_book_unit_header_unit_num'");
  }

  @Override
  public void unbind(T target) {
    target.tv_exam_book_unit_header_title = null;
    target.iv_exam_paper_header = null;
    target.tv_exam_book_unit_header_unit_num = null;
  }
}
