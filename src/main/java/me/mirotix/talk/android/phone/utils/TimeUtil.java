package me.mirotix.talk.android.phone.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them: "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or epoch seconds.
 */
public class TimeUtil {

    /** True when the date lies in the future; an empty or unreadable date is false. */
    public static boolean dateIsAfterTodayWithDateString(String date) {
        Date parsed = parse(date);
        return parsed != null && parsed.after(new Date());
    }

    public static boolean isSameDayOfMillis(long millis1, long millis2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(millis1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(millis2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** Month and day, "MM-dd"; text that is no date comes back unchanged. */
    public static String getShortDate(String date) {
        Date parsed = parse(date);
        return parsed == null ? StringUtil.getShowText(date)
                : new SimpleDateFormat("MM-dd", Locale.CHINA).format(parsed);
    }

    static Date parse(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        String text = date.trim();
        if (text.matches("\\d{9,11}")) {
            return new Date(Long.parseLong(text) * 1000);
        }
        if (text.matches("\\d{12,}")) {
            return new Date(Long.parseLong(text));
        }
        String pattern = text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
