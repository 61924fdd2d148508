/*
 * Wires CreateWorkSelectStudentActivity's fields and taps to its views and undoes the wiring in
 * unbind. The constructor finds each view by id and keeps the clickable ones so that unbind can
 * detach their listeners. Taps reach the activity through onClickRight and the shared onClick,
 * which receives the tapped view. unbind nulls the fields, removes the listeners and calls the
 * base unbind last.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;
import me.mirotix.talk.android.phone.mvp.ui.view.classstudent.SideBar;

/**
 * Binds the student picker of one class: the title's right text confirms (onClickRight), the
 * select-all and select-none texts go to onClick.
 */
public class CreateWorkSelectStudentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateWorkSelectStudentActivity target;
  private View viewTextRight;
  private View viewSelectnone;
  private View viewSelectall;

  @UiThread
  public CreateWorkSelectStudentActivity_ViewBinding(CreateWorkSelectStudentActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateWorkSelectStudentActivity_ViewBinding(final CreateWorkSelectStudentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_right, "field 'mTextViewTitleRight' and method 'onClickRight'");
    target.mTextViewTitleRight = Utils.castView(view, R.id.text_right, "field 'mTextViewTitleRight'", TextView.class);
    viewTextRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
    // findRequiredViewAsType both finds and casts, so a missing id or a view of another type
    // throws when the screen is bound.
    target.listView = Utils.findRequiredViewAsType(source, R.id.select_student_recycler, "field 'listView'", ListView.class);
    target.slide_listview = Utils.findRequiredViewAsType(source, R.id.slidebar, "field 'slide_listview'", SideBar.class);
    target.select_student_class = Utils.findRequiredViewAsType(source, R.id.select_student_class, "field 'select_student_class'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectnone, "method 'onClick'");
    viewSelectnone = view;
    // Both texts share onClick and pass the tapped view, so the activity must switch on its id.
    // Debouncing drops a tap that arrives right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectall, "method 'onClick'");
    viewSelectall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateWorkSelectStudentActivity target = this.target;
    // Unbinding twice throws because target is cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitleRight = null;
    target.listView = null;
    target.slide_listview = null;
    target.select_student_class = null;

    viewTextRight.setOnClickListener(null);
    viewTextRight = null;
    viewSelectnone.setOnClickListener(null);
    viewSelectnone = null;
    viewSelectall.setOnClickListener(null);
    viewSelectall = null;

    super.unbind();
  }
}
