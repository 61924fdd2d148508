/*
 * Looks up the ranking screen's views by id, assigns them to the activity's fields, and sends
 * clicks on the goback view to the activity's goback method. unbind reverses this and may run only
 * once. If an id is missing from the root, or its view is of the wrong class, the constructor
 * throws.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;
import me.mirotix.talk.android.phone.mvp.ui.view.CircleImageView;

public class RankActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RankActivity target;

  /**
   * goback has no field on the activity, so this reference is the only way unbind can detach its
   * listener.
   */
  private View gobackView;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // textinfo must be a RadioGroup; any other widget under that id fails the cast here.
    target.textinfo = Utils.findRequiredViewAsType(source, R.id.textinfo, "field 'textinfo'", RadioGroup.class);
    target.tv_excellent = Utils.findRequiredViewAsType(source, R.id.tv_excellent, "field 'tv_excellent'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.up_score = Utils.findRequiredViewAsType(source, R.id.up_score, "field 'up_score'", TextView.class);
    target.lv_sort = Utils.findRequiredViewAsType(source, R.id.lv_sort, "field 'lv_sort'", ListView.class);
    target.tv_up = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tv_up'", TextView.class);
    target.rank_title_tv = Utils.findRequiredViewAsType(source, R.id.rank_title_tv, "field 'rank_title_tv'", TextView.class);
    // Only a click handler is bound for goback, so the plain lookup skips the cast.
    view = Utils.findRequiredView(source, R.id.goback, "method 'goback'");
    gobackView = view;
    // Clicks arriving in quick succession are dropped, and the clicked view is handed to goback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RankActivity target = this.target;
    // target is nulled on the first call, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textinfo = null;
    target.tv_excellent = null;
    target.image = null;
    target.name = null;
    target.rank = null;
    target.score = null;
    target.up_score = null;
    target.lv_sort = null;
    target.tv_up = null;
    target.rank_title_tv = null;

    // Detaching the listener stops the view from keeping the activity reachable after unbind.
    gobackView.setOnClickListener(null);
    gobackView = null;

    // Base state is cleared after this class's own fields.
    super.unbind();
  }
}
