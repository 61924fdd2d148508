package me.mirotix.talk.android.phone.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The score badge of a homework sentence: a new score turns the badge over once and shows the
 * score on its face.
 */
public class ReversalView extends TextView {
    private int score = -1;

    public ReversalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setScore(int score) {
        setText(String.valueOf(score));
        if (this.score != score) {
            this.score = score;
            setRotationY(0);
            animate().rotationY(360).setDuration(400).start();
        }
    }
}
