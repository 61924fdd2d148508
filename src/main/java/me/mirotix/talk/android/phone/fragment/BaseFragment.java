/*
 * Fragment base that gives subclasses a single progress dialog and empty callback hooks
 * (successFromMid, failedFrom, onSuccess, onFailed) to override.
 */
package me.mirotix.talk.android.phone.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.DFHT.base.engine.BaseActivityIF;

import me.mirotix.talk.android.phone.utils.base.MyProgressDialog;

/**
 * Base of the older home tabs (made by HomeFragmentFactory): each inflates and binds its own
 * view; it hands itself to its Middles, whose results come back through onSuccess/onFailed.
 */
public class BaseFragment extends Fragment implements BaseActivityIF {
    private MyProgressDialog progressDialog;

    public void initView(View view) {
    }

    public void showMyprogressDialog() {
        // No dialog is shown once the fragment is detached or its activity is finishing, since the
        // dialog needs a live activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Any dialog already open is dismissed first, so repeated calls leave only one on screen.
        hideMyprogressDialog();
        progressDialog = MyProgressDialog.createProgressDialog(getActivity(), "");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void hideMyprogressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Clearing the field makes a second hide call a no-op.
            progressDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is closed before the view goes, so it does not outlive the fragment's view.
        hideMyprogressDialog();
        super.onDestroyView();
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
