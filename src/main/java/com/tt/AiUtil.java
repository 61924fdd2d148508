package com.tt;

import java.security.MessageDigest;

/**
 * 引擎工具类
 */
public class AiUtil {
    /**
     * MD5 of the text in the given charset, as 32 lowercase hex digits; null if the charset is
     * unknown.
     */
    public static String MD5Encode(String origin, String charsetName) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(origin.getBytes(charsetName));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
