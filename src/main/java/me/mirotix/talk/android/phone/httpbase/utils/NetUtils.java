package me.mirotix.talk.android.phone.httpbase.utils;

import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Encodes a request's parameters as the "data" field: the map as JSON, DES-encrypted, in
 * URL-safe Base64 without padding, so that it also travels unescaped in a URL. The server
 * decodes it with the same key and transformation.
 */
public class NetUtils {
    public static final String DES_KEY = "mtxTalk1";
    public static final String DES_TRANSFORMATION = "DES/ECB/PKCS5Padding";

    public static String mapToDESStr(Map map) {
        return encrypt(JSON.toJSONString(map));
    }

    /** The same encoding; the JSON is logged under the given tag first. */
    public static String mapToDESStr(Map map, String tag) {
        String json = JSON.toJSONString(map);
        Log.d(tag, json);
        return encrypt(json);
    }

    private static String encrypt(String json) {
        try {
            Cipher cipher = Cipher.getInstance(DES_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8))));
            byte[] bytes = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
