/*
 * Part of the stand-in backend server (see StubServer): its in-memory state, loaded from the seed
 * file (system property "server.seed", else stubs/seed/server.json in the working directory or
 * above it) and changed by the app's requests. Tests read it to check effects.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    /** The whole state: one array a kind (users, schools, classes, books, homework, ...). */
    public final JSONObject root;
    /** Verification codes issued, by phone. */
    final Map<String, String> codes = new HashMap<>();
    /** Uploaded files by name. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    private int seq = 5000;

    private Store(JSONObject root) {
        this.root = root;
    }

    static Store load(String path) throws IOException {
        String text = null;
        if (path == null) {
            path = System.getProperty("server.seed");
        }
        if (path != null) {
            text = read(new File(path));
        }
        for (File dir = new File("").getAbsoluteFile(); text == null && dir != null; dir = dir.getParentFile()) {
            text = read(new File(dir, "stubs/seed/server.json"));
        }
        if (text == null) {
            throw new IOException("seed file stubs/seed/server.json not found");
        }
        return new Store(JSON.parseObject(text, Feature.OrderedField));
    }

    private static String read(File f) throws IOException {
        return f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
    }

    /** The array of a kind, made empty when the seed has none. Lookups hold the lock the server
     * holds while it answers, since tests read the state from their own thread. */
    public synchronized JSONArray all(String kind) {
        JSONArray a = root.getJSONArray(kind);
        if (a == null) {
            a = new JSONArray();
            root.put(kind, a);
        }
        return a;
    }

    /** The objects of a kind whose fields equal the given key/value pairs (compared as text). */
    public synchronized List<JSONObject> where(String kind, Object... kv) {
        return where(all(kind), kv);
    }

    static List<JSONObject> where(JSONArray a, Object... kv) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.size(); i++) {
            JSONObject o = a.getJSONObject(i);
            boolean match = true;
            for (int k = 0; k + 1 < kv.length; k += 2) {
                match &= String.valueOf(kv[k + 1]).equals(String.valueOf(o.get((String) kv[k])));
            }
            if (match) {
                out.add(o);
            }
        }
        return out;
    }

    public synchronized JSONObject find(String kind, Object... kv) {
        return first(all(kind), kv);
    }

    static JSONObject first(JSONArray a, Object... kv) {
        List<JSONObject> l = where(a, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    public JSONObject user(String uid) {
        return uid == null ? null : find("users", "uid", uid);
    }

    public JSONObject userByPhone(String phone) {
        return phone == null ? null : find("users", "phone", phone);
    }

    String nextId(String kind) {
        return String.valueOf(++seq);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    static String date(long millis, String fmt) {
        return new SimpleDateFormat(fmt).format(new Date(millis));
    }

    /** A shallow copy without the named fields. */
    static JSONObject copy(JSONObject o, String... drop) {
        JSONObject c = new JSONObject(true);
        c.putAll(o);
        for (String d : drop) {
            c.remove(d);
        }
        return c;
    }
}
