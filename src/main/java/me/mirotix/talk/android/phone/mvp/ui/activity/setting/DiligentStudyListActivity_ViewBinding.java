/*
 * Connects DiligentStudyListActivity's view fields to views found under a root view and routes
 * clicks on the back and title controls to onViewClicked. The constructor fills every field and
 * listener after the base binding has run; unbind reverses this, clearing the activity's fields,
 * detaching both listeners and then releasing the base binding. A binding instance can be unbound
 * only once.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;
import me.mirotix.talk.android.phone.mvp.ui.view.CircleImageView;
import me.mirotix.talk.android.phone.mvp.ui.view.RoundAngleImageView;

public class DiligentStudyListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private DiligentStudyListActivity target;

  /**
   * Kept so unbind can remove the click listener from the back control.
   */
  private View view2131297153;

  /**
   * Kept for the same reason for the title control.
   */
  private View view2131297157;

  /**
   * Uses the window's decor view as the root, so every bound id must be somewhere in the
   * activity's window.
   */
  @UiThread
  public DiligentStudyListActivity_ViewBinding(DiligentStudyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiligentStudyListActivity_ViewBinding(final DiligentStudyListActivity target, View source) {
    // The base binding runs first here, and unbind releases it last.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view has another type, so a
    // layout that drops one of these ids fails at bind time.
    target.tvTitleDiligentstudylist = Utils.findRequiredViewAsType(source, R.id.tv_title_diligentstudylist, "field 'tvTitleDiligentstudylist'", TextView.class);
    target.ivRankFirstDiligentstudylist = Utils.findRequiredViewAsType(source, R.id.iv_rank_first_diligentstudylist, "field 'ivRankFirstDiligentstudylist'", RoundAngleImageView.class);
    target.tvRankFirstNameDiligentstudylist = Utils.findRequiredViewAsType(source, R.id.tv_rank_first_name_diligentstudylist, "field 'tvRankFirstNameDiligentstudylist'", TextView.class);
    target.tvFirstScoreDiligentstudylist = Utils.findRequiredViewAsType(source, R.id.tv_first_score_diligentstudylist, "field 'tvFirstScoreDiligentstudylist'", TextView.class);
    target.tvMyNumberDiligentstudylist = Utils.findRequiredViewAsType(source, R.id.tv_my_number_diligentstudylist, "field 'tvMyNumberDiligentstudylist'", TextView.class);
    target.ivMyRankUserimgDiligentstudylist = Utils.findRequiredViewAsType(source, R.id.iv_my_rank_userimg_diligentstudylist, "field 'ivMyRankUserimgDiligentstudylist'", CircleImageView.class);
    target.tvMyRankUsernameDiligentstudylist = Utils.findRequiredViewAsType(source, R.id.tv_my_rank_username_diligentstudylist, "field 'tvMyRankUsernameDiligentstudylist'", TextView.class);
    target.tvMyRankSchoolDiligentstudylist = Utils.findRequiredViewAsType(source, R.id.tv_my_rank_school_diligentstudylist, "field 'tvMyRankSchoolDiligentstudylist'", TextView.class);
    target.tvRankTimeDiligentstudylist = Utils.findRequiredViewAsType(source, R.id.tv_rank_time_diligentstudylist, "field 'tvRankTimeDiligentstudylist'", TextView.class);
    target.tvStudyNumDiligentstudylist = Utils.findRequiredViewAsType(source, R.id.tv_study_num_diligentstudylist, "field 'tvStudyNumDiligentstudylist'", TextView.class);
    target.recRankDiligentstudylist = Utils.findRequiredViewAsType(source, R.id.rec_rank_diligentstudylist, "field 'recRankDiligentstudylist'", RecyclerView.class);
    target.refresDiligentstudylist = Utils.findRequiredViewAsType(source, R.id.refres_diligentstudylist, "field 'refresDiligentstudylist'", SmartRefreshLayout.class);
    // The back control is bound only for clicks, not to a field; the view is kept in
    // view2131297153 for unbind.
    view = Utils.findRequiredView(source, R.id.text_left, "method 'onViewClicked'");
    view2131297153 = view;
    // The debouncing listener drops a click that follows the previous one too closely, so a fast
    // double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_title, "method 'onViewClicked'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiligentStudyListActivity target = this.target;
    // A second unbind throws here instead of dereferencing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleDiligentstudylist = null;
    target.ivRankFirstDiligentstudylist = null;
    target.tvRankFirstNameDiligentstudylist = null;
    target.tvFirstScoreDiligentstudylist = null;
    target.tvMyNumberDiligentstudylist = null;
    target.ivMyRankUserimgDiligentstudylist = null;
    target.tvMyRankUsernameDiligentstudylist = null;
    target.tvMyRankSchoolDiligentstudylist = null;
    target.tvRankTimeDiligentstudylist = null;
    target.tvStudyNumDiligentstudylist = null;
    target.recRankDiligentstudylist = null;
    target.refresDiligentstudylist = null;

    // Listeners are removed so the retained views no longer reach the activity through them.
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;

    super.unbind();
  }
}
