/*
 * Fills an ExerciseCatalogActivity's five catalog view fields: bind runs the parent binder, then
 * finds each required view by id in source, failing with the quoted field description if one is
 * absent, and casts it into its field. unbind clears the same five fields after the parent's. No
 * click listeners are attached here.
 */
package me.mirotix.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;

import me.mirotix.talk.android.phone.R;

public class ExerciseCatalogActivity$$ViewBinder<T extends me.mirotix.talk.android.phone.activity.ExerciseCatalogActivity> extends me.mirotix.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // The description quotes the field name exactly as declared, including its underscore, so
    // error messages match the code.
    view = finder.findRequiredView(source, R.id.ryl_catalog, "field 'ryl_catalog'");
    target.ryl_catalog = finder.castView(view, R.id.ryl_catalog, "field 'ryl_catalog'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.textbook_catalog_img, "field 'textbookCatalogImg'");
    target.textbookCatalogImg = finder.castView(view, R.id.textbook_catalog_img, "field 'textbookCatalogImg'");
    view = finder.findRequiredView(source, R.id.textbook_catalog_name_tv, "field 'textbookCatalogName'");
    target.textbookCatalogName = finder.castView(view, R.id.textbook_catalog_name_tv, "field 'textbookCatalogName'");
    view = finder.findRequiredView(source, R.id.textbook_catalog_version_tv, "field 'textbookCatalogVersionTv'");
    target.textbookCatalogVersionTv = finder.castView(view, R.id.textbook_catalog_version_tv, "field 'textbookCatalogVersionTv'");
  }

  /**
   * Every field set in bind is nulled here, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.ryl_catalog = null;
    target.titleTv = null;
    target.textbookCatalogImg = null;
    target.textbookCatalogName = null;
    target.textbookCatalogVersionTv = null;
  }
}
