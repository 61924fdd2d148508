/*
 * Connects the exam screen's title TextView and SwipeRecyclerView to their layout ids after the
 * base binder runs, and sets both fields back to null on unbind. A missing id makes the lookup
 * throw with the quoted field description.
 */
package me.mirotix.talk.android.phone.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.view.SwipeRecyclerView;

@SuppressWarnings("unchecked")
public class ExamBarActivity$$ViewBinder<T extends ExamBarActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.lv_exam_bar, "field 'lv_exam_bar'");
        target.lv_exam_bar = finder.castView(view, R.id.lv_exam_bar, "field 'lv_exam_bar'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // These fields are cleared after super.unbind, the same order bind uses for filling them
        // after super.bind.
        target.titleTv = null;
        target.lv_exam_bar = null;
    }
}
