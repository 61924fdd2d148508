package me.mirotix.talk.android.phone.mvp.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The LinearLayoutManager of lists set in a scrolling page; a wrap_content list takes the size
 * of all its items through the manager's own auto-measuring.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
