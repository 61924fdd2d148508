/*
 * Part of the stand-in backend server (see StubServer): lookups in the book tree (book > units >
 * lessons_list > quizs_list > sentences_list) and the shared work of jobs (homework, class tests
 * and competition papers): a student's job, its catalog, its sentence lists, submission and score.
 */
package server;

import static server.AccountRoutes.obj;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks the stored books front to back and returns the first match of an id as a path of objects
 * ({book, unit}, {book, unit, lesson} or {book, unit, lesson, quiz}), or null when nothing
 * matches. stuJob creates and stores a student's job record on first use, and catalog, workDetail
 * and submit join the job's quizs entries to book quizzes through quiz(), skipping quiz ids that
 * are not found. submit merges the sent sentences into the record, replacing an old result when
 * the new score is equal or higher, and then recomputes latest, score, percent, spend_time,
 * commit_time and status. latest counts only the sentences sent in this call, while percent counts
 * every kept result: homework with 4 sentences and 80 and 60 sent gives round(140 / 4) = 35, and a
 * paper whose sent shares add up to 12.34 gives round(123.4) / 10 = 12.3. num turns anything it
 * cannot parse, null included, into 0.
 */
final class Content {
    static final String[] KINDS = {"reading", "repeat", "recite", "listen", "write"};

    private Content() {
    }

    static JSONObject book(Store db, Object id) {
        return db.find("books", "book_id", id);
    }

    static List<JSONObject> units(JSONObject book) {
        return Store.where(book.getJSONArray("units"));
    }

    /** {book, unit} for a unit id, or null. */
    static JSONObject[] unit(Store db, Object id) {
        for (JSONObject b : db.where("books")) {
            for (JSONObject u : units(b)) {
                if (String.valueOf(id).equals(u.getString("id"))) {
                    return new JSONObject[]{b, u};
                }
            }
        }
        return null;
    }

    static List<JSONObject> lessons(JSONObject unit) {
        return Store.where(unit.getJSONArray("lessons_list"));
    }

