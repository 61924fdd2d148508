/*
 * Single-method callback that receives a URL string on upload success.
 */
package me.mirotix.talk.android.phone.mvp.contract;

public interface UpLoadCallBack {
    void onSuccessUpload(String url);
}
