/*
 * Stand-in for the product's backend server (the app's API host, update host and web/media hosts).
 * It runs on the JDK's com.sun.net.httpserver on 127.0.0.1, decodes the app's "data" field the way
 * httpbase.utils.NetUtils encodes it, and does the backend's work on its own in-memory state (Store),
 * loaded at start from the seed file stubs/seed/server.json.
 * Start: StubServer.start(0) in a test (free loopback port), getBaseUrl(), stop(); or
 * `java server.StubServer [port] [seed.json]` standalone.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;

public class StubServer {
    /** One endpoint: reads the request, changes the state, answers a JSON object (or raw bytes). */
    public interface Route {
        Object run(Req q) throws Exception;
    }

    private final HttpServer http;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final String baseUrl;

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        AccountRoutes.register(this);
        PracticeRoutes.register(this);
        ExamRoutes.register(this);
        WeikeRoutes.register(this);
        TeacherRoutes.register(this);
        http.start();
    }

    /** Starts on the given loopback port (0 = a free one) with the shipped seed. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, Store.load(null));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = new StubServer(port, Store.load(args.length > 1 ? args[1] : null));
        System.out.println("stub server at " + s.getBaseUrl());
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** The server's state, for tests that check the effect of a request. */
    public Store state() {
        return store;
    }

    /** The last verification code the server issued for a phone, or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    void on(Route route, String... paths) {
        for (String p : paths) {
            routes.put(p, route);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            Req q = new Req(this, ex, path);
            Object out;
            Route r = routes.get(path);
            synchronized (store) {
                if (r != null) {
                    out = r.run(q);
                } else if (path.startsWith("upload/")) {
                    out = store.uploads.get(path.substring(7));
                } else if (path.matches(".*\\.(wav|mp3|mp4|png|jpe?g|apk)")) {
                    out = Media.make(path.replaceAll(".*/", ""));
                } else if (path.endsWith(".html") || path.startsWith("page/") || path.startsWith("share/")) {
                    out = Media.page(store, path);
                } else {
                    out = null;
                }
            }
            if (out == null) {
                send(ex, 404, "application/json", Req.fail("no such path: " + path));
            } else if (out instanceof byte[]) {
                send(ex, 200, Media.type(path), out);
            } else if (out instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", out);
            } else {
                send(ex, 200, "application/json; charset=utf-8", withUrls(out));
            }
        } catch (IllegalArgumentException e) {
            send(ex, 200, "application/json; charset=utf-8", Req.fail(e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", Req.fail(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void send(HttpExchange ex, int code, String type, Object body) throws IOException {
        byte[] b = body instanceof byte[] ? (byte[]) body
                : (body instanceof String ? (String) body : JSON.toJSONString(body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** Deep copy of an answer in which the state's server-relative file paths become full URLs. */
    Object withUrls(Object v) {
        if (v instanceof Map) {
            JSONObject o = new JSONObject(true);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                o.put(String.valueOf(e.getKey()), withUrls(e.getValue()));
            }
            return o;
        }
        if (v instanceof Iterable) {
            JSONArray a = new JSONArray();
            for (Object x : (Iterable<?>) v) {
                a.add(withUrls(x));
            }
            return a;
        }
        if (v instanceof String && ((String) v).matches("^(media|upload|page|share|competition)/.*")) {
            return baseUrl + v;
        }
        return v;
    }

    /** Decodes a "data" value as NetUtils.mapToDESStr makes it: URL-safe Base64, DES, JSON. */
    static JSONObject decode(String data) throws Exception {
        if (data == null || data.isEmpty()) {
            return new JSONObject();
        }
        data = data.trim().replaceAll("^\"|\"$", "");
        Cipher c = Cipher.getInstance(NetUtils.DES_TRANSFORMATION);
        c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(NetUtils.DES_KEY.getBytes(StandardCharsets.UTF_8))));
        byte[] raw = java.util.Base64.getUrlDecoder().decode(data.replace('+', '-').replace('/', '_').replace("=", ""));
        JSONObject o = JSON.parseObject(new String(c.doFinal(raw), StandardCharsets.UTF_8));
        return o == null ? new JSONObject() : o;
    }

    static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s == null) {
            return m;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return m;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            bo.write(b, 0, n);
        }
        return bo.toByteArray();
    }
}
