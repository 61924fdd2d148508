/*
 * Groups a student's classes under one grade name. Each class entry gives its id, its name and an
 * int status.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of class/listofstudent: the classes a student joined or asked to join.
 */
public class UserClassListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String grade_name;
        /**
         * class_list has no setter, and a missing list reads as null rather than empty.
         */
        private List<ClassListBean> class_list;

        public String getGrade_name() {
            return grade_name;
        }

        public List<ClassListBean> getClass_list() {
            return class_list;
        }

        public static class ClassListBean {
            private String cid;
            private String class_name;
            /** 1 joined, 2 waiting */
            private int status;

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

            /**
             * status reads 0 when absent, which is neither 1 nor 2, so a caller testing for those
             * two values matches neither.
             */
            public int getStatus() {
                return status;
            }
        }
    }
}
