/*
 * Binds the member-center screen's title and name text views to the activity's fields after the
 * base binder runs, and nulls them in unbind; both ids must exist in the layout or
 * findRequiredView throws.
 */
package me.mirotix.talk.android.phone.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.mirotix.talk.android.phone.R;

public class StudentMemberCenterActivity$$ViewBinder<T extends StudentMemberCenterActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_my_name, "field 'tvMyName'");
    target.tvMyName = finder.castView(view, R.id.tv_my_name, "field 'tvMyName'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.titleTv = null;
    target.tvMyName = null;
  }
}
