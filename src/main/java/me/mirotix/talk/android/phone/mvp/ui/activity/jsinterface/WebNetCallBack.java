/*
 * Receives a raw page command JSON that should be sent as a post.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.jsinterface;

public interface WebNetCallBack {

    void sendPostUrl(String cmd);
}
