/*
 * Connects MyselfPullulateActivity's view fields to the views in its layout, and releases them
 * again. The constructor runs the base binding first, then looks up each view id under the source
 * view and assigns it to the matching field. When only the activity is given, the source view is
 * the window's decor view. unbind clears the same fields and then hands off to the base class, and
 * it may run only once per binding.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;
import me.mirotix.talk.android.phone.mvp.ui.view.mygraph.My_Graph;

public class MyselfPullulateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyselfPullulateActivity target;

  @UiThread
  public MyselfPullulateActivity_ViewBinding(MyselfPullulateActivity target) {
    // The decor view is the search root here, so the activity's layout must already be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyselfPullulateActivity_ViewBinding(MyselfPullulateActivity target, View source) {
    // The base class binds its own fields first, so they are ready before this class fills the
    // subclass fields.
    super(target, source);

    this.target = target;

    // ButterKnife's required lookup throws, naming the field, if the id is absent under source or
    // the view is not of the given type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.graph = Utils.findRequiredViewAsType(source, R.id.graph, "field 'graph'", My_Graph.class);
    target.tv_work_count = Utils.findRequiredViewAsType(source, R.id.tv_work_count, "field 'tv_work_count'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_score_count = Utils.findRequiredViewAsType(source, R.id.tv_score_count, "field 'tv_score_count'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_time_count = Utils.findRequiredViewAsType(source, R.id.tv_time_count, "field 'tv_time_count'", TextView.class);
    target.tv_time_slot = Utils.findRequiredViewAsType(source, R.id.tv_time_slot, "field 'tv_time_slot'", TextView.class);
    target.lv_sentence = Utils.findRequiredViewAsType(source, R.id.lv_sentence, "field 'lv_sentence'", ListView.class);
    target.notify_info = Utils.findRequiredViewAsType(source, R.id.notify_info, "field 'notify_info'", TextView.class);
    target.tv_work = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tv_work'", TextView.class);
  }

  @Override
  public void unbind() {
    MyselfPullulateActivity target = this.target;
    // target is set to null on the first unbind, so a second call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.graph = null;
    target.tv_work_count = null;
    target.tv_score = null;
    target.tv_score_count = null;
    target.tv_time = null;
    target.tv_time_count = null;
    target.tv_time_slot = null;
    target.lv_sentence = null;
    target.notify_info = null;
    target.tv_work = null;

    // Base-class fields are released only after this class has cleared its own fields.
    super.unbind();
  }
}
