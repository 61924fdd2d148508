/*
 * Connects CreateWorkSelectStudent2Activity's fields and click handlers to the views of its
 * window, and takes them apart again. The constructor looks up each view by id and keeps the
 * clickable ones in fields so that unbind can detach their listeners. Taps on text_right go to
 * onClickRight; selectnone, selectall and ll_selectclass go to the shared onClick, which tells
 * them apart by the view passed in. unbind clears the target's fields, removes the listeners and
 * runs the base unbind last.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;
import me.mirotix.talk.android.phone.mvp.ui.view.classstudent.SideBar;

/**
 * Binds the student picker across classes; like the one-class picker, plus the class switch
 * (ll_selectclass) and its arrow.
 */
public class CreateWorkSelectStudent2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateWorkSelectStudent2Activity target;
  private View viewTextRight;
  private View viewSelectnone;
  private View viewSelectall;
  private View viewLlSelectclass;

  @UiThread
  public CreateWorkSelectStudent2Activity_ViewBinding(CreateWorkSelectStudent2Activity target) {
    // Binds against the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateWorkSelectStudent2Activity_ViewBinding(final CreateWorkSelectStudent2Activity target, View source) {
    // The base binding runs first, before this class sets its own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // its message. The same view is then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.text_right, "field 'mTextViewTitleRight' and method 'onClickRight'");
    target.mTextViewTitleRight = Utils.castView(view, R.id.text_right, "field 'mTextViewTitleRight'", TextView.class);
    viewTextRight = view;
    // DebouncingOnClickListener drops a tap arriving right after another, so a quick double tap
    // confirms only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.select_student_recycler, "field 'listView'", ListView.class);
    target.slide_listview = Utils.findRequiredViewAsType(source, R.id.slidebar, "field 'slide_listview'", SideBar.class);
    target.select_student_class = Utils.findRequiredViewAsType(source, R.id.select_student_class, "field 'select_student_class'", TextView.class);
    // This arrow field and the ll_selectclass handler are what this binding adds over the
    // one-class picker.
    target.image_xiaolaico = Utils.findRequiredViewAsType(source, R.id.image_xiaolaico, "field 'image_xiaolaico'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.selectnone, "method 'onClick'");
    viewSelectnone = view;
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
    view = Utils.findRequiredView(source, R.id.ll_selectclass, "method 'onClick'");
    viewLlSelectclass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateWorkSelectStudent2Activity target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitleRight = null;
    target.listView = null;
    target.slide_listview = null;
    target.select_student_class = null;
    target.image_xiaolaico = null;

    // Listeners are detached so the views keep no reference to the activity after unbinding.
    viewTextRight.setOnClickListener(null);
    viewTextRight = null;
    viewSelectnone.setOnClickListener(null);
    viewSelectnone = null;
    viewSelectall.setOnClickListener(null);
    viewSelectall = null;
    viewLlSelectclass.setOnClickListener(null);
    viewLlSelectclass = null;

    super.unbind();
  }
}
