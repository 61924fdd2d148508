/*
 * Looks up WeikePlayActivity's root layout, pager, tab bar and video player by id into its fields
 * after the base binding runs. No click handlers are bound here. unbind clears the four fields and
 * then calls the base unbind.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.weike;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixdarix.videoplay.video.YVideoPlayer;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class WeikePlayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null.
   */
  private WeikePlayActivity target;

  @UiThread
  public WeikePlayActivity_ViewBinding(WeikePlayActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeikePlayActivity_ViewBinding(WeikePlayActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.activityWeikePlayAcvity = Utils.findRequiredViewAsType(source, R.id.activity_weike_play_acvity, "field 'activityWeikePlayAcvity'", LinearLayout.class);
    target.vpInfoWeikeplay = Utils.findRequiredViewAsType(source, R.id.vp_info_weikeplay, "field 'vpInfoWeikeplay'", ViewPager.class);
    target.tablayoutInfoWeikeplay = Utils.findRequiredViewAsType(source, R.id.tablayout_info_weikeplay, "field 'tablayoutInfoWeikeplay'", SlidingTabLayout.class);
    target.videoWeikeplay = Utils.findRequiredViewAsType(source, R.id.video_weikeplay, "field 'videoWeikeplay'", YVideoPlayer.class);
  }

  @Override
  public void unbind() {
    WeikePlayActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityWeikePlayAcvity = null;
    target.vpInfoWeikeplay = null;
    target.tablayoutInfoWeikeplay = null;
    target.videoWeikeplay = null;

    super.unbind();
  }
}