    static List<JSONObject> quizzes(JSONObject unit) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject l : lessons(unit)) {
            out.addAll(Store.where(l.getJSONArray("quizs_list")));
        }
        return out;
    }

    /** {book, unit, lesson, quiz} for a quiz id, or null. */
    static JSONObject[] quiz(Store db, Object id) {
        for (JSONObject b : db.where("books")) {
            for (JSONObject u : units(b)) {
                for (JSONObject l : lessons(u)) {
                    for (JSONObject qz : Store.where(l.getJSONArray("quizs_list"), "quiz_id", id)) {
                        return new JSONObject[]{b, u, l, qz};
                    }
                }
            }
        }
        return null;
    }

    /** {book, unit, lesson} for a lesson id, or null. */
    static JSONObject[] lesson(Store db, Object id) {
        for (JSONObject b : db.where("books")) {
            for (JSONObject u : units(b)) {
                for (JSONObject l : Store.where(u.getJSONArray("lessons_list"), "lesson_id", id)) {
                    return new JSONObject[]{b, u, l};
                }
            }
        }
        return null;
    }

    static List<JSONObject> sentences(JSONObject quiz) {
        return Store.where(quiz.getJSONArray("sentences_list"));
    }

    static JSONObject job(Store db, Object jobId) {
        return db.find("jobs", "job_id", jobId);
    }

    /** The student's copy of a job, made on first use (competition papers are opened this way). */
    static JSONObject stuJob(Store db, JSONObject job, String uid) {
        JSONObject sj = db.find("stu_jobs", "job_id", job.getString("job_id"), "uid", uid);
        if (sj == null) {
            sj = obj("stu_job_id", db.nextId("stu_job"), "job_id", job.getString("job_id"), "uid", uid, "status", 0, "score", "0",
                    "percent", 0, "spend_time", 0, "commit_time", "", "evaluated", 0, "comment", "", "sentences", new JSONArray());
            db.all("stu_jobs").add(sj);
        }
        return sj;
    }

    /** The student's best result for a sentence in one job quiz, or null. */
    static JSONObject result(JSONObject stuJob, Object hwQuizId, Object sentenceId) {
        return stuJob == null ? null : Store.first(stuJob.getJSONArray("sentences"), "hw_quiz_id", hwQuizId, "sentence_id", sentenceId);
    }

    /** HomeWorkCatalogBean.data: the job head and its quizzes, each with all five kinds ("0" = not asked). */
    static JSONObject catalog(Store db, JSONObject job, JSONObject sj) {
        JSONObject h = obj("stu_job_id", sj.get("stu_job_id"), "job_id", job.get("job_id"), "max_score", sj.getString("score"),
                "title", job.get("title"), "description", job.get("description"), "level", job.get("level"), "book_id", job.get("book_id"),
                "pay_need", "0", "pay_state", 1, "msg", "", "commit_time", sj.get("commit_time"), "spend_time", sj.getLongValue("spend_time"),
                "total_time", String.valueOf(sj.getLongValue("spend_time")), "allow_time", job.get("allow_time"),
                "score", sj.getOrDefault("latest", sj.getString("score")), "enabled", "1", "evaluated", sj.getIntValue("evaluated"),
                "comment", sj.getString("comment"), "type_code", job.get("type_code"));
        JSONArray quizs = new JSONArray();
        for (JSONObject hq : Store.where(job.getJSONArray("quizs"))) {
            JSONObject q = Store.first(quizs, "quiz_id", hq.get("quiz_id"));
            JSONObject[] found = quiz(db, hq.get("quiz_id"));
            if (found == null) {
                continue;
            }
            if (q == null) {
                JSONObject qz = found[3];
                q = obj("name", qz.get("quiz_name"), "click_number", qz.get("click_number"), "quiz_id", qz.get("quiz_id"),
                        "description", qz.get("description"), "quiz_type", qz.get("quiz_type"), "score_proportion", qz.get("score_proportion"));
                for (String k : KINDS) {
                    q.put(key(k), obj("hw_quiz_id", "0", "times", "0", "is_done", false, "loca_" + k + "_times", "0"));
                }
                quizs.add(q);
            }
            boolean done = true;
            for (JSONObject s : sentences(found[3])) {
                done &= result(sj, hq.get("hw_quiz_id"), s.get("sentences_id")) != null;
            }
            q.put(key(hq.getString("kind")), obj("hw_quiz_id", hq.getString("hw_quiz_id"), "times", hq.getString("times"),
                    "is_done", done, "loca_" + hq.getString("kind") + "_times", "0"));
        }
        h.put("quizs", quizs);
        return obj("homework", h);
    }

    /** The catalog's key of a kind: the bean keeps "Reading" capitalised. */
    private static String key(String kind) {
        return "reading".equals(kind) ? "Reading" : kind;
    }

    /** One sentence with the student's best result, in the fields of both sentence beans. */
    static JSONObject sentence(JSONObject s, JSONObject quiz, Object hwQuizId, JSONObject r, boolean scoreAsDouble) {
        double score = r == null ? 0 : r.getDoubleValue("score");
        return obj("sentence_id", s.get("sentences_id"), "hw_quiz_id", hwQuizId, "quiz_id", quiz.get("quiz_id"), "en", s.get("en"),
                "zh", s.get("zh"), "answer", s.get("answer"), "answer_keywords", s.get("answer_keywords"), "keyword", s.get("answer_keywords"),
                "images", s.getJSONArray("img") == null ? new JSONArray() : s.getJSONArray("img"), "mp3", s.get("mp3"),
                "stu_mp3", r == null ? "" : r.get("mp3"), "stu_done", r != null, "commite", r != null,
                "stu_score", scoreAsDouble ? (Object) score : (Object) Math.round(score),
                "words_score", r == null ? "" : r.getString("words_score"), "seconds", r == null ? 0 : r.getIntValue("seconds"),
                "video_start", s.getIntValue("mp4_start_time"), "video_end", s.getIntValue("mp4_end_time"),
                "accuracy", r == null ? 0 : r.getIntValue("accuracy"), "fluency", r == null ? 0 : r.getIntValue("fluency"),
                "integrity", r == null ? 0 : r.getIntValue("integrity"));
    }

    /** WorkDetailBean.data: one entry per job quiz with its sentences and the student's results. */
    static JSONArray workDetail(Store db, JSONObject job, JSONObject sj) {
        JSONArray out = new JSONArray();
        for (JSONObject hq : Store.where(job.getJSONArray("quizs"))) {
            JSONObject[] found = quiz(db, hq.get("quiz_id"));
            if (found == null) {
                continue;
            }
            JSONObject qz = found[3];
            JSONArray list = new JSONArray();
            for (JSONObject s : sentences(qz)) {
                list.add(sentence(s, qz, hq.get("hw_quiz_id"), result(sj, hq.get("hw_quiz_id"), s.get("sentences_id")), true));
            }
            out.add(obj("quiz_id", qz.get("quiz_id"), "homework_quiz_id", hq.get("hw_quiz_id"), "name", qz.get("quiz_name"),
                    "quiz_type", qz.get("quiz_type"), "score_proportion", qz.get("score_proportion"), "click_number", qz.get("click_number"),
                    "description", qz.get("description"), "videoPath", qz.get("mp4"), "list", list));
        }
        return out;
    }

    /**
     * Stores submitted sentences (keeping each sentence's best score), then the job's latest score
     * (this attempt's), its best score, percent, time and status. A paper (exam, class test,
     * competition) sends each sentence's share of its points, so its score is their sum; homework
     * sends 0-100 sentence scores, so its score is the mean over all its sentences, ones not sent
     * counting 0.
     */
    static void submit(Store db, JSONObject job, JSONObject sj, Req q) {
        JSONArray kept = sj.getJSONArray("sentences");
        JSONArray sent = new JSONArray();
        for (Object o : q.p.getJSONArray("sentences") == null ? new JSONArray() : q.p.getJSONArray("sentences")) {
            JSONObject in = (JSONObject) JSON.toJSON(o);
            Object hq = in.containsKey("hw_quiz_id") ? in.get("hw_quiz_id") : hwQuizOf(job, in.get("quiz_id"));
            JSONObject r = obj("hw_quiz_id", String.valueOf(hq), "sentence_id", in.getString("sentence_id"),
                    "score", num(in.get("score")), "accuracy", (int) num(in.get("accuracy")), "fluency", (int) num(in.get("fluency")),
                    "integrity", (int) num(in.get("integrity")), "seconds", (int) num(in.get("seconds")), "mp3", in.getString("mp3"),
                    "words_score", in.get("words_score") instanceof String ? in.getString("words_score") : JSON.toJSONString(in.get("words_score")));
            sent.add(r);
            JSONObject old = result(sj, r.get("hw_quiz_id"), r.get("sentence_id"));
            if (old == null) {
                kept.add(r);
            } else if (r.getDoubleValue("score") >= old.getDoubleValue("score")) {
                old.putAll(r);
            }
        }
        int total = 0;
        int answered = 0;
        double sum = 0;
        for (JSONObject hq : Store.where(job.getJSONArray("quizs"))) {
            JSONObject[] found = quiz(db, hq.get("quiz_id"));
            for (JSONObject s : found == null ? new ArrayList<JSONObject>() : sentences(found[3])) {
                JSONObject r = result(sj, hq.get("hw_quiz_id"), s.get("sentences_id"));
                JSONObject now = Store.first(sent, "hw_quiz_id", hq.get("hw_quiz_id"), "sentence_id", s.get("sentences_id"));
                total++;
                if (r != null) {
                    answered++;
                }
                sum += now == null ? 0 : now.getDoubleValue("score");
            }
        }
        String type = job.getString("type_code");
        boolean paper = !"homework".equals(job.getString("kind")) || "3".equals(type) || "4".equals(type);
        sj.put("latest", paper ? String.valueOf(Math.round(sum * 10) / 10.0) : String.valueOf(total == 0 ? 0 : Math.round(sum / total)));
        if (num(sj.get("latest")) >= num(sj.get("score"))) {
            sj.put("score", sj.get("latest"));
        }
        sj.put("percent", total == 0 ? 0 : answered * 100 / total);
        sj.put("spend_time", sj.getLongValue("spend_time") + (long) num(q.p.get("spend_time")));
        sj.put("commit_time", Store.now());
        sj.put("status", 1);
    }

    private static Object hwQuizOf(JSONObject job, Object quizId) {
        JSONObject hq = Store.first(job.getJSONArray("quizs"), "quiz_id", quizId);
        return hq == null ? quizId : hq.get("hw_quiz_id");
    }

    static double num(Object o) {
        try {
            return Double.parseDouble(String.valueOf(o).trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
