/*
 * Part of the stand-in backend server (see StubServer): units of a book, exam catalog, exam submit
 * and ranking; competitions (list, history, stages, apply page, price, catalog, ranks). Competition
 * papers are jobs (see Content), so their detail and submit share the homework routes.
 */
package server;

import static server.AccountRoutes.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class ExamRoutes {
    private ExamRoutes() {
    }

    static void register(StubServer s) {
        s.on(q -> {
            JSONObject b = Content.book(q.db, q.s("book_id"));
            if (b == null) {
                return Req.fail("课本不存在");
            }
            JSONArray units = new JSONArray();
            for (JSONObject u : Content.units(b)) {
                units.add(obj("unit_id", u.getString("id"), "unit_name", u.get("name")));
            }
            return Req.ok(obj("book_id", b.get("book_id"), "book_name", b.get("name"), "cover", b.get("cover"),
                    "type_code", b.getIntValue("type_code"), "status", units.isEmpty() ? 0 : 1, "unit_list", units));
        }, "v1_0_1/book/unitsofbook", "v3_7/book/unitsofbook");
        s.on(q -> {
            JSONObject[] bu = Content.unit(q.db, q.s("unit_id"));
            if (bu == null) {
                return Req.fail("试卷不存在");
            }
            JSONObject r = result(q, bu[1]);
            JSONArray quizs = new JSONArray();
            for (JSONObject qz : Content.quizzes(bu[1])) {
                JSONArray list = new JSONArray();
                for (JSONObject st : Content.sentences(qz)) {
                    JSONObject x = Content.result(r, qz.get("quiz_id"), st.get("sentences_id"));
                    list.add(obj("sentence_id", st.getString("sentences_id"), "quiz_id", qz.getString("quiz_id"), "en", st.get("en"),
                            "answer", st.get("answer"), "mp3", st.get("mp3"), "stu_mp3", x == null ? "" : x.get("mp3"),
                            "img_path", st.getJSONArray("img") == null ? new JSONArray() : st.getJSONArray("img"),
                            "mp4_start_time", st.getString("mp4_start_time"), "mp4_end_time", st.getString("mp4_end_time"),
                            "duration", x == null ? "" : x.getString("seconds"), "score", x == null ? "" : x.getString("score"),
                            "stu_score", x == null ? "" : x.getString("score"), "accuracy", x == null ? 0 : x.getIntValue("accuracy"),
                            "fluency", x == null ? 0 : x.getIntValue("fluency"), "integrity", x == null ? 0 : x.getIntValue("integrity"),
                            "words_score", x == null ? "" : x.getString("words_score")));
                }
                quizs.add(obj("quiz_id", qz.getString("quiz_id"), "quiz_name", qz.get("quiz_name"), "quiz_type", qz.get("quiz_type"),
                        "homework_type", qz.get("homework_type"), "score_proportion", qz.get("score_proportion"),
                        "unit_score", qz.get("score_proportion"), "click_number", qz.get("click_number"), "description", qz.get("description"),
                        "mp4", qz.get("mp4"), "sentence_list", list));
            }
            return Req.ok(obj("book_name", bu[0].getString("name") + " " + bu[1].getString("name"), "commit_time", r == null ? "" : r.get("commit_time"),
                    "allow_time", bu[1].get("allow_time"), "score", r == null ? "" : r.get("score"),
                    "total_time", r == null ? "" : r.getString("spend_time"), "total_score", bu[1].get("total_score"),
                    "lesson_list", AccountRoutes.list(obj("quiz_list", quizs))));
        }, "v1_0_1/exam/catalog");
        s.on(q -> {
            JSONObject[] bu = Content.unit(q.db, q.s("unit_id"));
            if (bu == null || q.user() == null) {
                return Req.fail("试卷或用户不存在");
            }
            JSONObject r = result(q, bu[1]);
            if (r == null) {
                r = obj("uid", q.s("uid"), "unit_id", bu[1].getString("id"), "score", "0",
                        "commit_time", "", "spend_time", 0, "sentences", new JSONArray());
                q.db.all("exam_results").add(r);
            }
            Content.submit(q.db, examJob(bu[1]), r, q);
            return Req.answer(1, "提交成功", obj("commit_time", r.get("commit_time"), "score", Content.num(r.get("score")),
                    "max_score", bu[1].get("total_score")));
        }, "v1_0_1/exam/submit");
        s.on(q -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : q.db.where("exam_results", "unit_id", q.s("unit_id"))) {
                rows.add(r);
            }
            return rank(q, rows);
        }, "v1_0_1/exam/ranking");

        s.on(ExamRoutes::competitions, "v3_2_0/competitioninformation/competitionlist");
        s.on(ExamRoutes::stages, "v3_2_0/competitioninformation/stagelist");
        s.on(q -> {
            JSONObject[] cs = stage(q.db, q.s("st_id"));
            if (cs == null) {
                return Req.fail("阶段不存在");
            }
            return Req.ok(obj("money", obj("RMB", cs[1].getString("price")),
                    "tip", obj("title", cs[0].getString("cp_name") + " " + cs[1].getString("title"),
                            "content", "报名费 " + cs[1].getString("price") + " 元，缴费后解锁本阶段。")));
        }, "v3_2_0/competitioninformation/paymessage");
        s.on(q -> {
            JSONObject c = q.db.find("competitions", "id", q.s("cp_id"));
            JSONObject u = q.user();
            if (c == null || u == null) {
                return "<html><body><p>比赛或用户不存在</p></body></html>";
            }
            if (Store.where(c.getJSONArray("applies"), "uid", u.getString("uid")).isEmpty()) {
                JSONObject first = c.getJSONArray("stages").getJSONObject(0);
                c.getJSONArray("applies").add(obj("uid", u.getString("uid"), "gp_id", q.s("gp_id", c.getJSONArray("groups").getJSONObject(0)
                        .getString("id")), "cp_stage", first.getString("id")));
            }
            return "<html><body><p>报名成功</p><a href=\"/competition/yy/apply_success\">完成</a></body></html>";
        }, "competition/yy/apply");
        s.on(q -> "<html><body><p>报名成功</p></body></html>", "competition/yy/apply_success");
        s.on(q -> {
            JSONObject[] cs = stage(q.db, q.s("sid"));
            if (cs == null || Store.where(cs[0].getJSONArray("applies"), "uid", q.s("uid")).isEmpty()) {
                return Req.fail("没有报名该比赛");
            }
            if ("1".equals(cs[1].getString("isCharge")) || stageStatus(cs[1]) == 0) {
                return Req.fail("本阶段未开放");
            }
            JSONObject[] js = PracticeRoutes.mine(q);
            return js == null ? Req.fail("本阶段没有试卷") : Req.ok(Content.catalog(q.db, js[0], js[1]));
        }, "v3_2_0/competitionhomework/homeworkcatalog");
        s.on(q -> {
            JSONObject job = q.db.find("jobs", "kind", "competition", "cp_id", q.s("cid"), "st_id", q.s("sid"));
            if (job == null) {
                return Req.fail("本阶段没有试卷");
            }
            return rank(q, q.db.where("stu_jobs", "job_id", job.getString("job_id")));
        }, "v3_2_0/competitionhomework/ranks");
    }

    /** The student's exam result for a unit, or null. */
    private static JSONObject result(Req q, JSONObject unit) {
        return q.db.find("exam_results", "uid", q.s("uid"), "unit_id", unit.getString("id"));
    }

    /** A unit's exam as a job: each quiz is its own job quiz. */
    private static JSONObject examJob(JSONObject unit) {
        JSONArray quizs = new JSONArray();
        for (JSONObject qz : Content.quizzes(unit)) {
            quizs.add(obj("hw_quiz_id", qz.get("quiz_id"), "quiz_id", qz.get("quiz_id"), "kind", qz.get("homework_type"), "times", "1"));
        }
        return obj("job_id", "exam" + unit.getString("id"), "quizs", quizs);
    }

    /**
     * Ranks submitted results by score (then by earlier commit): the student's own place and the
     * list, in the fields of RankBean, RankKSBarBean, RanksBean and DSRankBean.
     */
    static JSONObject rank(Req q, List<JSONObject> results) {
        List<JSONObject> done = new ArrayList<>();
        for (JSONObject r : results) {
            if (!String.valueOf(r.get("commit_time")).isEmpty() && r.get("commit_time") != null) {
                done.add(r);
            }
        }
        boolean byTime = "time".equals(q.s("order")) || "2".equals(q.s("order"));
        done.sort((a, b) -> byTime ? Long.compare(a.getLongValue("spend_time"), b.getLongValue("spend_time"))
                : Double.compare(Content.num(b.get("score")), Content.num(a.get("score"))) != 0
                ? Double.compare(Content.num(b.get("score")), Content.num(a.get("score")))
                : a.getString("commit_time").compareTo(b.getString("commit_time")));
        JSONArray list = new JSONArray();
        JSONObject me = null;
        int excellent = 0;
        for (int i = 0; i < done.size(); i++) {
            JSONObject r = done.get(i);
            JSONObject row = rankRow(q.db, r.getString("uid"), i + 1, String.valueOf(Math.round(Content.num(r.get("score")))),
                    r.getLongValue("spend_time"), r.get("commit_time"),
                    i == 0 ? "0" : String.valueOf(Math.round(Content.num(done.get(i - 1).get("score")) - Content.num(r.get("score")))));
            excellent += Content.num(r.get("score")) >= 90 ? 1 : 0;
            list.add(row);
            if (r.getString("uid").equals(q.s("uid"))) {
                me = row;
            }
        }
        if (me == null) {
            me = rankRow(q.db, q.s("uid"), 0, "0", 0, "", "0");
        }
        int rank = me.getIntValue("rank");
        boolean promoted = rank > 0 && rank <= (done.size() + 1) / 2;
        JSONObject d = obj("title", rank > 0 ? "你的排名：第" + rank + "名" : "你还没有提交", "message", "共 " + done.size() + " 人提交",
                "image", me.get("avatar"), "promoted", promoted ? "1" : "0", "rank", rank, "total", done.size(), "excellent", excellent,
                "userInfo", me, "user", me, "list", list);
        return list.isEmpty() ? Req.answer(0, "暂无排名", d) : Req.ok(d);
    }

    /** A row of a ranking: the user's names and avatar with the place, score and times. */
    private static JSONObject rankRow(Store db, String uid, int rank, String score, long spend, Object commit, String upScore) {
        JSONObject u = db.user(uid);
        Object name = u == null ? "" : u.get("name");
        return obj("rank", rank, "uid", uid, "name", name, "real_name", name, "avatar", u == null ? "" : u.get("avatar"),
                "score", score, "spend_time", spend, "commit_time", commit, "up_score", upScore);
    }

    /** {competition, stage} for a stage id, or null. */
    static JSONObject[] stage(Store db, String stageId) {
        for (JSONObject c : db.where("competitions")) {
            for (JSONObject st : Store.where(c.getJSONArray("stages"), "id", stageId)) {
                return new JSONObject[]{c, st};
            }
        }
        return null;
    }

    /** 0 not started, 1 open, 2 ended, from the stage's dates and today. */
    static int stageStatus(JSONObject st) {
        String today = Store.today();
        return today.compareTo(st.getString("start")) < 0 ? 0 : today.compareTo(st.getString("end")) > 0 ? 2 : 1;
    }

    private static Object competitions(Req q) {
        JSONObject u = q.user();
        if (u == null) {
            return Req.fail("用户不存在");
        }
        boolean history = "1".equals(q.s("type"));
        String area = q.s("add_code", AccountRoutes.userData(q.db, u).getString("user_adress_code"));
        JSONArray list = new JSONArray();
        for (JSONObject c : q.db.where("competitions")) {
            JSONObject apply = Store.first(c.getJSONArray("applies"), "uid", u.getString("uid"));
            boolean inArea = area.isEmpty() || area.startsWith(c.getString("cp_area").replaceAll("0+$", ""));
            boolean over = Store.today().compareTo(c.getString("cp_end")) > 0;
            if (history ? apply == null : (!inArea || over)) {
                continue;
            }
            JSONObject now = null;
            for (JSONObject st : Store.where(c.getJSONArray("stages"))) {
                if (now == null || stageStatus(st) == 1) {
                    now = st;
                }
            }
            JSONObject item = obj("id", c.get("id"), "cp_name", c.get("cp_name"), "cp_con_img", c.get("cp_con_img"), "cp_image", c.get("cp_image"),
                    "cp_explain", c.get("cp_explain"), "cp_type", c.get("cp_type"), "cp_area", c.get("cp_area"), "cp_book_id", c.get("cp_book_id"),
                    "cp_begin", c.get("cp_begin"), "cp_end", c.get("cp_end"), "cp_stage_num", String.valueOf(c.getJSONArray("stages").size()),
                    "status", over ? 0 : 1, "canJoin", over ? 0 : 1, "havePaper", now != null && !now.getString("job_id").isEmpty() ? 1 : 0,
                    "is_apply", apply == null ? 0 : 1, "apply_url", "competition/yy/apply?cp_id=" + c.get("id") + "&uid=" + u.get("uid"),
                    "apply_share_url", c.get("apply_share_url"), "competition_url", c.get("cp_detail"), "group", c.get("groups"));
            if (apply != null) {
                item.put("apply", obj("id", c.get("id") + "_" + u.get("uid"), "cp_id", c.get("id"), "gp_id", apply.get("gp_id"),
                        "cp_stage", apply.get("cp_stage")));
            }
            if (now != null) {
                item.put("nowstatement", obj("id", now.get("id"), "cp_id", c.get("id"), "st_name", now.get("title"), "st_start", now.get("start"),
                        "st_end", now.get("end"), "st_charge", now.get("price"), "st_type", "1", "status", String.valueOf(stageStatus(now))));
            }
            list.add(item);
        }
        JSONObject d = obj("count", String.valueOf(list.size()), "conpetition", list,
                "share", obj("img", "media/share_bg.jpg", "btn_img", "media/share_btn.jpg", "title", "报名成功", "notifyContent", "分享给好友，一起参加比赛吧！"));
        return Req.ok(d);
    }

    private static Object stages(Req q) {
        JSONObject c = q.db.find("competitions", "id", q.s("cid"));
        JSONObject apply = c == null ? null : Store.first(c.getJSONArray("applies"), "uid", q.s("uid"));
        if (apply == null) {
            return Req.fail("没有报名该比赛");
        }
        JSONArray list = new JSONArray();
        JSONArray stages = c.getJSONArray("stages");
        for (int i = 0; i < stages.size(); i++) {
            JSONObject st = stages.getJSONObject(i);
            JSONObject job = st.getString("job_id").isEmpty() ? null : Content.job(q.db, st.get("job_id"));
            JSONObject sj = job == null ? null : q.db.find("stu_jobs", "job_id", job.getString("job_id"), "uid", q.s("uid"));
            boolean charged = "1".equals(st.getString("isCharge"));
            int status = stageStatus(st);
            list.add(obj("id", st.get("id"), "title", st.get("title"), "name", st.get("name"), "start", st.get("start"), "end", st.get("end"),
                    "rule", st.get("rule"), "img", st.get("img"), "black", st.getIntValue("black"), "lock_status", charged ? 1 : 0,
                    "isCharge", st.get("isCharge"), "can_pay", charged && status != 2 ? 1 : 0, "result", st.get("result"),
                    "result_url", st.get("result_url"), "lastStage", i == stages.size() - 1 ? 1 : 0,
                    "be_promoted", job == null ? "0" : rank(q, q.db.where("stu_jobs", "job_id", job.getString("job_id"))).getJSONObject("data").getString("promoted"),
                    "stage_status", status, "homework_status", job != null && status == 1 ? 1 : 0,
                    "homework", job == null ? null : obj("prize", "", "is_done", sj != null && sj.getIntValue("status") == 1 ? "1" : "0",
                            "max_score", sj == null ? "0" : sj.getString("score"))));
        }
        JSONObject u = q.user();
        JSONObject school = q.db.find("schools", "sid", u.get("school_id"));
        JSONObject group = Store.first(c.getJSONArray("groups"), "id", apply.get("gp_id"));
        String page = "apply" + c.get("id") + "_" + u.get("uid");
        q.db.root.getJSONObject("pages").put(page, "姓名：" + u.getString("name") + "<br>学校：" + (school == null ? "" : school.getString("name"))
                + "<br>比赛：" + c.getString("cp_name") + "<br>组别：" + (group == null ? "" : group.getString("gp_name")));
        return Req.ok(obj("cp_id", c.get("id"), "gp_id", apply.get("gp_id"), "cp_detail", c.get("cp_detail"), "cp_img", c.get("cp_con_img"),
                "cp_address", "page/" + page + ".html", "list", list));
    }
}
