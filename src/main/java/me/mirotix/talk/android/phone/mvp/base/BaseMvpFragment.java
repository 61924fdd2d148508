/*
 * Gives each subclass a presenter that lives from attach to detach, not just for the view's life,
 * and holds at most one progress dialog. The presenter's start runs inside onAttach, before
 * onCreateView, so the fragment's views are not yet inflated or bound at that point.
 */
package me.mirotix.talk.android.phone.mvp.base;

import android.content.Context;
import android.widget.Toast;

import me.mirotix.talk.android.phone.utils.base.MyProgressDialog;

/**
 * A BaseFragment with a presenter, made, attached and started when the fragment is attached and
 * detached with it; it also shows the progress dialog and toasts an MVP view offers.
 */
public abstract class BaseMvpFragment<P extends IBasePresenter> extends BaseFragment {
    protected P mPresenter;
    private MyProgressDialog mProgressDialog;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // createPresenter may return null; then nothing is attached or started, and onDetach skips
        // the detach.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
            mPresenter.start();
        }
    }

    @Override
    public void onDetach() {
        // The dialog is dismissed before the presenter is released, so no dialog outlives the
        // fragment.
        hideMyprogressDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDetach();
    }

    public void showMyprogressDialog() {
        // With no Activity, or one that is finishing, there is no window to show a dialog in, so
        // the call does nothing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Dropping any earlier dialog first keeps at most one in mProgressDialog.
        hideMyprogressDialog();
        mProgressDialog = MyProgressDialog.createProgressDialog(getActivity(), "");
        // The back key can dismiss it, but a touch outside cannot.
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    public void hideMyprogressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // The reference is cleared even when the dialog was no longer showing, so the next
            // show starts fresh.
            mProgressDialog = null;
        }
    }

    public void showToast(String msg) {
        // mContext is set in onAttach, so a toast requested before attach is skipped.
        if (mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
