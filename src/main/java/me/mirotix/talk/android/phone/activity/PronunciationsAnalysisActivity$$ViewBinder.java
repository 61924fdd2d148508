/*
 * Attaches PronunciationsAnalysisActivity's ten view fields to views found in a source and
 * detaches them again. bind lets the superclass binder fill its own fields first, then looks up
 * each view by id and casts it to the field's type. unbind clears the superclass fields and then
 * sets the same ten fields to null. bind must run before the activity reads any of these fields,
 * and both method bodies have to name the same fields as the activity's @Bind declarations.
 */
package me.mirotix.talk.android.phone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.view.BorderTextView;

public class PronunciationsAnalysisActivity$$ViewBinder<T extends PronunciationsAnalysisActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Superclass fields are bound before this class's own, so the base views are already set even
    // if a lookup below fails.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not found in
    // source, so every id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.bor_score_tv, "field 'borScoreTv'");
    target.borScoreTv = finder.castView(view, R.id.bor_score_tv, "field 'borScoreTv'");
    view = finder.findRequiredView(source, R.id.brt_accuracy_tv, "field 'brtAccuracyTv'");
    target.brtAccuracyTv = finder.castView(view, R.id.brt_accuracy_tv, "field 'brtAccuracyTv'");
    view = finder.findRequiredView(source, R.id.brt_integrity_tv, "field 'brtIntegrityTv'");
    target.brtIntegrityTv = finder.castView(view, R.id.brt_integrity_tv, "field 'brtIntegrityTv'");
    view = finder.findRequiredView(source, R.id.brt_fluency_tv, "field 'brtFluencyTv'");
    target.brtFluencyTv = finder.castView(view, R.id.brt_fluency_tv, "field 'brtFluencyTv'");
    view = finder.findRequiredView(source, R.id.tv_duration_analysis, "field 'tvDurationAnalysis'");
    target.tvDurationAnalysis = finder.castView(view, R.id.tv_duration_analysis, "field 'tvDurationAnalysis'");
    view = finder.findRequiredView(source, R.id.iv_voice, "field 'ivVoice'");
    target.ivVoice = finder.castView(view, R.id.iv_voice, "field 'ivVoice'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.back_exercise_tv, "field 'backExerciseTv'");
    target.backExerciseTv = finder.castView(view, R.id.back_exercise_tv, "field 'backExerciseTv'");
    view = finder.findRequiredView(source, R.id.tv_chinese, "field 'tvChinese'");
    target.tvChinese = finder.castView(view, R.id.tv_chinese, "field 'tvChinese'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // After unbind, any read of these fields gives null, so the activity must not touch its views
    // once they are unbound.
    target.titleTv = null;
    target.borScoreTv = null;
    target.brtAccuracyTv = null;
    target.brtIntegrityTv = null;
    target.brtFluencyTv = null;
    target.tvDurationAnalysis = null;
    target.ivVoice = null;
    target.tvContent = null;
    target.backExerciseTv = null;
    target.tvChinese = null;
  }
}
