/*
 * Connects the exam catalog screen's layout views to fields of ExamCatalogActivity, wires three
 * tap handlers (result, answer and preview) and undoes all of it on unbind. The constructor binds
 * the base first, then looks up every view under the source root; the three tappable views are
 * also kept in this class's fields. Unbind runs in reverse: it clears the target's fields,
 * detaches the three listeners, then releases the base.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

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

public class ExamCatalogActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ExamCatalogActivity target;

  /**
   * Held here because the target's matching fields are nulled before the listeners are detached.
   */
  private View uploadView;
  private View startAnswerView;
  private View startPreviewView;

  @UiThread
  public ExamCatalogActivity_ViewBinding(ExamCatalogActivity target) {
    // The decor view root lets lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamCatalogActivity_ViewBinding(final ExamCatalogActivity target, View source) {
    super(target, source);

    this.target = target;

    // Finds the view and casts it to the given type in one call; a missing id or a wrong type
    // fails the binding here.
    target.catalog_result = Utils.findRequiredViewAsType(source, R.id.catalog_result, "field 'catalog_result'", RelativeLayout.class);
    View view;
    // Found and cast in two steps because the same view is needed both for the field and for the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClickResult'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A tap on the upload view runs onClickResult, not a method named after upload.
        target.onClickResult();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_answer, "field 'tvStartAnswer' and method 'onClickAnswer'");
    target.tvStartAnswer = Utils.castView(view, R.id.tv_start_answer, "field 'tvStartAnswer'", TextView.class);
    startAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAnswer();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_preview, "field 'tvStartPreview' and method 'onClickPreview'");
    target.tvStartPreview = Utils.castView(view, R.id.tv_start_preview, "field 'tvStartPreview'", TextView.class);
    startPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPreview();
      }
    });
    target.tv_look_answer = Utils.findRequiredViewAsType(source, R.id.tv_look_answer, "field 'tv_look_answer'", TextView.class);
    target.tv_refuel = Utils.findRequiredViewAsType(source, R.id.tv_refuel, "field 'tv_refuel'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.linear_commit_time = Utils.findRequiredViewAsType(source, R.id.linear_commit_time, "field 'linear_commit_time'", LinearLayout.class);
    target.commit_score = Utils.findRequiredViewAsType(source, R.id.commit_score, "field 'commit_score'", TextView.class);
    target.spend_time = Utils.findRequiredViewAsType(source, R.id.spend_time, "field 'spend_time'", TextView.class);
    target.tv_desc_score = Utils.findRequiredViewAsType(source, R.id.tv_desc_score, "field 'tv_desc_score'", TextView.class);
    // The field tvScoreTime is bound to the id tv_scre_time; the layout id must keep exactly this
    // spelling.
    target.tvScoreTime = Utils.findRequiredViewAsType(source, R.id.tv_scre_time, "field 'tvScoreTime'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.llShuoming = Utils.findRequiredViewAsType(source, R.id.ll_shuoming, "field 'llShuoming'", LinearLayout.class);
    target.bigtitle = Utils.findRequiredViewAsType(source, R.id.bigtitle, "field 'bigtitle'", TextView.class);
    target.iv_evaluated = Utils.findRequiredViewAsType(source, R.id.iv_evaluated, "field 'iv_evaluated'", ImageView.class);
    // As with tvScoreTime, the id spelling differs from the field name and must match the layout
    // as written.
    target.tvBestScore = Utils.findRequiredViewAsType(source, R.id.tv_best_socre, "field 'tvBestScore'", TextView.class);
    target.commit_time = Utils.findRequiredViewAsType(source, R.id.commit_time, "field 'commit_time'", TextView.class);
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mLlHead'", RelativeLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvDeail = Utils.findRequiredViewAsType(source, R.id.tv_deail, "field 'mTvDeail'", TextView.class);
    target.mTvGx = Utils.findRequiredViewAsType(source, R.id.tv_gx, "field 'mTvGx'", TextView.class);
    target.ll_baok = Utils.findRequiredViewAsType(source, R.id.ll_baok, "field 'll_baok'", LinearLayout.class);
    // Every lookup here is required, so a layout that lacks any of these ids fails when the
    // activity is bound.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamCatalogActivity target = this.target;
    // Unbinding twice throws, because this.target is cleared on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Each field set in the constructor is nulled here; a field added there needs a matching line
    // in this block.
    target.catalog_result = null;
    target.tvUpload = null;
    target.tvStartAnswer = null;
    target.tvStartPreview = null;
    target.tv_look_answer = null;
    target.tv_refuel = null;
    target.tv_des = null;
    target.linear_commit_time = null;
    target.commit_score = null;
    target.spend_time = null;
    target.tv_desc_score = null;
    target.tvScoreTime = null;
    target.description = null;
    target.llShuoming = null;
    target.bigtitle = null;
    target.iv_evaluated = null;
    target.tvBestScore = null;
    target.commit_time = null;
    target.mLlHead = null;
    target.mIvHead = null;
    target.mTvDeail = null;
    target.mTvGx = null;
    target.ll_baok = null;
    target.mRecyclerView = null;

    // The anonymous listeners capture the activity, so detaching them keeps the views from holding
    // on to it.
    uploadView.setOnClickListener(null);
    uploadView = null;
    startAnswerView.setOnClickListener(null);
    startAnswerView = null;
    startPreviewView.setOnClickListener(null);
    startPreviewView = null;

    // The base class releases its own bindings after this class's fields and listeners.
    super.unbind();
  }
}
