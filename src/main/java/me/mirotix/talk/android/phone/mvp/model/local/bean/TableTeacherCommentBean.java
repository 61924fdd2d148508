/*
 * Pairs a Long id with a comment string and nothing else. Both stay null after the empty
 * constructor until the setters fill them, and no method checks or trims the text.
 */
package me.mirotix.talk.android.phone.mvp.model.local.bean;

/**
 * One comment text a teacher keeps for reuse.
 */
public class TableTeacherCommentBean {
    private Long id;
    private String comment;

    public TableTeacherCommentBean(Long id, String comment) {
        this.id = id;
        this.comment = comment;
    }

    public TableTeacherCommentBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
