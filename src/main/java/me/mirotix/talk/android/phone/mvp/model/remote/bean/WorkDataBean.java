package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkClassData;

/**
 * A homework or exam a teacher is putting together, passed from screen to screen until it is sent.
 */
public class WorkDataBean implements Serializable {
    public static final int NOMAL = 0;
    public static final int RESET = 1;
    public static final int ADDING = 2;

    /** how the screen that returns it leaves the choices */
    private int STATUS = NOMAL;
    private String uid;
    private String cid;
    private String class_name;
    private List<TeacherClassBean.DataEntity.ListEntity.Books> books;
    private String book_id;
    private String unitid;
    private String unitname;
    private String deadline;
    private String deadlinestr;
    private int total;
    private ArrayList<String> uids;
    private List<TStudentBean> selects;
    /** the quizzes picked for a homework, across units and lessons */
    private ArrayList<Quiz> quizs = new ArrayList<>();
    private String description;
    /** the result a student must reach: 0 any, 1 C, 2 B, 3 A */
    private int level;
    /** how often each quiz is to be read aloud and repeated after the model; 0 leaves it out */
    private int read;
    private int repeat;
    private boolean recite;
    /** the classes a homework goes to, each with its picked students (none picked: all) */
    private ArrayList<HomeWorkClassData.ClassInfo> classes;

    /** A picked quiz, with the unit and lesson it belongs to. */
    public static class Quiz implements Serializable {
        public final String quiz_id;
        public final String quiz_name;
        public final String unit_id;
        public final String lesson_id;

        public Quiz(String quiz_id, String quiz_name, String unit_id, String lesson_id) {
            this.quiz_id = quiz_id;
            this.quiz_name = quiz_name;
            this.unit_id = unit_id;
            this.lesson_id = lesson_id;
        }
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public List<TeacherClassBean.DataEntity.ListEntity.Books> getBooks() {
        return books;
    }

    public void setBooks(List<TeacherClassBean.DataEntity.ListEntity.Books> books) {
        this.books = books;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getUnitid() {
        return unitid;
    }

    public void setUnitid(String unitid) {
        this.unitid = unitid;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getDeadlinestr() {
        return deadlinestr;
    }

    public void setDeadlinestr(String deadlinestr) {
        this.deadlinestr = deadlinestr;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<String> getUids() {
        return uids;
    }

    public void setUids(ArrayList<String> uids) {
        this.uids = uids;
    }

    public List<TStudentBean> getSelects() {
        return selects;
    }

    public void setSelects(List<TStudentBean> selects) {
        this.selects = selects;
    }

    public ArrayList<Quiz> getQuizs() {
        return quizs;
    }

    public boolean isPicked(String quizId) {
        for (Quiz q : quizs) {
            if (q.quiz_id.equals(quizId)) {
                return true;
            }
        }
        return false;
    }

    /** Picks the quiz, or drops it when it is picked already. */
    public void togglePick(Quiz quiz) {
        for (int i = 0; i < quizs.size(); i++) {
            if (quizs.get(i).quiz_id.equals(quiz.quiz_id)) {
                quizs.remove(i);
                return;
            }
        }
        quizs.add(quiz);
    }

    /** How many picked quizzes belong to the unit (or, with byLesson, to the lesson). */
    public int countPicked(String id, boolean byLesson) {
        int n = 0;
        for (Quiz q : quizs) {
            if (id != null && id.equals(byLesson ? q.lesson_id : q.unit_id)) {
                n++;
            }
        }
        return n;
    }

    public ArrayList<String> getQuizIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (Quiz q : quizs) {
            ids.add(q.quiz_id);
        }
        return ids;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPractice(int read, int repeat, boolean recite) {
        this.read = read;
        this.repeat = repeat;
        this.recite = recite;
    }

    public void setClasses(ArrayList<HomeWorkClassData.ClassInfo> classes) {
        this.classes = classes;
    }

    public boolean isBooksEmpty() {
        return books == null || books.isEmpty();
    }

    /** Rebuilds uids from the students marked selected in selects. */
    public void selectToArray() {
        uids = new ArrayList<>();
        if (selects == null) {
            return;
        }
        for (TStudentBean student : selects) {
            if (student.isSelected()) {
                uids.add(student.getUid());
            }
        }
    }

    /** Drops the choices made for one homework; the class and its books stay. */
    public void restWork() {
        STATUS = NOMAL;
        unitid = null;
        unitname = null;
        deadline = null;
        deadlinestr = null;
        selects = null;
        uids = null;
        quizs = new ArrayList<>();
    }

    /** The request fields of homework/create (raw: uids is a list beside the strings). */
    @SuppressWarnings("unchecked")
    public Map getDataMap() {
        Map map = new HashMap(16);
        map.put("uid", uid);
        map.put("cid", cid);
        map.put("book_id", book_id);
        map.put("unit_id", unitid);
        map.put("deadline", deadline);
        map.put("uids", uids == null ? new ArrayList<String>() : uids);
        map.put("quiz_ids", getQuizIds());
        map.put("description", description == null ? "" : description);
        map.put("level", level);
        map.put("read", read);
        map.put("repeat", repeat);
        map.put("recite", recite ? 1 : 0);
        List<Map> cls = new ArrayList<>();
        for (HomeWorkClassData.ClassInfo c : classes == null ? new ArrayList<HomeWorkClassData.ClassInfo>() : classes) {
            Map one = new HashMap(4);
            one.put("cid", c.getCid());
            one.put("uids", c.getUid() == null ? new ArrayList<String>() : c.getUid());
            cls.add(one);
        }
        map.put("classes", cls);
        return map;
    }
}
