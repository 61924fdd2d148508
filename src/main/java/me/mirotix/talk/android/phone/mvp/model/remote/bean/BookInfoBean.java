package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of book/unitsofbook for a teacher: the book and its units.
 */
public class BookInfoBean extends BaseBean {
    private BookInfoData data;

    public BookInfoData getData() {
        return data;
    }

    public void setData(BookInfoData data) {
        this.data = data;
    }
}
