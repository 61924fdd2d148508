/*
 * Part of the stand-in backend server (see StubServer): practice books and their download,
 * practice counts, dubbing upload and share page, quiz video, and the student's side of classes
 * and homework (class list, query, join, cancel; homework list, catalog, sentences, detail,
 * submit, done, records, ranks).
 */
package server;

import static server.AccountRoutes.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers request handlers on the server by path. Each reads request parameters through q.s,
 * looks up records in the Store and mostly answers with Req.ok, Req.fail or Req.answer. Several
 * also change the Store in place by adding download, practice and share rows or class members, or
 * by setting a done flag. The homework handlers share mine, which finds the job from stu_job_id,
 * job_id or a competition's cid and sid. It returns that job with the caller's own student job, or
 * null. The homework list splits rows by deadline into current or expired, counts unfinished
 * current ones and pages them newest first.
 */
final class PracticeRoutes {
    private PracticeRoutes() {
    }

    static void register(StubServer s) {
        s.on(q -> {
            List<JSONObject> books = new ArrayList<>();
            for (JSONObject b : q.db.where("books")) {
                boolean typeOk = b.getJSONArray("types").contains(q.s("type", "1"));
                if (typeOk && (q.s("category") == null || q.s("category").equals(b.getString("category")))) {
                    books.add(obj("book_id", b.get("book_id"), "name", b.get("name"), "version", b.get("version"),
                            "images", b.get("cover"), "umit_num", b.getJSONArray("units").size(), "grade_id", b.get("grade_id")));
                }
            }
            return q.pageListToEnd(books, 12);
        }, "v1_0_1/practice/books");
        s.on(q -> {
            JSONObject b = Content.book(q.db, q.s("bid"));
            if (b == null) {
                return Req.fail("课本不存在");
            }
            q.db.all("downloads").add(obj("uid", q.s("uid"), "book_id", b.get("book_id"), "time", Store.now()));
            return Req.ok(obj("book_id", b.get("book_id"), "book_name", b.get("name"), "version", b.get("version"),
                    "cover", b.get("cover"), "unit", b.get("units")));
        }, "v1_0_1/practice/download");
        s.on(q -> {
            if (q.user() == null || Content.unit(q.db, q.s("unit_id")) == null) {
                return Req.fail("用户或单元不存在");
            }
            q.db.all("practice").add(obj("uid", q.s("uid"), "unit_id", q.s("unit_id"), "time", Store.now()));
            return Req.ok(obj("count", q.db.where("practice", "uid", q.s("uid")).size()));
        }, "v1_0_1/practice/practice_num");
        s.on(q -> {
            String url = q.keep("file");
            if (url == null || q.user() == null) {
                return Req.fail("上传失败");
            }
            JSONObject[] qz = Content.quiz(q.db, q.s("quiz_id"));
            String id = q.db.nextId("share");
            q.db.root.getJSONObject("pages").put("dub" + id, q.user().getString("name") + " 的配音作品《"
                    + (qz == null ? "" : qz[3].getString("quiz_name")) + "》<br><audio controls src=\"/" + url + "\"></audio>");
            q.db.all("shares").add(obj("id", id, "uid", q.s("uid"), "quiz_id", q.s("quiz_id"), "file", url));
            return Req.ok("share/dub" + id + ".html");
        }, "v3_1_0/share/dub");
        s.on(q -> {
            JSONObject[] qz = Content.quiz(q.db, q.s("quiz_id"));
            if (qz == null) {
                return Req.fail("题目不存在");
            }
            JSONArray list = new JSONArray();
            for (JSONObject st : Content.sentences(qz[3])) {
                list.add(obj("sentence_id", st.get("sentences_id"), "en", st.get("en"), "zh", st.get("zh"),
                        "mp4_start_time", st.getIntValue("mp4_start_time"), "mp4_end_time", st.getIntValue("mp4_end_time")));
            }
            return Req.ok(obj("quiz_id", qz[3].get("quiz_id"), "mp4", qz[3].get("mp4"), "sentence_list", list));
        }, "v3/book/getvideoofquiz");

        s.on(q -> {
            JSONObject u = q.user();
            if (u == null) {
                return Req.fail("用户不存在");
            }
            JSONArray list = new JSONArray();
            String grade = "";
            for (JSONObject c : q.db.where("classes")) {
                for (JSONObject m : Store.where(c.getJSONArray("members"), "uid", u.getString("uid"))) {
                    list.add(obj("cid", c.get("cid"), "class_name", c.get("class_name"), "status", m.getIntValue("status")));
                    grade = grade.isEmpty() ? AccountRoutes.gradeName(q.db, c) : grade;
                }
            }
            return Req.ok(obj("grade_name", grade, "class_list", list));
        }, "v1_0_1/class/listofstudent");
        s.on(q -> {
            JSONObject c = q.db.find("classes", "cid", q.s("cid"));
            JSONObject t = c == null ? null : q.db.user(c.getString("teacher"));
            if (t == null || !t.getString("phone").equals(q.s("phone"))) {
                return Req.fail("没有找到班级，请核对班级号和老师手机号");
            }
            return Req.ok(obj("cid", c.get("cid"), "name", c.get("class_name"), "creator", t.get("name"),
                    "grade_name", AccountRoutes.gradeName(q.db, c)));
        }, "v3_9/class/query");
        s.on(q -> {
            JSONObject c = q.db.find("classes", "cid", q.s("cid"));
            JSONObject u = q.user();
            if (c == null || u == null) {
                return Req.fail("班级或用户不存在");
            }
            if (!Store.where(c.getJSONArray("members"), "uid", u.getString("uid")).isEmpty()) {
                return Req.fail("已经申请或加入该班级");
            }
            c.getJSONArray("members").add(obj("uid", u.getString("uid"), "status", 2));
            return Req.answer(1, "申请已提交，等待老师审核", null);
        }, "v3_9/class/join");
        s.on(q -> {
            JSONObject c = q.db.find("classes", "cid", q.s("cid"));
            JSONObject m = c == null ? null : Store.first(c.getJSONArray("members"), "uid", q.s("uid"));
            if (m == null) {
                return Req.fail("没有加入该班级");
            }
            c.getJSONArray("members").remove(m);
            return Req.ok(null);
        }, "v3/class/canceljoin");

        s.on(PracticeRoutes::homeworkList, "v1_0_1/homework/listofstudent");
        s.on(q -> {
            JSONObject[] js = mine(q);
            return js == null ? Req.fail("作业不存在") : Req.ok(Content.catalog(q.db, js[0], js[1]));
        }, "v1_0_1/homework/homeworkcatalog");
        s.on(q -> {
            JSONObject sj = q.db.find("stu_jobs", "stu_job_id", q.s("stu_job_id"));
            JSONObject job = sj == null ? null : Content.job(q.db, sj.get("job_id"));
            JSONObject hq = job == null ? null : Store.first(job.getJSONArray("quizs"), "hw_quiz_id", q.s("hw_quiz_id"));
            JSONObject[] qz = hq == null ? null : Content.quiz(q.db, hq.get("quiz_id"));
            if (qz == null) {
                return Req.fail("作业内容不存在");
            }
            JSONArray list = new JSONArray();
            for (JSONObject st : Content.sentences(qz[3])) {
                list.add(Content.sentence(st, qz[3], hq.get("hw_quiz_id"), Content.result(sj, hq.get("hw_quiz_id"), st.get("sentences_id")), false));
            }
            return Req.ok(obj("hw_quiz_id", hq.get("hw_quiz_id"), "kind", hq.get("kind"), "list", list));
        }, "homework/detail");
        s.on(q -> {
            JSONObject[] js = mine(q);
            return js == null ? Req.fail("作业不存在") : Req.ok(Content.workDetail(q.db, js[0], js[1]));
        }, "v1_0_1/homework/detail", "v3_2_0/competitionhomework/detail");
        s.on(q -> {
            JSONObject[] js = mine(q);
            if (js == null) {
                return Req.fail("作业不存在");
            }
            if (js[0].getLongValue("deadline") * 1000 < System.currentTimeMillis()) {
                return Req.fail("作业已过期，不能提交");
            }
            Content.submit(q.db, js[0], js[1], q);
            return Req.answer(1, "提交成功", obj("stu_job_id", js[1].get("stu_job_id"), "score", js[1].get("score"),
                    "percent", js[1].get("percent"), "commit_time", js[1].get("commit_time")));
        }, "v1_0_1/homework/submit", "v3_2_0/competitionhomework/submit");
        s.on(q -> {
            JSONObject[] js = mine(q);
            if (js == null) {
                return Req.fail("作业不存在");
            }
            js[1].put("done", 1);
            return Req.ok(obj("stu_job_id", js[1].get("stu_job_id"), "status", js[1].get("status"), "percent", js[1].get("percent")));
        }, "v3_1_0/homework/done");
        s.on(q -> {
            JSONObject job = Content.job(q.db, q.s("job_id"));
            return job == null ? Req.fail("作业不存在") : ExamRoutes.rank(q, q.db.where("stu_jobs", "job_id", job.getString("job_id")));
        }, "v1_0_1/homework/ranks");
        s.on(q -> {
            JSONObject u = q.user();
            if (u == null) {
                return Req.fail("用户不存在");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject sj : q.db.where("stu_jobs", "uid", u.getString("uid"), "status", 1)) {
                JSONObject job = Content.job(q.db, sj.get("job_id"));
                if (job != null && "homework".equals(job.getString("kind")) && (q.s("cid", "").isEmpty() || q.s("cid").equals(job.getString("cid")))) {
                    rows.add(obj("job_id", job.get("job_id"), "title", job.get("title"), "score", (int) Math.round(Content.num(sj.get("score"))),
                            "commit_time", sj.get("commit_time")));
                }
            }
            rows.sort((a, b) -> a.getString("commit_time").compareTo(b.getString("commit_time")));
            return Req.answer(rows.isEmpty() ? 0 : 1, rows.isEmpty() ? "暂无成绩" : "success", obj("name", u.get("name"), "list", rows));
        }, "v1_0_1/homework/records");
        s.on(q -> {
            JSONObject[] js = mine(q);
            if (js == null) {
                return Req.fail("作业不存在");
            }
            double sum = 0;
            long spend = 0;
            List<JSONObject> all = q.db.where("stu_jobs", "job_id", js[0].getString("job_id"), "status", 1);
            for (JSONObject sj : all) {
                sum += Content.num(sj.get("score"));
                spend += sj.getLongValue("spend_time");
            }
            JSONArray sentences = new JSONArray();
            for (JSONObject hq : Store.where(js[0].getJSONArray("quizs"))) {
                JSONObject[] qz = Content.quiz(q.db, hq.get("quiz_id"));
                for (JSONObject st : qz == null ? new ArrayList<JSONObject>() : Content.sentences(qz[3])) {
                    JSONObject r = Content.result(js[1], hq.get("hw_quiz_id"), st.get("sentences_id"));
                    sentences.add(obj("en", st.get("en"), "score", r == null ? 0 : (int) Math.round(r.getDoubleValue("score"))));
                }
            }
            return Req.ok(obj("title", js[0].get("title"), "commit_time", js[1].get("commit_time"),
                    "score", (int) Math.round(Content.num(js[1].get("score"))), "avg_score", all.isEmpty() ? 0 : (int) Math.round(sum / all.size()),
                    "spend_time", js[1].getIntValue("spend_time"), "avg_spend_time", all.isEmpty() ? 0 : (int) (spend / all.size()),
                    "sentences", sentences));
        }, "v3_9/homework/record");
    }

