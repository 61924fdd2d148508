package me.mirotix.talk.android.phone.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round avatar of the rank screens' first place.
 */
public class RoundImageView extends CircleImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
