package me.mirotix.talk.android.phone.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Deadlines of new homework: whole hours, shown and stored in different formats.
 */
public class DateUtils {

    /** The current hour, days days later, in the given format. */
    public static String getNumAfterDeadline(String format, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(format, Locale.CHINA).format(calendar.getTime());
    }

    /** The same moment as getNumAfterDeadline, as display text. */
    public static String getNumAfterTimeText(String format, int days) {
        return getNumAfterDeadline(format, days);
    }

    /** Reformats a "yyyy-MM-dd HH:mm:ss" time into the given format; "" if it is unreadable. */
    public static String stringToDate(String time, String format) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            return new SimpleDateFormat(format, Locale.CHINA).format(date);
        } catch (ParseException e) {
            return "";
        }
    }
}
