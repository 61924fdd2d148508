package me.mirotix.talk.android.phone.db.bean;

import com.DFHT.base.BaseBean;

/**
 * Reply of the engine error report (ErrorMiddle) and a row of the older local database.
 */
public class ErrorBean extends BaseBean {
    private Long id;

    public ErrorBean(Long id) {
        this.id = id;
    }

    public ErrorBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
