/*
 * Fills the activity's list field from the view hierarchy and wires the back image so a click
 * calls the activity's back handler, on top of the base activity binding. Unbind detaches the
 * listener and nulls the stored view and the field before unbinding the base, and a second unbind
 * throws.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class CreateWorkLessonActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateWorkLessonActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View view2131296573;

  @UiThread
  public CreateWorkLessonActivity_ViewBinding(CreateWorkLessonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateWorkLessonActivity_ViewBinding(final CreateWorkLessonActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.capter_recyclerview, "field 'listView'", ListView.class);
    view2131296573 = Utils.findRequiredView(source, R.id.image_back, "method 'OnClickTitleImageBack'");
    // The debouncing listener suppresses repeat clicks that arrive in quick succession.
    view2131296573.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickTitleImageBack();
      }
    });
  }

  @Override
  public void unbind() {
    CreateWorkLessonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    view2131296573.setOnClickListener(null);
    view2131296573 = null;

    super.unbind();
  }
}