    /**
     * {job, student's job} from stu_job_id or job_id (or a competition's stage) for the uid; a
     * student can reach only his own.
     */
    static JSONObject[] mine(Req q) {
        JSONObject sj = q.s("stu_job_id") == null ? null : q.db.find("stu_jobs", "stu_job_id", q.s("stu_job_id"));
        JSONObject job = sj != null ? Content.job(q.db, sj.get("job_id")) : null;
        if (job == null && q.s("job_id") != null) {
            job = Content.job(q.db, q.s("job_id"));
        }
        if (job == null && q.s("sid") != null) {
            job = q.db.find("jobs", "kind", "competition", "cp_id", q.s("cid"), "st_id", q.s("sid"));
        }
        if (job == null || q.user() == null) {
            return null;
        }
        if (sj == null || !sj.getString("job_id").equals(job.getString("job_id"))) {
            sj = "competition".equals(job.getString("kind")) ? Content.stuJob(q.db, job, q.s("uid"))
                    : q.db.find("stu_jobs", "job_id", job.getString("job_id"), "uid", q.s("uid"));
        }
        return sj == null || !sj.getString("uid").equals(q.s("uid")) ? null : new JSONObject[]{job, sj};
    }

    private static Object homeworkList(Req q) {
        long now = System.currentTimeMillis() / 1000;
        boolean expired = "2".equals(q.s("type"));
        List<JSONObject> rows = new ArrayList<>();
        int todo = 0;
        for (JSONObject sj : q.db.where("stu_jobs", "uid", q.s("uid"))) {
            JSONObject job = Content.job(q.db, sj.get("job_id"));
            if (job == null || !"homework".equals(job.getString("kind"))
                    || (q.s("cid", "").length() > 0 && !q.s("cid").equals(job.getString("cid")))) {
                continue;
            }
            boolean over = job.getLongValue("deadline") < now;
            if (!over && sj.getIntValue("status") == 0) {
                todo++;
            }
            if (over != expired) {
                continue;
            }
            String cdate = job.getString("ctime").substring(0, 10);
            rows.add(obj("job_id", job.get("job_id"), "stu_job_id", sj.get("stu_job_id"), "title", job.get("title"),
                    "type_code", job.get("type_code"), "cdate", cdate, "cday", TeacherRoutes.weekday(cdate), "ctime", job.get("ctime"),
                    "deadline", job.getString("deadline"), "percent", String.valueOf(sj.getIntValue("percent")),
                    "evaluated", sj.getIntValue("evaluated"), "job_status", 1, "stu_job_status", sj.getIntValue("status"),
                    "showRedPoint", sj.getIntValue("status") == 0 && !over, "score", sj.get("score")));
        }
        rows.sort((a, b) -> b.getString("ctime").compareTo(a.getString("ctime")));
        // Status 1 also when empty: the list's reader goes through preParseResult and clears on status 1 alone.
        JSONObject page = q.page(rows, 20).getJSONObject("data");
        page.put("todo_count", todo);
        return Req.ok(page);
    }
}
