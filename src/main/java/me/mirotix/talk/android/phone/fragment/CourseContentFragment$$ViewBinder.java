/*
 * Binds CourseContentFragment's four view fields from its inflated layout and routes clicks on
 * ll_hint to onViewClicked. findRequiredView throws if an id is absent from the layout, and the
 * quoted descriptions appear in that error. unbind clears the same fields so the fragment drops
 * its view references.
 */
package me.mirotix.talk.android.phone.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.mirotix.talk.android.phone.R;

public class CourseContentFragment$$ViewBinder<T extends CourseContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_course_content, "field 'llCourseContent'");
    target.llCourseContent = (LinearLayout) finder.castView(view, R.id.ll_course_content, "field 'llCourseContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = (TextView) finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = (View) finder.findRequiredView(source, R.id.tv_tis, "field 'tv_tis'");
    target.tv_tis = (TextView) finder.castView(view, R.id.tv_tis, "field 'tv_tis'");
    view = (View) finder.findRequiredView(source, R.id.ll_hint, "field 'll_hint' and method 'onViewClicked'");
    target.ll_hint = (LinearLayout) finder.castView(view, R.id.ll_hint, "field 'll_hint'");
    // The debouncing listener ignores further clicks until its queued reset runs, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Called from ButterKnife.unbind in onDestroyView; it nulls each field bound above.
   */
  @Override public void unbind(T target) {
    target.llCourseContent = null;
    target.tv_num = null;
    target.tv_tis = null;
    target.ll_hint = null;
  }
}
