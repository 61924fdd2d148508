package me.mirotix.talk.android.phone.utils;

import java.nio.charset.Charset;

/**
 * Pinyin initials of Chinese names, for the A-Z index of student lists. The common characters
 * of GB2312 (level 1) are ordered by pinyin, so the position of a character's code among the
 * first codes of each initial gives its initial.
 */
public class AlphaUtil {
    private static final Charset GB2312 = Charset.forName("GB2312");
    /** GB2312 area-position codes at which each initial begins, and the end of level 1. */
    private static final int[] STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] INITIALS = "abcdefghjklmnopqrstwxyz".toCharArray();

    /** One initial a character, lower case; other characters stay as they are. */
    public static String getPinYinHeadChar(String text) {
        StringBuilder initials = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (char c : text.toCharArray()) {
            initials.append(initial(c));
        }
        return initials.toString();
    }

    private static char initial(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return c;
        }
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= STARTS[i] && code < STARTS[i + 1]) {
                return INITIALS[i];
            }
        }
        return c;
    }
}
