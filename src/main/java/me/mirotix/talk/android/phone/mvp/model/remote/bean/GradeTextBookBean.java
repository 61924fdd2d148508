/*
 * Holds a grade's books in two levels: the data object's list of Version groups, and within each
 * Version a list of Book entries with id, name and cover. Book is declared next to Version rather
 * than inside it, though only Version's list refers to it.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of book/listofgrade: a grade's textbooks, grouped by version.
 */
public class GradeTextBookBean extends BaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private List<Version> list;

        public List<Version> getList() {
            return list;
        }

        public void setList(List<Version> list) {
            this.list = list;
        }

        public static class Version {
            /**
             * Has only a getter, so a group's version label can be read but not changed.
             */
            private String version;
            private List<Book> list;

            public String getVersion() {
                return version;
            }

            public List<Book> getList() {
                return list;
            }

            public void setList(List<Book> list) {
                this.list = list;
            }
        }

        public static class Book {
            /**
             * An int, so a missing id reads 0. ExerciseBarBookBean holds its book_id as a Long, so
             * passing an id between the two needs a conversion.
             */
            private int book_id;
            private String book_name;
            private String cover;

            public int getBook_id() {
                return book_id;
            }

            public void setBook_id(int book_id) {
                this.book_id = book_id;
            }

            public String getBook_name() {
                return book_name;
            }

            public void setBook_name(String book_name) {
                this.book_name = book_name;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
