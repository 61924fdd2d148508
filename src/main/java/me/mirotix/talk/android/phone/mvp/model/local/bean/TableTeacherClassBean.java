/*
 * Pairs a cid string with a show_time_index int; DbTeacherClass reads and writes it through its
 * DAO.
 */
package me.mirotix.talk.android.phone.mvp.model.local.bean;

public class TableTeacherClassBean {
    private String cid;
    /**
     * A primitive int, so the no-argument constructor leaves it at 0, never null.
     */
    private int show_time_index;

    public TableTeacherClassBean(String cid, int show_time_index) {
        this.cid = cid;
        this.show_time_index = show_time_index;
    }

    public TableTeacherClassBean() {
    }

    public String getCid() {
        return this.cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getShow_time_index() {
        return this.show_time_index;
    }

    public void setShow_time_index(int show_time_index) {
        this.show_time_index = show_time_index;
    }
}
