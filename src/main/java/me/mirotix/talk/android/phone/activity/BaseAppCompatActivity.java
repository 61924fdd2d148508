/*
 * Base for older screens. onCreate records the context, registers the screen with SystemApplation,
 * inflates and binds the layout when getLayoutId is nonzero, then calls toStart; onDestroy undoes
 * these steps in reverse. It also manages at most one progress dialog, and gives empty defaults
 * for the BaseActivityIF callbacks so screens override only those they use.
 */
package me.mirotix.talk.android.phone.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.DFHT.base.engine.BaseActivityIF;

import me.mirotix.talk.android.phone.utils.SystemApplation;
import me.mirotix.talk.android.phone.utils.base.MyProgressDialog;

/**
 * Base of the older screens: sets getLayoutId (none for 0), binds it in Butter Knife 7 style,
 * then toStart. Screens hand themselves to their Middles, whose results come back through
 * onSuccess/onFailed; each screen is tracked for the app-wide exit.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity implements BaseActivityIF {
    protected Context context;
    private MyProgressDialog progressDialog;

    protected abstract int getLayoutId();

    protected abstract void toStart();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        SystemApplation.getInstance().addActivity(this);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
        // Runs after binding so subclasses can use their bound views.
        toStart();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the screen goes away so no dialog window outlives it.
        hideMyprogressDialog();
        SystemApplation.getInstance().removeActivity(this);
        // Unbinds only when onCreate bound, keeping the two steps matched.
        if (getLayoutId() != 0) {
            ButterKnife.unbind(this);
        }
        super.onDestroy();
    }

    public void showMyprogressDialog() {
        // A finishing screen gets no dialog, so the call does nothing.
        if (isFinishing()) {
            return;
        }
        // Replaces any dialog already showing rather than stacking a second one.
        hideMyprogressDialog();
        progressDialog = MyProgressDialog.createProgressDialog(this, "");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void hideMyprogressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    @Override
    public void successFromMid(Object... obj) {
    }

    @Override
    public void failedFrom(Object... obj) {
    }

    @Override
    public void onSuccess(Object result, int requestCode) {
    }

    @Override
    public void onFailed(int requestCode) {
    }
}
