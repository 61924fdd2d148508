/*
 * Binds ExerciseCatalogActivity's cover image, name and version text views and its unit list to
 * views in the activity layout, and clears those fields again in unbind.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.exercise;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;
import me.mirotix.talk.android.phone.mvp.ui.view.RoundAngleImageView;

public class ExerciseCatalogActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExerciseCatalogActivity target;

  @UiThread
  public ExerciseCatalogActivity_ViewBinding(ExerciseCatalogActivity target) {
    // Looks the views up from the window's decor view, which contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseCatalogActivity_ViewBinding(ExerciseCatalogActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four views.
    target.textbookCatalogImg = Utils.findRequiredViewAsType(source, R.id.textbook_catalog_img, "field 'textbookCatalogImg'", RoundAngleImageView.class);
    target.textbookCatalogName = Utils.findRequiredViewAsType(source, R.id.textbook_catalog_name_tv, "field 'textbookCatalogName'", TextView.class);
    target.textbookCatalogVersionTv = Utils.findRequiredViewAsType(source, R.id.textbook_catalog_version_tv, "field 'textbookCatalogVersionTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExerciseCatalogActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textbookCatalogImg = null;
    target.textbookCatalogName = null;
    target.textbookCatalogVersionTv = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
