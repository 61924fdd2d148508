/*
 * Converts dp to pixels and reports the screen width, both from the display metrics.
 */
package me.mirotix.talk.android.phone.utils;

import android.content.Context;

/**
 * Screen sizes and dp to pixel conversion.
 */
public class ScreenUtil {

    public static int dp2px(float dp, Context context) {
        // Adding 0.5 before truncating rounds, so 3 dp at density 1.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
