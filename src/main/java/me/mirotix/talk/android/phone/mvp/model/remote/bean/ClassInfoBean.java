/*
 * Keeps a class's cid, name, ctime and grade_name inside DataEntity; cid and name have setters,
 * while ctime and grade_name do not.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of class/show: a class's settings.
 */
public class ClassInfoBean extends BaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private String cid;
        private String name;
        /**
         * ctime stays a raw string with no date parsing or format check here, so callers parse it
         * themselves and must handle bad input.
         */
        private String ctime;
        private String grade_name;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCtime() {
            return ctime;
        }

        public String getGrade_name() {
            return grade_name;
        }
    }
}
