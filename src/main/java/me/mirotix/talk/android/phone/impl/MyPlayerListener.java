/*
 * Player callbacks; each state event gets the previous status, and onUpDate gets position and seek
 * values.
 */
package me.mirotix.talk.android.phone.impl;

public interface MyPlayerListener {
    void onStart(int lastStatus);

    void onPause(int lastStatus);

    void onStop(int lastStatus);

    void onCompletion(int lastStatus, int isOnly);

    void onError(int lastStatus);

    void onUpDate(int position, int seek);

}
