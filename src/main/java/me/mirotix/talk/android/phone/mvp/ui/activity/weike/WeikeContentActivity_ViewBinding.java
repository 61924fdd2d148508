/*
 * Binds WeikeContentActivity's views by id into its fields after the base binding runs, and routes
 * clicks on the hot button and the back image to onViewClicked through DebouncingOnClickListener.
 * unbind reverses this: it clears the fields, detaches both listeners and then calls the base
 * unbind.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.weike;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class WeikeContentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private WeikeContentActivity target;

  /**
   * These two views are kept only so unbind can remove their click listeners.
   */
  private View btnWeikecontentHotView;
  private View imageBackView;

  @UiThread
  public WeikeContentActivity_ViewBinding(WeikeContentActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeikeContentActivity_ViewBinding(final WeikeContentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_weikecontent_hot, "field 'mBtnWeikecontentHot' and method 'onViewClicked'");
    target.mBtnWeikecontentHot = Utils.castView(view, R.id.btn_weikecontent_hot, "field 'mBtnWeikecontentHot'", LinearLayout.class);
    btnWeikecontentHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRcvWeikecontent = Utils.findRequiredViewAsType(source, R.id.rcv_weikecontent, "field 'mRcvWeikecontent'", RecyclerView.class);
    target.mRefresWeikecontent = Utils.findRequiredViewAsType(source, R.id.refres_weikecontent, "field 'mRefresWeikecontent'", SmartRefreshLayout.class);
    target.mlayoutNoneWeikecontent = Utils.findRequiredViewAsType(source, R.id.layout_none_weikecontent, "field 'mlayoutNoneWeikecontent'", LinearLayout.class);
    target.mIvWeikecontentHot = Utils.findRequiredViewAsType(source, R.id.iv_weikecontent_hot, "field 'mIvWeikecontentHot'", ImageView.class);
    // The back image is looked up for its click handler only; it gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeikeContentActivity target = this.target;
    // A second unbind call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnWeikecontentHot = null;
    target.mRcvWeikecontent = null;
    target.mRefresWeikecontent = null;
    target.mlayoutNoneWeikecontent = null;
    target.mIvWeikecontentHot = null;

    // Removing the listeners stops the views from holding references to the activity.
    btnWeikecontentHotView.setOnClickListener(null);
    btnWeikecontentHotView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;

    super.unbind();
  }
}
