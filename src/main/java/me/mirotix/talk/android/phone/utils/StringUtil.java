package me.mirotix.talk.android.phone.utils;

/**
 * Null-safe text and numbers for display.
 */
public class StringUtil {
    /** Shortest and longest width, in dp, of a voice bar; it grows by STEP_DP a second. */
    private static final int MIN_DP = 60;
    private static final int MAX_DP = 200;
    private static final int STEP_DP = 10;

    /** The value as text; "" for null. */
    public static String getShowText(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** The value, or 0 for null. */
    public static int getIntegerNotnull(Integer value) {
        return value == null ? 0 : value;
    }

    /** Width in dp of a voice bar for a recording of the given seconds. */
    public static int timeToDp(int seconds) {
        return Math.min(MAX_DP, MIN_DP + Math.max(0, seconds) * STEP_DP);
    }
}
