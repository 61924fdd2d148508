/*
 * Connects the paper-selection screen's title TextView and RecyclerView to their layout ids after
 * the base binder runs, casting each view to its field type. After the base unbind, it clears both
 * fields. A missing id makes the lookup throw with the quoted field description.
 */
package me.mirotix.talk.android.phone.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.mirotix.talk.android.phone.R;

@SuppressWarnings("unchecked")
public class ExamBarPaperSelectActivity$$ViewBinder<T extends ExamBarPaperSelectActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.rv_exam_book_unit, "field 'rv_exam_book_unit'");
        target.rv_exam_book_unit = finder.castView(view, R.id.rv_exam_book_unit, "field 'rv_exam_book_unit'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.titleTv = null;
        target.rv_exam_book_unit = null;
    }
}
