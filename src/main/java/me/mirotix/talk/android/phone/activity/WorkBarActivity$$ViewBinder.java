/*
 * Binds the work screen's single title view to the activity's titleTv after the base binder's
 * fields, and clears it in unbind; the layout must contain title_tv or findRequiredView throws.
 */
package me.mirotix.talk.android.phone.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.mirotix.talk.android.phone.R;

public class WorkBarActivity$$ViewBinder<T extends WorkBarActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.titleTv = null;
  }
}
