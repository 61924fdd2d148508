/*
 * Describes a page of a teacher's classes: a total beside the list. Each class carries its id,
 * name, grade, a waiting-student flag, a count and the books tied to it. Each book also keeps a
 * local selection flag that the screen can set, stored in the same object as the decoded fields.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.io.Serializable;
import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of class/listofteacher: one page of a teacher's classes with their books.
 */
public class TeacherClassBean extends BaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * total is a String here, so it must be parsed before being used as a number.
         */
        private String total;
        private List<ListEntity> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * Class and book entries implement Serializable so a class can be written by Java
         * serialization together with its books. Books must stay Serializable, or writing a class
         * that holds books throws NotSerializableException.
         */
        public static class ListEntity implements Serializable {
            private String cid;
            private String class_name;
            private String grade_name;
            /**
             * has_wait_student and check_job_num have getters only and read false and 0 when the
             * reply leaves them out.
             */
            private boolean has_wait_student;
            private int check_job_num;
            private List<Books> books;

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

            public String getGrade_name() {
                return grade_name;
            }

            public boolean isHas_wait_student() {
                return has_wait_student;
            }

            public int getCheck_job_num() {
                return check_job_num;
            }

            public List<Books> getBooks() {
                return books;
            }

            public void setBooks(List<Books> books) {
                this.books = books;
            }

            /**
             * WorkDataBean keeps a list of this Books type, so a change to its fields also changes
             * what WorkDataBean serializes.
             */
            public static class Books implements Serializable {
                private String book_id;
                private String book_name;
                private String cover;

                public String getBook_id() {
                    return book_id;
                }

                public void setBook_id(String book_id) {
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

                /** Whether the book is the one picked on screen; not part of the reply. */
                private boolean isSselect;

                /**
                 * Returns false for any book never set, since a boolean field starts false.
                 */
                public boolean getIsSselect() {
                    return isSselect;
                }

                public void setIsSselect(boolean isSselect) {
                    this.isSselect = isSselect;
                }
            }
        }
    }
}
