/*
 * Assigns the exam preview screen's text views and notice panel, and sends clicks on six views to
 * the activity's single onClick, which receives the clicked view. Each clicked view is kept in a
 * field so that unbind can remove its listener after clearing the bound fields.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

/**
 * Binds the exam preview's texts and notice panel; every button goes to onClick, which tells
 * them apart by id.
 */
public class CreateExamPreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateExamPreviewActivity target;
  /**
   * One field per click target; these fields exist only so unbind can reach the views again.
   */
  private View viewCreatwork;
  private View viewLinearFinishtime;
  private View viewLinearStudentlist;
  private View viewLlExamContent;
  private View viewMakeSure;
  private View viewWorkReset;

  @UiThread
  public CreateExamPreviewActivity_ViewBinding(CreateExamPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateExamPreviewActivity_ViewBinding(final CreateExamPreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each click target in turn, while the matching field keeps each one.
    View view;
    // Every lookup is required: a missing view or a wrong type throws at bind time instead of
    // leaving a null field.
    target.creatwork_finishtime = Utils.findRequiredViewAsType(source, R.id.creatwork_finishtime, "field 'creatwork_finishtime'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_student = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tv_student'", TextView.class);
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'tvExamName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    // The field exameDesc is bound to the view with id tv_time_and_score.
    target.exameDesc = Utils.findRequiredViewAsType(source, R.id.tv_time_and_score, "field 'exameDesc'", TextView.class);
    // The same handler serves all six targets, so onClick must tell them apart by the view it is
    // given.
    view = Utils.findRequiredView(source, R.id.creatwork, "method 'onClick'");
    viewCreatwork = view;
    // Debouncing drops a click that arrives before the previous one has settled, so a quick double
    // tap on a button such as make_sure runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_finishtime, "method 'onClick'");
    viewLinearFinishtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_studentlist, "method 'onClick'");
    viewLinearStudentlist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exam_content, "method 'onClick'");
    viewLlExamContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_sure, "method 'onClick'");
    viewMakeSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_reset, "method 'onClick'");
    viewWorkReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateExamPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than repeat the work.
    this.target = null;

    target.creatwork_finishtime = null;
    target.ll = null;
    target.tv_text = null;
    target.tv_student = null;
    target.tvExamName = null;
    target.tvNumber = null;
    target.exameDesc = null;

    // Each listener holds the activity, so detaching it and dropping the view releases that
    // reference.
    viewCreatwork.setOnClickListener(null);
    viewCreatwork = null;
    viewLinearFinishtime.setOnClickListener(null);
    viewLinearFinishtime = null;
    viewLinearStudentlist.setOnClickListener(null);
    viewLinearStudentlist = null;
    viewLlExamContent.setOnClickListener(null);
    viewLlExamContent = null;
    viewMakeSure.setOnClickListener(null);
    viewMakeSure = null;
    viewWorkReset.setOnClickListener(null);
    viewWorkReset = null;

    // The base binding clears its own views last.
    super.unbind();
  }
}
