/*
 * Connects the views of the course details layout to the fields of a CourseDetailsFragment, and
 * sends clicks on the hint row to its onViewClicked method. bind finds each id through the finder,
 * casts the view to the field's type and stores it. Every lookup is required, so a layout without
 * one of these ids fails at bind time. unbind sets the same seven fields back to null, so the
 * fragment no longer holds views once its layout is torn down.
 */
package me.mirotix.talk.android.phone.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.view.flowlayout.TagFlowLayout;

import me.mirotix.talk.android.phone.R;

public class CourseDetailsFragment$$ViewBinder<T extends CourseDetailsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_tittle, "field 'tvTittle'");
        target.tvTittle = finder.castView(view, R.id.tv_tittle, "field 'tvTittle'");
        view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'idFlowlayout'");
        target.idFlowlayout = finder.castView(view, R.id.id_flowlayout, "field 'idFlowlayout'");
        view = finder.findRequiredView(source, R.id.tv_course_details, "field 'tvCourseDetails'");
        target.tvCourseDetails = finder.castView(view, R.id.tv_course_details, "field 'tvCourseDetails'");
        view = finder.findRequiredView(source, R.id.ll_teacher, "field 'llTeacher'");
        target.llTeacher = finder.castView(view, R.id.ll_teacher, "field 'llTeacher'");
        view = finder.findRequiredView(source, R.id.tv_tis, "field 'tv_tis'");
        target.tv_tis = finder.castView(view, R.id.tv_tis, "field 'tv_tis'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.ll_hint, "field 'll_hint' and method 'onViewClicked'");
        target.ll_hint = finder.castView(view, R.id.ll_hint, "field 'll_hint'");
        // Only ll_hint gets a listener. DebouncingOnClickListener ignores further clicks until it
        // re-enables itself on the main thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The listener set in bind stays on the ll_hint view; only the field references are
        // cleared here.
        target.tvTittle = null;
        target.idFlowlayout = null;
        target.tvCourseDetails = null;
        target.llTeacher = null;
        target.tv_tis = null;
        target.scrollView = null;
        target.ll_hint = null;
    }
}
