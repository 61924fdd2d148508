/*
 * Connects SwitchRoleActivity's annotated fields and click methods to the views of its layout, and
 * lets go of them again. The constructor looks up each view by id with a type check and attaches
 * debouncing listeners that call onClickSwitch and onClickBack. unbind clears the fields and
 * listeners and can succeed only once.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class SwitchRoleActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SwitchRoleActivity target;

    private View mButtonSwitchView;
    private View mBackIconView;

    @UiThread
    public SwitchRoleActivity_ViewBinding(SwitchRoleActivity target) {
        // Without an explicit root, views are looked up from the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SwitchRoleActivity_ViewBinding(final SwitchRoleActivity target, View source) {
        super(target, source);
        this.target = target;
        // A missing view or one of the wrong type makes the lookup fail, and the quoted text names
        // the field in that error.
        target.mImageViewSwitchBg = Utils.findRequiredViewAsType(source, R.id.img_switch_bg, "field 'mImageViewSwitchBg'", ImageView.class);
        target.mImageViewUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head_portrait, "field 'mImageViewUserHead'", ImageView.class);
        // The button is looked up once and used both for the field and for the click listener.
        View module = Utils.findRequiredView(source, R.id.btn_switch_identity, "field 'mButtonSwitch' and method 'onClickSwitch'");
        target.mButtonSwitch = Utils.castView(module, R.id.btn_switch_identity, "field 'mButtonSwitch'", Button.class);
        mButtonSwitchView = module;
        // The debouncing listener ignores a click that closely follows another, so a quick double
        // tap is less likely to send two switch requests.
        mButtonSwitchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSwitch();
            }
        });
        target.mTextViewExplain = Utils.findRequiredViewAsType(source, R.id.tv_switch_explain, "field 'mTextViewExplain'", TextView.class);
        // The back icon has no field of its own; its view is kept only so unbind can remove the
        // listener.
        module = Utils.findRequiredView(source, R.id.img_back_icon, "method 'onClickBack'");
        mBackIconView = module;
        mBackIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickBack();
            }
        });
    }

    @Override
    public void unbind() {
        SwitchRoleActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mImageViewSwitchBg = null;
        target.mImageViewUserHead = null;
        target.mButtonSwitch = null;
        target.mTextViewExplain = null;
        mButtonSwitchView.setOnClickListener(null);
        mButtonSwitchView = null;
        mBackIconView.setOnClickListener(null);
        mBackIconView = null;
        // The base class bindings are released last, after this class's own.
        super.unbind();
    }
}
