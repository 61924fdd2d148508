/*
 * Connects the activity's view fields to the views with matching ids under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup is required, so a missing id or a view of another type fails at binding time with an
 * error naming the field.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.exercise;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;
import me.mirotix.talk.android.phone.mvp.ui.view.LoudView;

public class DoExerciseAudioActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DoExerciseAudioActivity target;

  @UiThread
  public DoExerciseAudioActivity_ViewBinding(DoExerciseAudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoExerciseAudioActivity_ViewBinding(DoExerciseAudioActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv_exericises = Utils.findRequiredViewAsType(source, R.id.lv_exericises, "field 'lv_exericises'", ListView.class);
    target.ll_exercise_start = Utils.findRequiredViewAsType(source, R.id.ll_exercise_start, "field 'll_exercise_start'", LinearLayout.class);
    target.rl_exercise_recordbg = Utils.findRequiredViewAsType(source, R.id.rl_exercise_recordbg, "field 'rl_exercise_recordbg'", RelativeLayout.class);
    target.tv_exercise_content = Utils.findRequiredViewAsType(source, R.id.tv_exercise_content, "field 'tv_exercise_content'", TextView.class);
    target.tv_dsy_exercise_title = Utils.findRequiredViewAsType(source, R.id.tv_dsy_exercise_title, "field 'tv_dsy_exercise_title'", TextView.class);
    target.lv_exercise_loudView = Utils.findRequiredViewAsType(source, R.id.lv_exercise_loudView, "field 'lv_exercise_loudView'", LoudView.class);
  }

  @Override
  public void unbind() {
    DoExerciseAudioActivity target = this.target;
    // Unbinding works only once: target is nulled first, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_exericises = null;
    target.ll_exercise_start = null;
    target.rl_exercise_recordbg = null;
    target.tv_exercise_content = null;
    target.tv_dsy_exercise_title = null;
    target.lv_exercise_loudView = null;

    // The base binding clears its own fields after these ones.
    super.unbind();
  }
}
