package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.io.Serializable;

/**
 * A student of a class, as a teacher picks them; sorted by the initial letter of the name.
 */
public class TStudentBean implements Serializable, Comparable<TStudentBean> {
    private String uid;
    private String name;
    /** initial letter, set by the screen */
    private String alpha;
    private boolean selected;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlpha() {
        return alpha;
    }

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int compareTo(TStudentBean other) {
        return alpha.compareTo(other.alpha);
    }
}
