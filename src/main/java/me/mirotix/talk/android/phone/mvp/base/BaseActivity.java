package me.mirotix.talk.android.phone.mvp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.mirotix.talk.android.phone.utils.SystemApplation;
import me.mirotix.talk.android.phone.utils.base.MyProgressDialog;

/**
 * Base of the app's screens: theme, layout, view binding (the shared title bar included), then
 * initView; a progress dialog and toasts; each screen is tracked for the app-wide exit.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected TextView mTextViewTitle;
    protected ImageView mImageViewBack;
    protected TextView mTextViewTitleRight;
    protected TextView mTextViewTitleLeft;
    protected View mLayoutTitle;
    private Unbinder mUnbinder;
    private MyProgressDialog mProgressDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    /** A theme to set before the content, or 0 for the manifest's. */
    protected int getMyTheme() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getMyTheme() != 0) {
            setTheme(getMyTheme());
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        SystemApplation.getInstance().addActivity(this);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        onViewBound();
        initView();
    }

    /** Runs between binding and initView; BaseMvpActivity attaches and starts its presenter here. */
    void onViewBound() {
    }

    @Override
    protected void onDestroy() {
        hideMyprogressDialog();
        SystemApplation.getInstance().removeActivity(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    public void setTitleText(String title) {
        if (mTextViewTitle != null) {
            mTextViewTitle.setText(title);
        }
    }

    /** The title bar's back image: leaves the screen. */
    public void OnClickTitleImageBack(View v) {
        finish();
    }

    public void showMyprogressDialog() {
        showMyprogressDialog("");
    }

    public void showMyprogressDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        hideMyprogressDialog();
        mProgressDialog = MyProgressDialog.createProgressDialog(this, msg);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    public void hideMyprogressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public Context getContext() {
        return this;
    }
}
