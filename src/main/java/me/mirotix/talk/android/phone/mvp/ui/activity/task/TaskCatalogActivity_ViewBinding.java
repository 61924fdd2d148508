/*
 * Binds the task-catalog screen's views to the fields of a TaskCatalogActivity and sends clicks on
 * four views to the activity's single onViewClicked(View) handler. Because one handler serves
 * every clickable view, the activity must tell the source apart by the View it receives, for
 * example by its id. The constructor assigns each required view and keeps the four clickable views
 * in private fields, and unbind later nulls the activity's fields and detaches those listeners.
 * unbind may run only once per binding.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.task;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class TaskCatalogActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private TaskCatalogActivity target;

  /**
   * This field and the three below hold the clickable views so unbind can detach their listeners
   * without looking them up again.
   */
  private View tvUploadView;

  private View ivCommitImageView;

  private View tvCommitScoreView;

  /**
   * The back image has no field on the activity; this reference exists only for its listener.
   */
  private View imageBackView;

  @UiThread
  public TaskCatalogActivity_ViewBinding(TaskCatalogActivity target) {
    // Falls back to the decor view, so ids are resolved across the activity's full window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCatalogActivity_ViewBinding(final TaskCatalogActivity target, View source) {
    // The base class binds its own views before any of the catalog views are assigned.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or wrong view type makes this throw IllegalStateException, with the quoted
    // field name in the message.
    target.tvSpendTimeTaskcatelog = Utils.findRequiredViewAsType(source, R.id.tv_spend_time_taskcatelog, "field 'tvSpendTimeTaskcatelog'", TextView.class);
    target.tvCommitTimeTaskcatelog = Utils.findRequiredViewAsType(source, R.id.tv_commit_time_taskcatelog, "field 'tvCommitTimeTaskcatelog'", TextView.class);
    // Fetched as a plain View because the same instance feeds the field, the kept reference and
    // the listener; castView then enforces TextView.
    view = Utils.findRequiredView(source, R.id.tv_upload_taskcatelog, "field 'tvUploadTaskcatelog' and method 'onViewClicked'");
    target.tvUploadTaskcatelog = Utils.castView(view, R.id.tv_upload_taskcatelog, "field 'tvUploadTaskcatelog'", TextView.class);
    tvUploadView = view;
    // Each of the four listeners is a separate debouncing instance, so rapid repeat taps are
    // suppressed per view, not across views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so the shared handler can branch on which control
        // fired.
        target.onViewClicked(v);
      }
    });
    target.llTaskDirectoryTopTaskcatelog = Utils.findRequiredViewAsType(source, R.id.ll_task_directory_top_taskcatelog, "field 'llTaskDirectoryTopTaskcatelog'", LinearLayout.class);
    // Same pattern as the upload view, but castView enforces ImageView here.
    view = Utils.findRequiredView(source, R.id.iv_commit_image_taskcatelog, "field 'ivCommitImageTaskcatelog' and method 'onViewClicked'");
    target.ivCommitImageTaskcatelog = Utils.castView(view, R.id.iv_commit_image_taskcatelog, "field 'ivCommitImageTaskcatelog'", ImageView.class);
    ivCommitImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivEvaluatedTaskcatelog = Utils.findRequiredViewAsType(source, R.id.iv_evaluated_taskcatelog, "field 'ivEvaluatedTaskcatelog'", ImageView.class);
    // Third view routed to the shared handler; its field is typed as TextView.
    view = Utils.findRequiredView(source, R.id.tv_commit_score_taskcatelog, "field 'tvCommitScoreTaskcatelog' and method 'onViewClicked'");
    target.tvCommitScoreTaskcatelog = Utils.castView(view, R.id.tv_commit_score_taskcatelog, "field 'tvCommitScoreTaskcatelog'", TextView.class);
    tvCommitScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reCommitIconTaskcatelog = Utils.findRequiredViewAsType(source, R.id.re_commit_icon_taskcatelog, "field 'reCommitIconTaskcatelog'", RelativeLayout.class);
    target.tvNotifyInfoTaskcatelog = Utils.findRequiredViewAsType(source, R.id.tv_notify_info_taskcatelog, "field 'tvNotifyInfoTaskcatelog'", TextView.class);
    target.tvBigtitleTaskcatelog = Utils.findRequiredViewAsType(source, R.id.tv_bigtitle_taskcatelog, "field 'tvBigtitleTaskcatelog'", TextView.class);
    target.tvLevelTaskcatelog = Utils.findRequiredViewAsType(source, R.id.tv_level_taskcatelog, "field 'tvLevelTaskcatelog'", TextView.class);
    target.recTaskcatelog = Utils.findRequiredViewAsType(source, R.id.rec_taskcatelog, "field 'recTaskcatelog'", RecyclerView.class);
    target.tvDescriptionTaskcatelog = Utils.findRequiredViewAsType(source, R.id.tv_description_taskcatelog, "field 'tvDescriptionTaskcatelog'", TextView.class);
    target.llDescriptionTaskcatelog = Utils.findRequiredViewAsType(source, R.id.ll_description_taskcatelog, "field 'llDescriptionTaskcatelog'", LinearLayout.class);
    target.rlHeadTaskcatalog = Utils.findRequiredViewAsType(source, R.id.rl_head_taskcatalog, "field 'rlHeadTaskcatalog'", RelativeLayout.class);
    target.llLastsubmittime = Utils.findRequiredViewAsType(source, R.id.ll_lastsubmittime, "field 'llLastsubmittime'", LinearLayout.class);
    target.llTaskcatalog = Utils.findRequiredViewAsType(source, R.id.ll_taskcatalog, "field 'llTaskcatalog'", LinearLayout.class);
    target.tvEvaluateTaskcatalog = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_taskcatalog, "field 'tvEvaluateTaskcatalog'", TextView.class);
    // The description names only the method, since the activity receives this view through the
    // click and never stores it.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaskCatalogActivity target = this.target;
    // Reads the target into a local before clearing the field, so the nulling below still reaches
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree.
    target.tvSpendTimeTaskcatelog = null;
    target.tvCommitTimeTaskcatelog = null;
    target.tvUploadTaskcatelog = null;
    target.llTaskDirectoryTopTaskcatelog = null;
    target.ivCommitImageTaskcatelog = null;
    target.ivEvaluatedTaskcatelog = null;
    target.tvCommitScoreTaskcatelog = null;
    target.reCommitIconTaskcatelog = null;
    target.tvNotifyInfoTaskcatelog = null;
    target.tvBigtitleTaskcatelog = null;
    target.tvLevelTaskcatelog = null;
    target.recTaskcatelog = null;
    target.tvDescriptionTaskcatelog = null;
    target.llDescriptionTaskcatelog = null;
    target.rlHeadTaskcatalog = null;
    target.llLastsubmittime = null;
    target.llTaskcatalog = null;
    target.tvEvaluateTaskcatalog = null;

    // Each listener is removed before its reference is dropped; the order matches the constructor.
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    ivCommitImageView.setOnClickListener(null);
    ivCommitImageView = null;
    tvCommitScoreView.setOnClickListener(null);
    tvCommitScoreView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;

    // The base bindings are released only after this class's own views.
    super.unbind();
  }
}
