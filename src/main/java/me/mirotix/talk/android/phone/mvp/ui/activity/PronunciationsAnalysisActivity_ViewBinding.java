/*
 * Looks up the pronunciation-analysis screen's views by id under a root view, stores them in the
 * activity's fields, and routes clicks on three of those views to the activity's onViewClicked.
 * The constructor does all the lookups and listener wiring in one pass. unbind undoes it by
 * clearing every field and listener, and it may run only once per instance. If a view is missing,
 * or is not of the expected class, construction throws, so every id here must exist under the
 * root.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;
import me.mirotix.talk.android.phone.mvp.ui.view.BorderTextView;

public class PronunciationsAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only so unbind can reach the activity; a null value is how a second unbind is detected.
   */
  private PronunciationsAnalysisActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners.
   */
  private View tvDurationPronunciationView;

  private View tvBackExercisePronunciationView;

  /**
   * text_left has no activity field, so this is the only reference unbind can use to detach its
   * listener.
   */
  private View textLeftView;

  @UiThread
  public PronunciationsAnalysisActivity_ViewBinding(PronunciationsAnalysisActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PronunciationsAnalysisActivity_ViewBinding(final PronunciationsAnalysisActivity target,
      View source) {
    // The base binding runs before any of this activity's own views are looked up.
    super(target, source);

    this.target = target;

    View view;
    target.btvScorePronunciation = Utils.findRequiredViewAsType(source, R.id.btv_score_pronunciation, "field 'btvScorePronunciation'", BorderTextView.class);
    target.btvAccuracyPronunciation = Utils.findRequiredViewAsType(source, R.id.btv_accuracy_pronunciation, "field 'btvAccuracyPronunciation'", BorderTextView.class);
    target.btvIntegrityPronunciation = Utils.findRequiredViewAsType(source, R.id.btv_integrity_pronunciation, "field 'btvIntegrityPronunciation'", BorderTextView.class);
    target.btvFluencyPronunciation = Utils.findRequiredViewAsType(source, R.id.btv_fluency_pronunciation, "field 'btvFluencyPronunciation'", BorderTextView.class);
    target.llAnalysisTopPronunciation = Utils.findRequiredViewAsType(source, R.id.ll_analysis_top_pronunciation, "field 'llAnalysisTopPronunciation'", LinearLayout.class);
    target.tvContentPronunciation = Utils.findRequiredViewAsType(source, R.id.tv_content_pronunciation, "field 'tvContentPronunciation'", TextView.class);
    target.tvChinesePronunciation = Utils.findRequiredViewAsType(source, R.id.tv_chinese_pronunciation, "field 'tvChinesePronunciation'", TextView.class);
    target.ivVoicePronunciation = Utils.findRequiredViewAsType(source, R.id.iv_voice_pronunciation, "field 'ivVoicePronunciation'", ImageView.class);
    // One lookup serves both the field and the click handler, so the description names both in any
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_duration_pronunciation, "field 'tvDurationPronunciation' and method 'onViewClicked'");
    target.tvDurationPronunciation = Utils.castView(view, R.id.tv_duration_pronunciation, "field 'tvDurationPronunciation'", TextView.class);
    tvDurationPronunciationView = view;
    // Rapid repeat clicks are dropped. The clicked view is passed on so onViewClicked can tell the
    // three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSourcePronunciation = Utils.findRequiredViewAsType(source, R.id.ll_source_pronunciation, "field 'llSourcePronunciation'", LinearLayout.class);
    target.llMainPronunciation = Utils.findRequiredViewAsType(source, R.id.ll_main_pronunciation, "field 'llMainPronunciation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back_exercise_pronunciation, "field 'tvBackExercisePronunciation' and method 'onViewClicked'");
    target.tvBackExercisePronunciation = Utils.castView(view, R.id.tv_back_exercise_pronunciation, "field 'tvBackExercisePronunciation'", TextView.class);
    tvBackExercisePronunciationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // text_left is bound only for its click, so no cast is done.
    view = Utils.findRequiredView(source, R.id.text_left, "method 'onViewClicked'");
    textLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PronunciationsAnalysisActivity target = this.target;
    // target was nulled by the first call, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the guard above trips on any later call even if a later
    // step throws.
    this.target = null;

    target.btvScorePronunciation = null;
    target.btvAccuracyPronunciation = null;
    target.btvIntegrityPronunciation = null;
    target.btvFluencyPronunciation = null;
    target.llAnalysisTopPronunciation = null;
    target.tvContentPronunciation = null;
    target.tvChinesePronunciation = null;
    target.ivVoicePronunciation = null;
    target.tvDurationPronunciation = null;
    target.llSourcePronunciation = null;
    target.llMainPronunciation = null;
    target.tvBackExercisePronunciation = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    tvDurationPronunciationView.setOnClickListener(null);
    tvDurationPronunciationView = null;
    tvBackExercisePronunciationView.setOnClickListener(null);
    tvBackExercisePronunciationView = null;
    textLeftView.setOnClickListener(null);
    textLeftView = null;

    // Base state is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
