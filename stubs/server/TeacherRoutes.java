/*
 * Part of the stand-in backend server (see StubServer): the teacher's side — classes (list, show,
 * create, rename, delete, transfer, leave, members, remove students), class books (list, bind,
 * replace, delete), book content for picking work (grades, search, by grade, units, lessons,
 * quizzes, previews), homework and class tests (create, list, cancel, delete), statistics,
 * one student's work, and comments.
 */
package server;

import static server.AccountRoutes.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TeacherRoutes {
    private static final int[] SPAN_DAYS = {0, 90, 60, 30, 15, 7, 3};

    private TeacherRoutes() {
    }

    static void register(StubServer s) {
        s.on(q -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : q.db.where("classes", "teacher", q.s("uid"))) {
                rows.add(classRow(q.db, c));
            }
            JSONObject page = q.page(rows, 25);
            page.getJSONObject("data").put("total", String.valueOf(rows.size()));
            return page;
        }, "v3_1_0/class/listofteacher");
        s.on(q -> {
            JSONObject c = q.db.find("classes", "cid", q.s("cid"));
            return c == null ? Req.fail("班级不存在") : Req.ok(obj("cid", c.get("cid"), "name", c.get("class_name"), "ctime", c.get("ctime"),
                    "grade_name", AccountRoutes.gradeName(q.db, c), "teacher", c.get("teacher"), "member_num", c.getJSONArray("members").size()));
        }, "v4_8_0/class/show");
        s.on(q -> {
            JSONObject t = teacher(q);
            String name = q.s("class_name", "").trim();
            if (t == null || name.isEmpty()) {
                return Req.fail(t == null ? "只有老师可以创建班级" : "班级名称不能为空");
            }
            JSONObject own = q.db.find("classes", "teacher", t.getString("uid"));
            JSONObject c = obj("cid", q.db.nextId("class"), "class_name", name, "school_id", t.get("school_id"),
                    "grade_code", own == null ? "" : own.get("grade_code"), "teacher", t.getString("uid"), "ctime", Store.now(),
                    "members", new JSONArray(), "books", new JSONArray());
            q.db.all("classes").add(c);
            return Req.answer(1, "创建成功", obj("cid", c.get("cid"), "class_name", name));
        }, "v3_1_0/class/create");
        s.on(q -> {
            JSONObject c = ownClass(q);
            String name = q.s("class_name", "").trim();
            if (c == null || name.isEmpty()) {
                return Req.fail(c == null ? "不是你的班级" : "班级名称不能为空");
            }
            c.put("class_name", name);
            return Req.ok(obj("cid", c.get("cid"), "class_name", name));
        }, "v3_1_0/class/modify");
        s.on(q -> {
            JSONObject c = ownClass(q);
            if (c == null) {
                return Req.fail("不是你的班级");
            }
            q.db.all("classes").remove(c);
            return Req.ok(null);
        }, "v3_1_0/class/delete");
        s.on(q -> {
            JSONObject c = ownClass(q);
            JSONObject to = q.db.user(q.s("tea_uid"));
            if (c == null) {
                return Req.fail("不是你的班级");
            }
            if (to == null || to.getIntValue("role") != 1 || !to.getString("phone").equals(q.s("phone"))) {
                return Req.fail("接收老师的编号和手机号不匹配");
            }
            c.put("teacher", to.getString("uid"));
            return Req.answer(1, "转让成功", null);
        }, "v3_1_0/class/transfer");
        s.on(q -> {
            JSONObject c = ownClass(q);
            if (c == null) {
                return Req.fail("不是你的班级");
            }
            c.put("teacher", "");
            return Req.answer(1, "已退出班级", null);
        }, "v4_8_0/class/teacher-out-class");
        s.on(q -> {
            JSONObject c = q.db.find("classes", "cid", q.s("cid"));
            if (c == null) {
                return Req.fail("班级不存在");
            }
            JSONArray joined = new JSONArray();
            JSONArray waiting = new JSONArray();
            for (JSONObject m : Store.where(c.getJSONArray("members"))) {
                JSONObject u = q.db.user(m.getString("uid"));
                if (u != null) {
                    (m.getIntValue("status") == 1 ? joined : waiting).add(obj("uid", u.get("uid"), "name", u.get("name"),
                            "avatar", u.get("avatar"), "phone", u.get("phone")));
                }
            }
            return Req.ok(obj("nomal", obj("list", joined), "check", obj("list", waiting)));
        }, "v3_1_0/class/member");
        s.on(q -> {
            JSONObject c = ownClass(q);
            if (c == null) {
                return Req.fail("不是你的班级");
            }
            List<String> ids = q.list("ids");
            c.getJSONArray("members").removeIf(m -> ids.contains(((JSONObject) m).getString("uid")));
            return Req.ok(null);
        }, "v3_1_0/class/deletestudents");
        s.on(q -> {
            JSONObject c = q.db.find("classes", "cid", q.s("cid"));
            if (c == null) {
                return Req.fail("班级不存在");
            }
            JSONArray books = books(q.db, c);
            return books.isEmpty() ? Req.answer(0, "还没有绑定课本", books) : Req.ok(books);
        }, "v3_1_0/class/booklist");
        s.on(q -> {
            JSONObject c = ownClass(q);
            JSONObject b = Content.book(q.db, q.s("book_id"));
            if (c == null || b == null) {
                return Req.fail("班级或课本不存在");
            }
            if (c.getJSONArray("books").contains(b.get("book_id"))) {
                return Req.fail("该课本已绑定");
            }
            c.getJSONArray("books").add(b.get("book_id"));
            return Req.answer(1, "绑定成功", null);
        }, "v3_1_0/class/bindbook");
        s.on(q -> {
            JSONObject c = ownClass(q);
            JSONObject b = Content.book(q.db, q.s("book_id_new"));
            JSONObject old = Content.book(q.db, q.s("book_id"));
            int i = c == null || old == null ? -1 : c.getJSONArray("books").indexOf(old.get("book_id"));
            if (i < 0 || b == null) {
                return Req.fail("班级或课本不存在");
            }
            c.getJSONArray("books").set(i, b.get("book_id"));
            return Req.answer(1, "替换成功", null);
        }, "v3_1_0/class/replacebook");
        s.on(q -> {
            JSONObject c = ownClass(q);
            JSONObject b = Content.book(q.db, q.s("book_id"));
            if (c == null || b == null || !c.getJSONArray("books").remove(b.get("book_id"))) {
                return Req.fail("班级没有这本课本");
            }
            return Req.answer(1, "删除成功", null);
        }, "v3_1_0/class/deletebook");

        s.on(q -> Req.ok(obj("list", q.db.all("grades"))), "v3_1_0/grade/list");
        s.on(q -> {
            String kw = q.s("name", "").trim();
            JSONArray list = new JSONArray();
            for (JSONObject b : q.db.where("books")) {
                if (!kw.isEmpty() && (b.getString("name") + b.getString("version")).contains(kw)) {
                    list.add(brief(b));
                }
            }
            return Req.ok(obj("list", list));
        }, "v3_1_0/book/listofname");
        s.on(q -> {
            Map<String, JSONArray> byVersion = new LinkedHashMap<>();
            for (JSONObject b : q.db.where("books", "grade_id", q.s("grade_id"))) {
                byVersion.computeIfAbsent(b.getString("version"), k -> new JSONArray()).add(brief(b));
            }
            JSONArray list = new JSONArray();
            byVersion.forEach((v, books) -> list.add(obj("version", v, "list", books)));
            return list.isEmpty() ? Req.answer(0, "该年级暂无课本", obj("list", list)) : Req.ok(obj("list", list));
        }, "v3_1_0/book/listofgrade");
        s.on(q -> {
            JSONObject b = Content.book(q.db, q.s("book_id"));
            if (b == null) {
                return Req.fail("课本不存在");
            }
            JSONArray contents = new JSONArray();
            for (JSONObject u : Content.units(b)) {
                JSONArray lessons = new JSONArray();
                for (JSONObject l : Content.lessons(u)) {
                    lessons.add(obj("lesson_id", l.getString("lesson_id"), "lesson_name", l.get("lesson_name")));
                }
                contents.add(obj("unit_id", u.getString("id"), "unit_name", u.get("name"), "lesson_list", lessons));
            }
            JSONObject g = q.db.find("grades", "grade_id", b.get("grade_id"));
            return Req.ok(obj("book_id", b.getString("book_id"), "book_name", b.get("name"), "version", b.get("version"),
                    "grade", g == null ? "" : g.get("grade_name"), "status", contents.isEmpty() ? 0 : 1, "cover", b.get("cover"),
                    "contents", contents));
        }, "v3_1_0/book/contentofbook");
        s.on(q -> {
            JSONObject[] bu = Content.unit(q.db, q.s("unit_id"));
            if (bu == null) {
                return Req.fail("单元不存在");
            }
            JSONArray lessons = new JSONArray();
            for (JSONObject l : Content.lessons(bu[1])) {
                lessons.add(obj("lesson_id", l.getString("lesson_id"), "lesson_name", l.get("lesson_name"),
                        "quiz_num", l.getJSONArray("quizs_list").size()));
            }
            return Req.ok(obj("unit_id", bu[1].getString("id"), "unit_name", bu[1].get("name"), "lesson_list", lessons));
        }, "v3_1_0/book/lessonsofunit");
        s.on(q -> {
            JSONObject[] bul = Content.lesson(q.db, q.s("lesson_id"));
            if (bul == null) {
                return Req.fail("课时不存在");
            }
            JSONArray quizs = new JSONArray();
            for (JSONObject qz : Store.where(bul[2].getJSONArray("quizs_list"))) {
                quizs.add(obj("quiz_id", qz.getString("quiz_id"), "quiz_name", qz.get("quiz_name"), "description", qz.get("description"),
                        "quiz_type", qz.get("quiz_type"), "homework_type", qz.get("homework_type")));
            }
            return Req.ok(obj("lesson_id", bul[2].getString("lesson_id"), "lesson_name", bul[2].get("lesson_name"), "quiz_list", quizs));
        }, "v3_1_0/book/quizsoflesson");
        s.on(q -> {
            JSONObject[] bu = Content.unit(q.db, q.s("unit_id"));
            if (bu == null) {
                return Req.fail("试卷不存在");
            }
            return Req.ok(obj("pay_need", "0", "msg", "", "id", bu[1].getString("id"), "name", bu[1].get("name"),
                    "quiz_number", String.valueOf(Content.quizzes(bu[1]).size()), "allow_time", bu[1].get("allow_time"),
                    "total_score", bu[1].get("total_score")));
        }, "v3_1_0/book/detailofunit");
        s.on(q -> {
            JSONObject[] bu = Content.unit(q.db, q.s("unit_id"));
            return bu == null ? Req.fail("试卷不存在") : Req.ok(obj("name", bu[1].get("name"), "list", quizzes(Content.quizzes(bu[1]))));
        }, "v3_1_0/book/preview");
        s.on(q -> {
            List<JSONObject> picked = picked(q);
            return picked.isEmpty() ? Req.fail("没有题目") : Req.ok(obj("list", quizzes(picked)));
        }, "v3_1_0/book/sentencesofquizs");

        s.on(TeacherRoutes::createWork, "v4_5_1/homework/create");
        s.on(q -> {
            JSONObject c = ownClass(q);
            JSONObject[] bu = Content.unit(q.db, q.s("unit_id"));
            if (c == null || bu == null) {
                return Req.fail("班级或试卷不存在");
            }
            JSONArray quizs = new JSONArray();
            for (JSONObject qz : Content.quizzes(bu[1])) {
                String kind = qz.getString("homework_type");
                quizs.add(obj("hw_quiz_id", q.db.nextId("hw_quiz"), "quiz_id", qz.get("quiz_id"),
                        "kind", "read".equals(kind) ? "reading" : kind, "times", "1"));
            }
            JSONObject job = newJob(q, c, bu, quizs, String.valueOf(bu[0].getIntValue("type_code")), bu[1].getString("name"));
            return Req.answer(1, "发布成功", obj("job_id", job.get("job_id")));
        }, "v3_1_0/testofhomework/create");
        s.on(q -> {
            JSONObject t = teacher(q);
            JSONObject from = q.db.find("classes", "cid", q.s("cid"));
            if (t == null) {
                return Req.fail("只有老师可以布置作业");
            }
            JSONArray list = new JSONArray();
            for (JSONObject c : q.db.where("classes", "teacher", t.getString("uid"))) {
                if (from == null || from.getString("grade_code").equals(c.getString("grade_code"))) {
                    int n = Store.where(c.getJSONArray("members"), "status", 1).size();
                    list.add(obj("cid", c.get("cid"), "class_name", c.get("class_name"), "ctime", c.get("ctime"), "total", n,
                            "showtext", "全班" + n + "人", "isSelect", c.getString("cid").equals(q.s("cid"))));
                }
            }
            return Req.ok(obj("list", list));
        }, "v4_5_1/class/classlist");
        s.on(q -> {
            JSONObject c = ownClass(q);
            if (c == null) {
                return Req.fail("不是你的班级");
            }
            int days = SPAN_DAYS[Math.min(Math.max(q.i("due_time", 0), 0), SPAN_DAYS.length - 1)];
            String from = days == 0 ? "" : Store.date(System.currentTimeMillis() - days * 86400000L, "yyyy-MM-dd HH:mm:ss");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject job : q.db.where("jobs", "kind", "homework", "cid", c.getString("cid"))) {
                if (job.getString("ctime").compareTo(from) >= 0) {
                    List<JSONObject> sjs = q.db.where("stu_jobs", "job_id", job.getString("job_id"));
                    String cdate = job.getString("ctime").substring(0, 10);
                    rows.add(obj("job_id", job.get("job_id"), "title", job.get("title"), "cdate", cdate, "cday", weekday(cdate),
                            "ctime", job.get("ctime"), "is_over", job.getLongValue("deadline") * 1000 < System.currentTimeMillis() ? 1 : 0,
                            "done_total", (int) sjs.stream().filter(x -> x.getIntValue("status") == 1).count(), "total", sjs.size()));
                }
            }
            rows.sort((a, b) -> b.getString("ctime").compareTo(a.getString("ctime")));
            JSONObject page = q.page(rows, 20);
            return Req.ok(page.get("data"));
        }, "v3_1_0/homework/bigdata");
        s.on(q -> {
            JSONObject job = ownJob(q);
            if (job == null) {
                return Req.fail("作业不存在");
            }
            if (!q.db.where("stu_jobs", "job_id", job.getString("job_id"), "status", 1).isEmpty()) {
                return Req.fail("已有学生提交，不能撤销");
            }
            removeJob(q.db, job);
            return Req.answer(1, "已撤销", null);
        }, "v3_1_0/homework/delete");
        s.on(q -> {
            JSONObject job = ownJob(q);
            if (job == null) {
                return Req.fail("作业不存在");
            }
            removeJob(q.db, job);
            return Req.answer(1, "已删除", null);
        }, "v3_1_0/homework/deletehomework");

        s.on(q -> {
            JSONObject job = ownJob(q);
            if (job == null) {
                return Req.fail("作业不存在");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject sj : q.db.where("stu_jobs", "job_id", job.getString("job_id"))) {
                JSONObject u = q.db.user(sj.getString("uid"));
                rows.add(obj("stu_job_id", sj.get("stu_job_id"), "uid", sj.get("uid"), "name", u == null ? "" : u.get("name"),
                        "score", sj.get("score"), "spend_time", sj.getIntValue("spend_time"), "commit_time", sj.get("commit_time"),
                        "status", sj.getIntValue("status") == 1 ? "2" : "0", "evaluated", sj.getIntValue("evaluated")));
            }
            String sort = q.s("sort", "score");
            rows.sort((a, b) -> !a.getString("status").equals(b.getString("status")) ? b.getString("status").compareTo(a.getString("status"))
                    : "time".equals(sort) || "2".equals(sort) ? a.getIntValue("spend_time") - b.getIntValue("spend_time")
                    : "commit".equals(sort) ? a.getString("commit_time").compareTo(b.getString("commit_time"))
                    : Double.compare(Content.num(b.get("score")), Content.num(a.get("score"))));
            return Req.ok(obj("list", rows));
        }, "v3_1_0/homework/statlist");
        s.on(TeacherRoutes::statChart, "v3_1_0/homework/statchart");
        s.on(q -> {
            JSONArray list = new JSONArray();
            String first = "";
            for (JSONObject c : q.db.where("classes", "teacher", q.s("uid"))) {
                int n = 0;
                double score = 0;
                long spend = 0;
                for (JSONObject job : q.db.where("jobs", "kind", "homework", "cid", c.getString("cid"))) {
                    first = first.isEmpty() || job.getString("ctime").compareTo(first) < 0 ? job.getString("ctime") : first;
                    for (JSONObject sj : q.db.where("stu_jobs", "job_id", job.getString("job_id"), "status", 1)) {
                        n++;
                        score += Content.num(sj.get("score"));
                        spend += sj.getLongValue("spend_time");
                    }
                }
                list.add(obj("cid", c.get("cid"), "name", c.get("class_name"), "total", n,
                        "avg_score", String.valueOf(n == 0 ? 0 : Math.round(score / n)), "avg_spend", n == 0 ? 0 : (int) (spend / n)));
            }
            return Req.ok(obj("duration", first.isEmpty() ? "" : first.substring(0, 10) + " 至 " + Store.today(), "list", list));
        }, "v3_1_0/homework/statofclasses");
        s.on(q -> {
            JSONObject job = ownJob(q);
            if (job == null) {
                return Req.fail("作业不存在");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject sj : q.db.where("stu_jobs", "job_id", job.getString("job_id"))) {
                for (JSONObject r : Store.where(sj.getJSONArray("sentences"), "sentence_id", q.s("sentence_id"))) {
                    JSONObject u = q.db.user(sj.getString("uid"));
                    rows.add(obj("uid", sj.get("uid"), "name", u == null ? "" : u.get("name"), "score", r.getString("score"), "mp3", r.get("mp3")));
                }
            }
            rows.sort((a, b) -> Double.compare(Content.num(a.get("score")), Content.num(b.get("score"))));
            return Req.ok(obj("sentence_id", q.s("sentence_id"), "en", sentenceEn(q.db, job, q.s("sentence_id")), "list", rows));
        }, "v3/homework/weaksentencerank");
        s.on(q -> {
            JSONObject job = ownJob(q);
            JSONObject sj = job == null ? null : q.db.find("stu_jobs", "stu_job_id", q.s("stu_job_id"), "job_id", job.getString("job_id"));
            if (sj == null) {
                return Req.fail("作业不存在");
            }
            JSONArray list = new JSONArray();
            for (JSONObject hq : Store.where(job.getJSONArray("quizs"))) {
                JSONObject[] found = Content.quiz(q.db, hq.get("quiz_id"));
                if (found == null) {
                    continue;
                }
                JSONArray sentences = new JSONArray();
                for (JSONObject st : Content.sentences(found[3])) {
                    JSONObject r = Content.result(sj, hq.get("hw_quiz_id"), st.get("sentences_id"));
                    sentences.add(obj("sentence_id", st.get("sentences_id"), "en", st.get("en"), "score", r == null ? "" : r.getString("score"),
                            "mp3", r == null ? "" : r.get("mp3"), "model_mp3", st.get("mp3")));
                }
                list.add(obj("hw_quiz_id", hq.get("hw_quiz_id"), "kind", hq.get("kind"), "quiz_name", found[3].get("quiz_name"), "sentences", sentences));
            }
            JSONObject u = q.db.user(sj.getString("uid"));
            return Req.ok(obj("name", u == null ? "" : u.get("name"), "score", sj.get("score"), "comment", sj.get("comment"),
                    "evaluated", sj.getIntValue("evaluated"), "list", list));
        }, "v3_1_0/homework/detailofstudent");
        s.on(q -> {
            JSONObject job = ownJob(q);
            if (job == null) {
                return Req.fail("作业不存在");
            }
            int n = 0;
            for (String id : q.list("stu_job_ids")) {
                JSONObject sj = q.db.find("stu_jobs", "stu_job_id", id, "job_id", job.getString("job_id"));
                if (sj != null) {
                    sj.put("evaluated", 1);
                    sj.put("comment", q.s("comment", ""));
                    sj.put("goods", q.list("goods"));
                    sj.put("bads", q.list("bads"));
                    n++;
                }
            }
            return n == 0 ? Req.fail("没有选择学生") : Req.answer(1, "评语已发送", obj("count", n));
        }, "v3_1_0/homework/evaluate");
        s.on(q -> {
            JSONObject job = ownJob(q);
            if (job == null) {
                return Req.fail("作业不存在");
            }
            JSONArray list = new JSONArray();
            for (JSONObject sj : q.db.where("stu_jobs", "job_id", job.getString("job_id"), "status", 1)) {
                JSONObject u = q.db.user(sj.getString("uid"));
                list.add(obj("stu_job_id", sj.getIntValue("stu_job_id"), "name", u == null ? "" : u.get("name"),
                        "score", sj.get("score"), "evaluated", sj.getIntValue("evaluated")));
            }
            return list.isEmpty() ? Req.answer(0, "还没有学生提交", obj("list", list)) : Req.ok(obj("list", list));
        }, "v3_1_0/homework/listofevaluate");
    }

    private static JSONObject teacher(Req q) {
        JSONObject t = q.user();
        return t != null && t.getIntValue("role") == 1 ? t : null;
    }

    /** The class named by cid when the uid is its teacher. */
    private static JSONObject ownClass(Req q) {
        JSONObject c = q.db.find("classes", "cid", q.s("cid"));
        return c != null && teacher(q) != null && c.getString("teacher").equals(q.s("uid")) ? c : null;
    }

    /** The homework named by job_id when the uid set it (or teaches its class). */
    private static JSONObject ownJob(Req q) {
        JSONObject job = Content.job(q.db, q.s("job_id"));
        JSONObject c = job == null ? null : q.db.find("classes", "cid", job.get("cid"));
        boolean mine = job != null && (q.s("uid", "").equals(job.getString("teacher")) || c != null && q.s("uid", "").equals(c.getString("teacher")));
        return mine && teacher(q) != null ? job : null;
    }

    private static void removeJob(Store db, JSONObject job) {
        db.all("jobs").remove(job);
        db.all("stu_jobs").removeIf(sj -> job.getString("job_id").equals(((JSONObject) sj).getString("job_id")));
    }

    /** The quizzes named by quiz_ids that exist. */
    private static List<JSONObject> picked(Req q) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : q.list("quiz_ids")) {
            JSONObject[] found = Content.quiz(q.db, id);
            if (found != null) {
                out.add(found[3]);
            }
        }
        return out;
    }

    /** The text of a sentence of the job's quizzes, or "". */
    private static String sentenceEn(Store db, JSONObject job, Object sentenceId) {
        for (JSONObject hq : Store.where(job.getJSONArray("quizs"))) {
            JSONObject[] found = Content.quiz(db, hq.get("quiz_id"));
            JSONObject st = found == null ? null : Store.first(found[3].getJSONArray("sentences_list"), "sentences_id", sentenceId);
            if (st != null) {
                return st.getString("en");
            }
        }
        return "";
    }

    private static JSONObject brief(JSONObject b) {
        return obj("book_id", b.getString("book_id"), "book_name", b.get("name"), "cover", b.get("cover"), "version", b.get("version"));
    }

    private static JSONArray books(Store db, JSONObject c) {
        JSONArray out = new JSONArray();
        for (Object id : c.getJSONArray("books")) {
            JSONObject b = Content.book(db, id);
            if (b != null) {
                out.add(brief(b));
            }
        }
        return out;
    }

    private static JSONObject classRow(Store db, JSONObject c) {
        int toCheck = 0;
        for (JSONObject job : db.where("jobs", "kind", "homework", "cid", c.getString("cid"))) {
            toCheck += db.where("stu_jobs", "job_id", job.getString("job_id"), "status", 1, "evaluated", 0).size();
        }
        return obj("cid", c.get("cid"), "class_name", c.get("class_name"), "grade_name", AccountRoutes.gradeName(db, c),
                "has_wait_student", !Store.where(c.getJSONArray("members"), "status", 2).isEmpty(), "check_job_num", toCheck,
                "student_num", Store.where(c.getJSONArray("members"), "status", 1).size(), "books", books(db, c));
    }

    private static JSONArray quizzes(List<JSONObject> quizzes) {
        JSONArray list = new JSONArray();
        for (JSONObject qz : quizzes) {
            JSONArray sentences = new JSONArray();
            for (JSONObject st : Content.sentences(qz)) {
                sentences.add(obj("sentence_id", st.get("sentences_id"), "en", st.get("en"), "zh", st.get("zh"), "mp3", st.get("mp3")));
            }
            list.add(obj("quiz_id", qz.getString("quiz_id"), "quiz_name", qz.get("quiz_name"), "description", qz.get("description"),
                    "quiz_type", qz.get("quiz_type"), "sentences", sentences));
        }
        return list;
    }

    /**
     * Homework of the picked quizzes (from any unit; none picked: the whole unit) for each picked
     * class and its picked students (all joined students when none are picked): reading, repeat and
     * recite as the teacher set.
     */
    private static Object createWork(Req q) {
        JSONObject t = teacher(q);
        JSONObject[] bu = Content.unit(q.db, q.s("unit_id"));
        if (t == null || bu == null) {
            return Req.fail("老师或单元不存在");
        }
        JSONArray quizs = new JSONArray();
        for (JSONObject qz : q.list("quiz_ids").isEmpty() ? Content.quizzes(bu[1]) : picked(q)) {
            if (q.i("read", 0) > 0) {
                quizs.add(obj("hw_quiz_id", q.db.nextId("hw_quiz"), "quiz_id", qz.get("quiz_id"), "kind", "reading", "times", q.s("read")));
            }
            if (q.i("repeat", 0) > 0) {
                quizs.add(obj("hw_quiz_id", q.db.nextId("hw_quiz"), "quiz_id", qz.get("quiz_id"), "kind", "repeat", "times", q.s("repeat")));
            }
            if (q.i("recite", 0) > 0) {
                quizs.add(obj("hw_quiz_id", q.db.nextId("hw_quiz"), "quiz_id", qz.get("quiz_id"), "kind", "recite", "times", "1"));
            }
        }
        if (quizs.isEmpty()) {
            return Req.fail("请选择题目和作业类型");
        }
        JSONArray classes = q.p.getJSONArray("classes");
        if (classes == null || classes.isEmpty()) {
            classes = AccountRoutes.list(obj("cid", q.s("cid"), "uids", q.p.get("uids")));
        }
        JSONArray made = new JSONArray();
        for (Object o : classes) {
            JSONObject pick = (JSONObject) JSONObject.toJSON(o);
            JSONObject c = q.db.find("classes", "cid", pick.get("cid"), "teacher", t.getString("uid"));
            if (c != null) {
                q.p.put("uids", pick.get("uids"));
                made.add(newJob(q, c, bu, quizs, "1", bu[1].getString("name")).get("job_id"));
            }
        }
        return made.isEmpty() ? Req.fail("不是你的班级") : Req.answer(1, "发布成功", obj("job_ids", made));
    }

    private static JSONObject newJob(Req q, JSONObject c, JSONObject[] bu, JSONArray quizs, String typeCode, String title) {
        JSONObject job = obj("job_id", q.db.nextId("job"), "kind", "homework", "cid", c.get("cid"), "teacher", q.s("uid"), "title", title,
                "type_code", typeCode, "book_id", bu[0].get("book_id"), "unit_id", bu[1].get("id"), "description", q.s("description", ""),
                "level", q.s("level", "1"), "allow_time", bu[1].get("allow_time"), "max_score", bu[1].get("total_score"),
                "ctime", Store.now(), "deadline", deadline(q.s("deadline", "")), "quizs", quizs);
        q.db.all("jobs").add(job);
        List<String> uids = q.list("uids");
        for (JSONObject m : Store.where(c.getJSONArray("members"), "status", 1)) {
            if (uids.isEmpty() || uids.contains(m.getString("uid"))) {
                Content.stuJob(q.db, job, m.getString("uid"));
            }
        }
        return job;
    }

    /** A deadline in epoch seconds from seconds, milliseconds or a date text; a week from now if none. */
    static long deadline(String s) {
        if (s.matches("\\d+")) {
            long v = Long.parseLong(s);
            return v > 100000000000L ? v / 1000 : v;
        }
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f).parse(s).getTime() / 1000;
            } catch (Exception ignored) {
                // try the next format
            }
        }
        return System.currentTimeMillis() / 1000 + 7 * 86400;
    }

    static String weekday(String date) {
        try {
            return new SimpleDateFormat("EEEE", java.util.Locale.CHINA).format(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Completion (done/total, the a/b/c score bands, who has not finished and, of those, who has not
     * opened the app: no VIP and no bound teacher) and the weakest sentences.
     */
    private static Object statChart(Req q) {
        JSONObject job = ownJob(q);
        if (job == null) {
            return Req.fail("作业不存在");
        }
        JSONArray a = new JSONArray();
        JSONArray b = new JSONArray();
        JSONArray c = new JSONArray();
        JSONArray notDone = new JSONArray();
        JSONArray unpaid = new JSONArray();
        Map<String, double[]> bySentence = new LinkedHashMap<>();
        List<JSONObject> sjs = q.db.where("stu_jobs", "job_id", job.getString("job_id"));
        for (JSONObject sj : sjs) {
            JSONObject u = q.db.user(sj.getString("uid"));
            String name = u == null ? sj.getString("uid") : u.getString("name");
            double score = Content.num(sj.get("score"));
            (sj.getIntValue("status") != 1 ? notDone : score >= 85 ? a : score >= 60 ? b : c).add(name);
            if (sj.getIntValue("status") != 1 && u != null && !AccountRoutes.vip(u) && u.getIntValue("bind_state") != 1) {
                unpaid.add(name);
            }
            for (JSONObject r : Store.where(sj.getJSONArray("sentences"))) {
                double[] acc = bySentence.computeIfAbsent(r.getString("sentence_id"), k -> new double[2]);
                acc[0] += r.getDoubleValue("score");
                acc[1]++;
            }
        }
        List<JSONObject> weak = new ArrayList<>();
        bySentence.forEach((id, acc) -> weak.add(obj("sentence_id", id, "en", sentenceEn(q.db, job, id),
                "avg_score", String.valueOf(Math.round(acc[0] / acc[1])))));
        weak.sort((x, y) -> Double.compare(Content.num(x.get("avg_score")), Content.num(y.get("avg_score"))));
        return Req.ok(obj("total", sjs.size(), "done", sjs.size() - notDone.size(), "a", a, "b", b, "c", c,
                "not_completed", notDone, "unpaid", unpaid, "weak_sentence", weak));
    }
}
