package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        return map;
    }
}
