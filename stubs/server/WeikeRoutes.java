/*
 * Part of the stand-in backend server (see StubServer): micro-lessons (weike) — categories, grades,
 * series lists (all or by plays, by grade), search, series detail (each open counts a play),
 * course introduction, and the older generation's live/vod home list.
 */
package server;

import static server.AccountRoutes.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class WeikeRoutes {
    private WeikeRoutes() {
    }

    static void register(StubServer s) {
        s.on(q -> Req.ok(weike(q).getJSONArray("categories")), "v4_5_0/videos/videos-classify");
        s.on(q -> Req.ok(weike(q).getJSONArray("grades")), "v4_5_0/videos/grade");
        s.on(q -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject x : series(q)) {
                if (x.getString("category_id").equals(q.s("category_id"))) {
                    rows.add(x);
                }
            }
            if ("true".equals(q.s("heat"))) {
                rows.sort((a, b) -> b.getIntValue("heat") - a.getIntValue("heat"));
            }
            return q.pageList(rows, 20);
        }, "v4_5_0/videos/videos-details");
        s.on(q -> {
            String kw = q.s("keyword", "").trim().toLowerCase();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject x : series(q)) {
                if (!kw.isEmpty() && (x.getString("series_name") + "#" + x.getString("keywords")).toLowerCase().contains(kw)) {
                    rows.add(x);
                }
            }
            return q.pageList(rows, 1000);
        }, "v4_5_0/videos/search");
        s.on(q -> {
            JSONObject x = Store.first(weike(q).getJSONArray("series"), "id", q.s("series_id"));
            if (x == null) {
                return Req.fail("课程不存在");
            }
            x.put("heat", x.getIntValue("heat") + 1);
            return Req.ok(obj("id", x.get("id"), "name", x.get("series_name"), "apply_num", x.get("heat"),
                    "course_introduce", x.get("introduce"), "course_content", obj("courses", x.get("courses"))));
        }, "v1_0_1/vod/detail");
        s.on(q -> {
            for (JSONObject x : Store.where(weike(q).getJSONArray("series"))) {
                if (!Store.where(x.getJSONArray("courses"), "course_id", q.s("course_id")).isEmpty()) {
                    return Req.ok(x.get("introduce"));
                }
            }
            return Req.fail("课程不存在");
        }, "v4/vod/getone");
        s.on(q -> {
            JSONArray vod = new JSONArray();
            for (JSONObject x : Store.where(weike(q).getJSONArray("series"))) {
                JSONObject row = brief(x);
                row.put("title", x.get("series_name"));
                row.put("images", Store.where(weike(q).getJSONArray("categories"), "id", x.get("category_id")).get(0).get("images"));
                vod.add(row);
            }
            JSONObject page = q.page(vod, 10);
            return Req.answer(page.getIntValue("status"), page.getString("msg"),
                    obj("vod", page.getJSONObject("data").get("list"), "live", new JSONArray()));
        }, "v1_0_1/live/home");
    }

    private static JSONObject weike(Req q) {
        return q.db.root.getJSONObject("weike");
    }

    /** The series of the request's grade ("" or no grade_id = all grades), in their brief form. */
    private static List<JSONObject> series(Req q) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : Store.where(weike(q).getJSONArray("series"))) {
            if (q.s("grade_id", "").isEmpty() || q.s("grade_id").equals(x.getString("grade_id"))) {
                JSONObject b = brief(x);
                b.put("category_id", x.get("category_id"));
                b.put("heat", x.get("heat"));
                out.add(b);
            }
        }
        return out;
    }

    private static JSONObject brief(JSONObject x) {
        return obj("id", x.get("id"), "series_name", x.get("series_name"), "keywords", x.get("keywords"),
                "series_num", String.valueOf(x.getJSONArray("courses").size()), "series_total", String.valueOf(x.get("series_total")),
                "grade_id", x.get("grade_id"));
    }
}
