/*
 * Keeps a class's id and name inside DataEntity, both strings with setters; getData() returns null
 * until set, so check it before reading cid.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of class/create and class/modify: the class as saved.
 */
public class ClassBean extends BaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private String cid;
        /**
         * Named class_name here but name in ClassInfoBean's DataEntity, so mapping between the two
         * is done by hand.
         */
        private String class_name;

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
    }
}
