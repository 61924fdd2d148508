/*
 * Wraps a list of grades, each an int id and a name, inside a data object; the classes only store
 * and return values.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of grade/list: the grades a teacher picks a textbook from.
 */
public class GetGradesBean extends BaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * Null until set; setList stores the given list itself.
         */
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity {
            /**
             * An int, so a missing id reads 0 rather than null.
             */
            private int grade_id;
            /**
             * Has only a getter, so the name can be read but not set from outside.
             */
            private String grade_name;

            public int getGrade_id() {
                return grade_id;
            }

            public void setGrade_id(int grade_id) {
                this.grade_id = grade_id;
            }

            public String getGrade_name() {
                return grade_name;
            }
        }
    }
}
