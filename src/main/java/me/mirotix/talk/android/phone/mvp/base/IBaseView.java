package me.mirotix.talk.android.phone.mvp.base;

import android.content.Context;

/**
 * What every MVP view offers its presenter.
 */
public interface IBaseView {
    void showMyprogressDialog();

    void hideMyprogressDialog();

    void showToast(String msg);

    Context getContext();
}
