/*
 * Binds the banner and the exercise image of a StudentHomeFragment, and points the exercise, work
 * and examination images at its checkBottom method. Each listener passes the clicked view, so
 * checkBottom can tell the three apart by id. The work and examination images are looked up only
 * to attach listeners and are not stored. unbind clears the two stored fields.
 */
package me.mirotix.talk.android.phone.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.youth.banner.Banner;

import me.mirotix.talk.android.phone.R;

public class StudentHomeFragment$$ViewBinder<T extends StudentHomeFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.exercise_bar_img, "field 'exerciseBarImg' and method 'checkBottom'");
        target.exerciseBarImg = finder.castView(view, R.id.exercise_bar_img, "field 'exerciseBarImg'");
        // Each of the three listeners is a separate debouncing instance that calls the same
        // checkBottom with the clicked view p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkBottom(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.student_home_examination_img, "method 'checkBottom'");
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
        target.banner = null;
        target.exerciseBarImg = null;
    }
}
