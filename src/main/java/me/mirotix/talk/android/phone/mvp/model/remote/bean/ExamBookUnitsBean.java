/*
 * Holds a book's name, cover and unit list, with each unit as an id and name pair, all in plain
 * get and set fields with no other logic. Every field starts null until set. The getters return
 * the stored list itself, so a caller that edits it edits the bean.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of book/unitsofbook for the exam bar: a book and its units (exam papers).
 */
public class ExamBookUnitsBean extends BaseBean {
    /**
     * Null until setData runs, so getData().getBook_name() on a bean without data throws
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String book_name;
        private String cover;
        /**
         * Null, not empty, when never set, so check for null before iterating.
         */
        private List<UnitBean> unit_list;

        public String getBook_name() {
            return book_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public List<UnitBean> getUnit_list() {
            return unit_list;
        }

        public void setUnit_list(List<UnitBean> unit_list) {
            this.unit_list = unit_list;
        }

        public static class UnitBean {
            /**
             * A String here, so compare unit ids with equals, not ==.
             */
            private String unit_id;
            private String unit_name;

            public String getUnit_id() {
                return unit_id;
            }

            public void setUnit_id(String unit_id) {
                this.unit_id = unit_id;
            }

            public String getUnit_name() {
                return unit_name;
            }

            public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
            }
        }
    }
}
