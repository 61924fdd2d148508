/*
 * Wires a SettingActivity to its layout once the base-class binder has run. Three views are looked
 * up and stored into the activity's fields. Five clickable rows, the update layout among them,
 * send their clicks through a debouncing listener to the activity's single onClick, which tells
 * them apart by view id. unbind clears the three fields after the base unbinding and leaves the
 * click listeners on the views.
 */
package me.mirotix.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;

import me.mirotix.talk.android.phone.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> extends me.mirotix.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds the fields declared in BaseAppCompatActivity first, so the base and
    // subclass views are both ready when bind returns.
    super.bind(finder, target, source);


    View view;
    // findRequiredView throws if the id is absent, citing the description string, so the layout
    // must contain all five ids used here.
    view = finder.findRequiredView(source, R.id.tv_engine_type, "field 'engineTypeTv'");
    target.engineTypeTv = finder.castView(view, R.id.tv_engine_type, "field 'engineTypeTv'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
    target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
    // This one view is both stored in a field and given a listener, which is why its description
    // names both.
    view = finder.findRequiredView(source, R.id.update_app_layout, "field 'update' and method 'onClick'");
    target.update = finder.castView(view, R.id.update_app_layout, "field 'update'");
    // DebouncingOnClickListener drops a repeat click that arrives within ButterKnife's debounce
    // window, so a double tap does not open two screens or dialogs.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_pass_rl, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.engine_set_rl, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cache_rl, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exit_rl, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the stored fields are nulled; listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.engineTypeTv = null;
    target.tvSize = null;
    target.update = null;
  }
}
