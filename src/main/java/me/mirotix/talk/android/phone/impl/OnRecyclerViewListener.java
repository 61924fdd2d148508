/*
 * Callbacks for a touch event carrying an action code and a uid, and for dismissing a popup.
 */
package me.mirotix.talk.android.phone.impl;

import android.view.MotionEvent;
import android.view.View;

public interface OnRecyclerViewListener {
    boolean onTouch(View view, MotionEvent motionEvent, int action, String uid);
    void dismissPopupWindow();
}
