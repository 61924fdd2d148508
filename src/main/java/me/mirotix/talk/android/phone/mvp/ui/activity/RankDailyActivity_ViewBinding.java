/*
 * Wires RankDailyActivity's @BindView fields to views found by id under a root view, and sends
 * clicks on li_go_challenge to onClickLiGo. unbind reverses this and may run only once. A missing
 * id, or a view of the wrong class, makes the constructor throw.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;
import me.mirotix.talk.android.phone.mvp.ui.view.CircularImageView;
import me.mirotix.talk.android.phone.mvp.ui.view.RoundImageView;

public class RankDailyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RankDailyActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the listener after that field
   * is nulled.
   */
  private View liGoChallengeView;

  @UiThread
  public RankDailyActivity_ViewBinding(RankDailyActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankDailyActivity_ViewBinding(final RankDailyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ry_rank = Utils.findRequiredViewAsType(source, R.id.ry_rank, "field 'ry_rank'", RecyclerView.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircularImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.img_rank_first = Utils.findRequiredViewAsType(source, R.id.img_rank_first, "field 'img_rank_first'", RoundImageView.class);
    target.tv_rank_one_name = Utils.findRequiredViewAsType(source, R.id.tv_rank_one_name, "field 'tv_rank_one_name'", TextView.class);
    target.tv_my_rankings = Utils.findRequiredViewAsType(source, R.id.tv_my_rankings, "field 'tv_my_rankings'", TextView.class);
    target.tv_first_score = Utils.findRequiredViewAsType(source, R.id.tv_first_score, "field 'tv_first_score'", TextView.class);
    // One lookup serves both the li_go_challenge field and its click handler, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.li_go_challenge, "field 'li_go_challenge' and method 'onClickLiGo'");
    target.li_go_challenge = Utils.castView(view, R.id.li_go_challenge, "field 'li_go_challenge'", LinearLayout.class);
    liGoChallengeView = view;
    // Repeat taps in quick succession are dropped. onClickLiGo takes no argument, so the clicked
    // view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLiGo();
      }
    });
  }

  @Override
  public void unbind() {
    RankDailyActivity target = this.target;
    // target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ry_rank = null;
    target.civ_head = null;
    target.tv_user_name = null;
    target.img_rank_first = null;
    target.tv_rank_one_name = null;
    target.tv_my_rankings = null;
    target.tv_first_score = null;
    target.li_go_challenge = null;

    // Removing the listener ends the view's hold on the activity through the anonymous class.
    liGoChallengeView.setOnClickListener(null);
    liGoChallengeView = null;

    // Base state is cleared last.
    super.unbind();
  }
}
