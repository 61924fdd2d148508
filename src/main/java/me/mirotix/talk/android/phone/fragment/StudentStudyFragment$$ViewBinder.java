/*
 * Attaches debouncing click listeners to the examination, exercise and work images of a
 * StudentStudyFragment; each listener calls its checkBottom with the clicked view. No view is
 * stored in a field, so unbind has nothing to clear and leaves the listeners on the views.
 */
package me.mirotix.talk.android.phone.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.mirotix.talk.android.phone.R;

public class StudentStudyFragment$$ViewBinder<T extends StudentStudyFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails at bind time if the layout lacks that id, so all three
        // images must exist in the study layout.
        view = finder.findRequiredView(source, R.id.student_home_examination_img, "method 'checkBottom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkBottom(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.exercise_bar_img, "method 'checkBottom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkBottom(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.student_home_work_img, "method 'checkBottom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkBottom(p0);
            }
        });

    }

    @Override
    public void unbind(T target) {

    }
}
