package com.DFHT.net;

import android.content.Context;

import com.DFHT.exception.NetException;
import com.DFHT.exception.ParseException;
import com.DFHT.exception.ServerConnException;
import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import me.mirotix.talk.android.phone.app.App;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;

/**
 * Requests of the older framework: the parameters go as the form field "data", encoded as the
 * app's NetUtils does, to the URL's path on the app's base-URL setting; the JSON answer is read
 * into the given class.
 */
public class NetworkUtil {

    public static boolean checkNetwork(Context context) {
        return me.mirotix.talk.android.phone.utils.NetworkUtil.checkNetwork(context);
    }

    public static String mapToDESStr(Map map) {
        return NetUtils.mapToDESStr(map);
    }

    /**
     * POSTs the parameters and parses the answer. NetException: no connection could be made;
     * ServerConnException: the server did not answer 200; ParseException: the answer is no JSON
     * of that class.
     */
    public static Object postAndParse(String url, Map data, Class<?> type, int timeoutMs)
            throws NetException, ParseException, ServerConnException {
        String body;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(App.toBaseUrl(url)).openConnection();
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            byte[] form = ("data=" + URLEncoder.encode(mapToDESStr(data), "UTF-8")).getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form);
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new ServerConnException("HTTP " + code + " from " + url, null);
            }
            body = read(connection.getInputStream());
        } catch (IOException e) {
            throw new NetException(e.getMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        try {
            Object result = JSON.parseObject(body, type);
            if (result == null) {
                throw new ParseException("empty answer from " + url, null);
            }
            return result;
        } catch (RuntimeException e) {
            throw new ParseException(e.getMessage(), e);
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
