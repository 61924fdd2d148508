package me.mirotix.talk.android.phone.httpbase.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

/**
 * JSON to bean and back with fastjson; bad input gives null (reading) or "" (writing).
 */
public class JSONUtils {
    public static <T> T readValue(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getJson(Object object) {
        try {
            return JSON.toJSONString(object);
        } catch (Exception e) {
            return "";
        }
    }
}
