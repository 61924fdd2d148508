/*
 * Splits a class's students into two groups, nomal and check, each a NomalEntity wrapping a list
 * of TStudentBean, so both groups share one wrapper type.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of class/member: the students of a class.
 */
public class ClassAllStudentBean extends BaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * Neither group has a setter, so each stays null unless filled from outside, and either
         * may be null while the other is set.
         */
        private NomalEntity nomal;
        /** the students waiting for the teacher to admit them */
        private NomalEntity check;

        public NomalEntity getCheck() {
            return check;
        }

        public NomalEntity getNomal() {
            return nomal;
        }

        public static class NomalEntity {
            private List<TStudentBean> list;

            public List<TStudentBean> getList() {
                return list;
            }

            public void setList(List<TStudentBean> list) {
                this.list = list;
            }
        }
    }
}
