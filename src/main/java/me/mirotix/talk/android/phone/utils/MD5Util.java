package me.mirotix.talk.android.phone.utils;

import com.tt.AiUtil;

/**
 * MD5 digests as lower-case hex.
 */
public class MD5Util {

    public static String MD5encrypt(String text) {
        return AiUtil.MD5Encode(text, "UTF-8");
    }
}
