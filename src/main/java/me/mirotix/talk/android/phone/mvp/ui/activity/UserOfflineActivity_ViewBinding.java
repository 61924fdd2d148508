/*
 * Binds the offline screen's two text views from a root view onto the activity's fields, after the
 * base binding has run. The one-argument constructor uses the window's decor view as that root.
 * unbind clears both fields and then the base bindings, and may be called only once.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class UserOfflineActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UserOfflineActivity target;

    @UiThread
    public UserOfflineActivity_ViewBinding(UserOfflineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserOfflineActivity_ViewBinding(UserOfflineActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvReLoggedIn = Utils.findRequiredViewAsType(source, R.id.tv_re_logged_in, "field 'tvReLoggedIn'", TextView.class);
        target.tvInlinePassword = Utils.findRequiredViewAsType(source, R.id.tv_inline_password, "field 'tvInlinePassword'", TextView.class);
    }

    @Override
    public void unbind() {
        UserOfflineActivity target = this.target;
        // A second unbind finds target already null and fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReLoggedIn = null;
        target.tvInlinePassword = null;

        super.unbind();
    }
}
