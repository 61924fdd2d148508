/*
 * Binds the video task-catalog screen's list and video views to a TaskCatalogVideoActivity and
 * wires three clickable views to separate no-argument handlers. Only the list and the video become
 * fields on the activity; the three clickable views are held here just so unbind can remove their
 * listeners. unbind runs once and then throws on any further call.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.task;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;
import me.mirotix.talk.android.phone.mvp.ui.view.Video;

public class TaskCatalogVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private TaskCatalogVideoActivity target;

  /**
   * Like backView and butView below, this view is stored only for detaching its listener.
   */
  private View topicView;

  private View backView;

  private View butView;

  @UiThread
  public TaskCatalogVideoActivity_ViewBinding(TaskCatalogVideoActivity target) {
    // Uses the decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCatalogVideoActivity_ViewBinding(final TaskCatalogVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks this id or the view is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.task_catalog_video_lsitview, "field 'listView'", ListView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.task_catalog_video_video, "field 'video'", Video.class);
    view = Utils.findRequiredView(source, R.id.task_catalog_video_topic, "method 'onClickSHowTopic'");
    topicView = view;
    // Debouncing means a quick double tap calls onClickSHowTopic only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSHowTopic();
      }
    });
    view = Utils.findRequiredView(source, R.id.task_catalog_video_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.task_catalog_video_but, "method 'onClickVideoBut'");
    butView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVideoBut();
      }
    });
  }

  @Override
  public void unbind() {
    TaskCatalogVideoActivity target = this.target;
    // A second call fails fast rather than dereferencing the listener views after they have been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.video = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    topicView.setOnClickListener(null);
    topicView = null;
    backView.setOnClickListener(null);
    backView = null;
    butView.setOnClickListener(null);
    butView = null;

    // The superclass releases its bindings last, mirroring the constructor's order.
    super.unbind();
  }
}
