/*
 * Part of the stand-in backend server (see StubServer): one request with its decoded "data"
 * parameters (form field, multipart part or query string) and its uploaded files, plus the answer
 * envelope {status, msg, data} the app's beans read.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Req {
    final StubServer server;
    final Store db;
    final String path;
    /** The decoded parameters. */
    final JSONObject p;
    /** Uploaded files by part name: {name, bytes}. */
    final Map<String, Object[]> files = new LinkedHashMap<>();

    Req(StubServer server, HttpExchange ex, String path) throws Exception {
        this.server = server;
        this.db = server.state();
        this.path = path;
        Map<String, String> fields = StubServer.form(ex.getRequestURI().getRawQuery());
        byte[] body = StubServer.readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), fields);
        } else if (body.length > 0) {
            fields.putAll(StubServer.form(new String(body, StandardCharsets.UTF_8)));
        }
        try {
            p = StubServer.decode(fields.get("data"));
        } catch (Exception e) {
            throw new IllegalArgumentException("参数错误: " + e.getMessage());
        }
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (!"data".equals(e.getKey()) && !p.containsKey(e.getKey())) {
                p.put(e.getKey(), e.getValue());
            }
        }
    }

    private void multipart(byte[] body, String boundary, Map<String, String> fields) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) {
                continue;
            }
            String head = part.substring(0, h);
            String content = part.substring(h + 4);
            content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (file != null) {
                files.put(name, new Object[]{file, content.getBytes(StandardCharsets.ISO_8859_1)});
            } else {
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** A parameter of a part's Content-Disposition header, or null. */
    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    String s(String key) {
        Object v = p.get(key);
        return v == null ? null : String.valueOf(v);
    }

    String s(String key, String def) {
        String v = s(key);
        return v == null || v.isEmpty() ? def : v;
    }

    int i(String key, int def) {
        try {
            return Integer.parseInt(s(key).trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** A list parameter: a JSON array, a JSON array in a string, or a comma-separated string. */
    List<String> list(String key) {
        Object v = p.get(key);
        List<String> out = new ArrayList<>();
        if (v instanceof String && ((String) v).startsWith("[")) {
            v = JSONArray.parseArray((String) v);
        }
        if (v instanceof Collection) {
            for (Object x : (Collection<?>) v) {
                out.add(String.valueOf(x));
            }
        } else if (v != null && !String.valueOf(v).isEmpty()) {
            for (String x : String.valueOf(v).split(",")) {
                out.add(x.trim());
            }
        }
        return out;
    }

    /** The user the request names by "uid" (or the given key), or null. */
    JSONObject user() {
        return db.user(s("uid"));
    }

    /** Keeps an uploaded part and answers its server-relative address. */
    String keep(String part) {
        Object[] f = files.get(part);
        if (f == null && !files.isEmpty()) {
            f = files.values().iterator().next();
        }
        if (f == null) {
            return null;
        }
        String name = db.nextId("upload") + "_" + String.valueOf(f[0]).replaceAll("[^A-Za-z0-9._-]", "_");
        db.uploads.put(name, (byte[]) f[1]);
        return "upload/" + name;
    }

    static JSONObject ok(Object data) {
        return answer(1, "success", data);
    }

    static JSONObject fail(String msg) {
        return answer(0, msg, null);
    }

    static JSONObject answer(int status, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("status", status);
        o.put("msg", msg);
        if (data != null) {
            o.put("data", data);
        }
        return o;
    }

    /** A page of a list as {total, page, size, list}; status 0 when the page is empty. */
    JSONObject page(List<?> all, int defSize) {
        int page = Math.max(1, i("page", i("curPage", 1)));
        int size = Math.max(1, i("size", i("pageSize", defSize)));
        JSONObject d = new JSONObject(true);
        JSONArray list = new JSONArray();
        for (int k = (page - 1) * size; k < all.size() && k < page * size; k++) {
            list.add(all.get(k));
        }
        d.put("total", all.size());
        d.put("page", page);
        d.put("size", size);
        d.put("list", list);
        return list.isEmpty() ? answer(0, "暂无数据", d) : ok(d);
    }

    /** page() with the page's rows alone as the data. */
    JSONObject pageList(List<?> all, int defSize) {
        JSONObject page = page(all, defSize);
        return answer(page.getIntValue("status"), page.getString("msg"), page.getJSONObject("data").get("list"));
    }

    /**
     * pageList() for readers behind preParseResult, whose views end paging on a status-1 reply
     * without data: a page past the last one is answered so; a first page without rows is empty.
     */
    JSONObject pageListToEnd(List<?> all, int defSize) {
        JSONObject d = page(all, defSize).getJSONObject("data");
        JSONArray rows = d.getJSONArray("list");
        return ok(rows.isEmpty() && d.getIntValue("page") > 1 ? null : rows);
    }
}
