/*
 * Binds CompetitionPayActivity's two payment radio buttons and three text views, and routes clicks
 * on two payment rows and the confirm view to the activity's single onClick. The three clickable
 * views are held here only so that unbind can detach their listeners before it clears the
 * activity's fields. The binding is usable for one bind and one unbind.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class CompetitionPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompetitionPayActivity target;

  /**
   * The clickable views are not fields of the activity, so their references live here.
   */
  private View rlPayAliView;

  private View liConfirmPayView;

  private View rlPayWxView;

  @UiThread
  public CompetitionPayActivity_ViewBinding(CompetitionPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitionPayActivity_ViewBinding(final CompetitionPayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if its id is missing or its view has the wrong type, so the layout must
    // contain all five views.
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
    target.rbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbAli'", RadioButton.class);
    target.tvRmbNumber = Utils.findRequiredViewAsType(source, R.id.tv_rmb_number, "field 'tvRmbNumber'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    // All three listeners call the same onClick with the clicked view, so the activity has to tell
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.rl_pay_ali, "method 'onClick'");
    rlPayAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_confirm_pay, "method 'onClick'");
    liConfirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_wx, "method 'onClick'");
    rlPayWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompetitionPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbWx = null;
    target.rbAli = null;
    target.tvRmbNumber = null;
    target.tvExplain = null;
    target.tvIntroduce = null;

    // Removing each listener drops its reference to the activity before the view reference is
    // released.
    rlPayAliView.setOnClickListener(null);
    rlPayAliView = null;
    liConfirmPayView.setOnClickListener(null);
    liConfirmPayView = null;
    rlPayWxView.setOnClickListener(null);
    rlPayWxView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
