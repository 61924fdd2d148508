package me.mirotix.talk.android.phone.utils;

import me.mirotix.talk.android.phone.R;

/**
 * Texts and images of a homework's result.
 */
public class WorkCatalogUtils {

    /** Seconds as "M分S秒" or "S秒"; "" for none (0, empty or not a number). */
    public static String getSpeendTimeStr(String seconds) {
        long total;
        try {
            total = Long.parseLong(seconds.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
        if (total <= 0) {
            return "";
        }
        return total < 60 ? total + "秒" : total / 60 + "分" + total % 60 + "秒";
    }

    /** The grade image for a score: A from 85, B from 55, else C. */
    public static int getScoreImage(int score) {
        if (score >= 85) {
            return R.mipmap.score_a;
        }
        return score >= 55 ? R.mipmap.score_b : R.mipmap.score_c;
    }

    /** The date of a homework, as the list shows it. */
    public static String reSetTime(String date) {
        return TimeUtil.getShortDate(date);
    }
}
