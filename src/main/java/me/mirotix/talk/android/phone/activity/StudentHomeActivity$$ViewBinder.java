/*
 * Wires the student home screen's views to the activity's fields after its layout is inflated, and
 * releases them again in unbind. bind first lets the base binder fill the inherited fields. It
 * then looks up each id in source, casts the view to the field's declared type and stores it on
 * target. The four bottom-tab containers also get click listeners that route to checkBottom, so
 * this class and the @Bind/@OnClick annotations on the activity must name the same ids and fields.
 */
package me.mirotix.talk.android.phone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.mirotix.talk.android.phone.R;

public class StudentHomeActivity$$ViewBinder<T extends StudentHomeActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is absent, so
    // every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.rlStudentExercise, "field 'rlStudentExercise' and method 'checkBottom'");
    target.rlStudentExercise = finder.castView(view, R.id.rlStudentExercise, "field 'rlStudentExercise'");
    // DebouncingOnClickListener swallows clicks that arrive in quick succession, so a fast double
    // tap on a tab calls checkBottom once rather than starting two fragment replacements.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkBottom(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlStudentWork, "field 'rlStudentWork' and method 'checkBottom'");
    target.rlStudentWork = finder.castView(view, R.id.rlStudentWork, "field 'rlStudentWork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkBottom(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlWeiKe, "field 'rlWeiKe' and method 'checkBottom'");
    target.rlWeiKe = finder.castView(view, R.id.rlWeiKe, "field 'rlWeiKe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkBottom(p0);
      }
    });
    // The layout id rlMyInfo goes into the field named myInfoRl; the description strings quote the
    // field name so error messages point at the Java field.
    view = finder.findRequiredView(source, R.id.rlMyInfo, "field 'myInfoRl' and method 'checkBottom'");
    target.myInfoRl = finder.castView(view, R.id.rlMyInfo, "field 'myInfoRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkBottom(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMyInfo, "field 'tvMyInfo'");
    target.tvMyInfo = finder.castView(view, R.id.tvMyInfo, "field 'tvMyInfo'");
    view = finder.findRequiredView(source, R.id.ivStudentExercise, "field 'ivStudentExercise'");
    target.ivStudentExercise = finder.castView(view, R.id.ivStudentExercise, "field 'ivStudentExercise'");
    view = finder.findRequiredView(source, R.id.ivStudentWork, "field 'ivStudentWork'");
    target.ivStudentWork = finder.castView(view, R.id.ivStudentWork, "field 'ivStudentWork'");
    view = finder.findRequiredView(source, R.id.ivMyInfo, "field 'ivMyInfo'");
    target.ivMyInfo = finder.castView(view, R.id.ivMyInfo, "field 'ivMyInfo'");
    view = finder.findRequiredView(source, R.id.tvBDDoctor, "field 'tvBDDoctor'");
    target.tvBDDoctor = finder.castView(view, R.id.tvBDDoctor, "field 'tvBDDoctor'");
    view = finder.findRequiredView(source, R.id.ivBDDoctor, "field 'ivBDDoctor'");
    target.ivBDDoctor = finder.castView(view, R.id.ivBDDoctor, "field 'ivBDDoctor'");
    view = finder.findRequiredView(source, R.id.tvStudentExercise, "field 'tvStudentExercise'");
    target.tvStudentExercise = finder.castView(view, R.id.tvStudentExercise, "field 'tvStudentExercise'");
    view = finder.findRequiredView(source, R.id.tvStudentWork, "field 'tvStudentWork'");
    target.tvStudentWork = finder.castView(view, R.id.tvStudentWork, "field 'tvStudentWork'");
  }

  @Override
  public void unbind(T target) {
    // super.unbind runs first so the inherited fields are cleared too; nulling each field below
    // drops the activity's references to its views once it is torn down.
    super.unbind(target);
    target.titleTv = null;
    target.rlStudentExercise = null;
    target.rlStudentWork = null;
    target.rlWeiKe = null;
    target.myInfoRl = null;
    target.tvMyInfo = null;
    target.ivStudentExercise = null;
    target.ivStudentWork = null;
    target.ivMyInfo = null;
    target.tvBDDoctor = null;
    target.ivBDDoctor = null;
    target.tvStudentExercise = null;
    target.tvStudentWork = null;
  }
}
