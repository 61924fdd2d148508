package me.mirotix.talk.android.phone.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Sideways slide animations for a side panel: in moving left, out moving right.
 */
public class AnimationUtil {

    /** Shows a panel by sliding it leftwards from one width to the right into its place. */
    public static TranslateAnimation getXLeftShowTranslateAnimation(long duration) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(duration);
        return animation;
    }

    /** Hides a panel by sliding it one width to the right. */
    public static TranslateAnimation getXRightHideTranslateAnimation(long duration) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(duration);
        return animation;
    }
}
