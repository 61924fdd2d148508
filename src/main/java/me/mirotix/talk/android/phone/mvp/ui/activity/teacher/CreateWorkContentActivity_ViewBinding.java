/*
 * Looks up the activity's expandable list in a view hierarchy and stores it in the activity's
 * field, after the base binding has run. Unbind clears that field before unbinding the base, and
 * may run only once.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class CreateWorkContentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateWorkContentActivity target;

  @UiThread
  public CreateWorkContentActivity_ViewBinding(CreateWorkContentActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateWorkContentActivity_ViewBinding(CreateWorkContentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.creatwork_content_expand, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    CreateWorkContentActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;

    super.unbind();
  }
}
