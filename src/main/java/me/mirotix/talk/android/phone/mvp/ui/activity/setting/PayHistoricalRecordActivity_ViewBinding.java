/*
 * Finds PayHistoricalRecordActivity's three @BindView views by id in its layout, after the base
 * class binds its own, and clears them in unbind. A missing id or a wrong view type fails at bind
 * time through findRequiredViewAsType.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class PayHistoricalRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayHistoricalRecordActivity target;

  @UiThread
  public PayHistoricalRecordActivity_ViewBinding(PayHistoricalRecordActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayHistoricalRecordActivity_ViewBinding(PayHistoricalRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recPayhistoricalrecord = Utils.findRequiredViewAsType(source, R.id.rec_payhistoricalrecord, "field 'recPayhistoricalrecord'", RecyclerView.class);
    target.refresFrashPay = Utils.findRequiredViewAsType(source, R.id.refres_frash_pay, "field 'refresFrashPay'", SmartRefreshLayout.class);
    target.activityPayRecord = Utils.findRequiredViewAsType(source, R.id.activity_pay_record, "field 'activityPayRecord'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayHistoricalRecordActivity target = this.target;
    // A repeat unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recPayhistoricalrecord = null;
    target.refresFrashPay = null;
    target.activityPayRecord = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
