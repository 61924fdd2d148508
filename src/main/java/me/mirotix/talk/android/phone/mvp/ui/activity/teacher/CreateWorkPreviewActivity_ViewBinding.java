/*
 * Binds the views and click handlers of CreateWorkPreviewActivity with ButterKnife, and releases
 * them again. The constructor looks up each required view under the given root and writes it into
 * a field of the activity. It also attaches debounced click listeners, and every one of them
 * forwards to the activity's single onButtonClick(View). Views that only take clicks are held in
 * this binding's own fields, because the activity never stores them. unbind() reverses all of this
 * once: it clears the activity's fields, detaches each listener and then hands over to the base
 * binding.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;
import me.mirotix.talk.android.phone.mvp.ui.view.MyRecycleView;

public class CreateWorkPreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateWorkPreviewActivity target;

  /**
   * Views that carry a click listener are kept here so that unbind() can detach the listener. The
   * four plus/minus views are also stored on the target, but the other six are referenced only by
   * these fields.
   */
  private View repeadMinusView;
  private View repeadPlusView;
  private View readMinusView;
  private View readPlusView;
  private View creatworkView;
  private View workResetView;
  private View linearStudentlistView;
  private View linearFinishlevelView;
  private View layoutAdvancedSettingView;
  private View linearFinishtimeView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window. It must run after the content view is set, or the required lookups fail.
   */
  @UiThread
  public CreateWorkPreviewActivity_ViewBinding(CreateWorkPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateWorkPreviewActivity_ViewBinding(final CreateWorkPreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused scratch variable for views that need both a field assignment and a click listener
    // from a single lookup.
    View view;
    // Each required lookup throws IllegalStateException if the id is missing or has the wrong
    // type. The quoted field description only feeds that error message.
    target.creatwork_finishtime = Utils.findRequiredViewAsType(source, R.id.creatwork_finishtime, "field 'creatwork_finishtime'", TextView.class);
    target.layout_dropdown = Utils.findRequiredViewAsType(source, R.id.layout_dropdown, "field 'layout_dropdown'", LinearLayout.class);
    target.tv_student = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tv_student'", TextView.class);
    target.finishlevel = Utils.findRequiredViewAsType(source, R.id.finishlevel, "field 'finishlevel'", TextView.class);
    target.edit_description = Utils.findRequiredViewAsType(source, R.id.edit_description, "field 'edit_description'", EditText.class);
    target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecycleView.class);
    target.tv_gendu = Utils.findRequiredViewAsType(source, R.id.tv_gendu, "field 'tv_gendu'", TextView.class);
    target.tv_langdu = Utils.findRequiredViewAsType(source, R.id.tv_langdu, "field 'tv_langdu'", TextView.class);
    target.tv_beisong = Utils.findRequiredViewAsType(source, R.id.tv_beisong, "field 'tv_beisong'", TextView.class);
    // One lookup serves both the field and the listener. That is why the description names both
    // uses, and a failure reports both.
    view = Utils.findRequiredView(source, R.id.repead_minus, "field 'repead_minus' and method 'onButtonClick'");
    target.repead_minus = Utils.castView(view, R.id.repead_minus, "field 'repead_minus'", ImageView.class);
    repeadMinusView = view;
    // DebouncingOnClickListener drops a tap that arrives while a previous click is still pending.
    // Because every click view here goes to the same onButtonClick, the activity has to tell them
    // apart by p0's id.
    repeadMinusView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repead_plus, "field 'repead_plus' and method 'onButtonClick'");
    target.repead_plus = Utils.castView(view, R.id.repead_plus, "field 'repead_plus'", ImageView.class);
    repeadPlusView = view;
    repeadPlusView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_minus, "field 'read_minus' and method 'onButtonClick'");
    target.read_minus = Utils.castView(view, R.id.read_minus, "field 'read_minus'", ImageView.class);
    readMinusView = view;
    readMinusView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_plus, "field 'read_plus' and method 'onButtonClick'");
    target.read_plus = Utils.castView(view, R.id.read_plus, "field 'read_plus'", ImageView.class);
    readPlusView = view;
    readPlusView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    // The field names and ids are crossed over here (tv_read is bound from read_tv, tv_repead from
    // repead_tv), so renaming either side must keep the pair in step.
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.read_tv, "field 'tv_read'", TextView.class);
    target.tv_repead = Utils.findRequiredViewAsType(source, R.id.repead_tv, "field 'tv_repead'", TextView.class);
    target.checkbox_recite = Utils.findRequiredViewAsType(source, R.id.checkbox_recite, "field 'checkbox_recite'", CheckBox.class);
    target.checkbox_repead = Utils.findRequiredViewAsType(source, R.id.checkbox_repead, "field 'checkbox_repead'", CheckBox.class);
    target.checkbox_read = Utils.findRequiredViewAsType(source, R.id.checkbox_read, "field 'checkbox_read'", CheckBox.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.mylistview_homeworklist = Utils.findRequiredViewAsType(source, R.id.mylistview_homeworklist, "field 'mylistview_homeworklist'", ListView.class);
    // From here on the views are bound only for clicks. Nothing is assigned on the target, and
    // this binding's field is the only reference to each view.
    creatworkView = Utils.findRequiredView(source, R.id.creatwork, "method 'onButtonClick'");
    creatworkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    workResetView = Utils.findRequiredView(source, R.id.work_reset, "method 'onButtonClick'");
    workResetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    linearStudentlistView = Utils.findRequiredView(source, R.id.linear_studentlist, "method 'onButtonClick'");
    linearStudentlistView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    linearFinishlevelView = Utils.findRequiredView(source, R.id.linear_finishlevel, "method 'onButtonClick'");
    linearFinishlevelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    layoutAdvancedSettingView = Utils.findRequiredView(source, R.id.layout_advanced_setting, "method 'onButtonClick'");
    layoutAdvancedSettingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    linearFinishtimeView = Utils.findRequiredView(source, R.id.linear_finishtime, "method 'onButtonClick'");
    linearFinishtimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a second unbind() throw instead of running the teardown
    // twice on nulled fields.
    CreateWorkPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means any later access fails fast rather than touching
    // views from a destroyed layout.
    target.creatwork_finishtime = null;
    target.layout_dropdown = null;
    target.tv_student = null;
    target.finishlevel = null;
    target.edit_description = null;
    target.text_num = null;
    target.recyclerView = null;
    target.tv_gendu = null;
    target.tv_langdu = null;
    target.tv_beisong = null;
    target.repead_minus = null;
    target.repead_plus = null;
    target.read_minus = null;
    target.read_plus = null;
    target.tv_read = null;
    target.tv_repead = null;
    target.checkbox_recite = null;
    target.checkbox_repead = null;
    target.checkbox_read = null;
    target.tvNumber = null;
    target.mylistview_homeworklist = null;

    // Each listener closes over target, so detaching it lets the activity be collected even if the
    // view outlives it. The view field is then dropped as well.
    repeadMinusView.setOnClickListener(null);
    repeadMinusView = null;
    repeadPlusView.setOnClickListener(null);
    repeadPlusView = null;
    readMinusView.setOnClickListener(null);
    readMinusView = null;
    readPlusView.setOnClickListener(null);
    readPlusView = null;
    creatworkView.setOnClickListener(null);
    creatworkView = null;
    workResetView.setOnClickListener(null);
    workResetView = null;
    linearStudentlistView.setOnClickListener(null);
    linearStudentlistView = null;
    linearFinishlevelView.setOnClickListener(null);
    linearFinishlevelView = null;
    layoutAdvancedSettingView.setOnClickListener(null);
    layoutAdvancedSettingView = null;
    linearFinishtimeView.setOnClickListener(null);
    linearFinishtimeView = null;

    // The base binding is released last, after every field this class owns has been cleared.
    super.unbind();
  }
}
