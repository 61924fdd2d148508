/*
 * Carries the reply's data object, whose only field is an int version. That field has no setter,
 * so only code that writes fields directly can fill it, and otherwise it reads 0.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of app/checkupdate: the newest version code on the server.
 */
public class AppUpdateBean extends BaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private int version;

        public int getVersion() {
            return version;
        }
    }
}
