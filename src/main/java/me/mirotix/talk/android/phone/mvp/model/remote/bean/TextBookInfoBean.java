/*
 * Describes one textbook: its id, name, version, grade, status and cover, then its contents as a
 * list of units. Each unit holds a name and a list of lessons, and each lesson carries only a
 * name. Of these fields, only book_id, book_name, unit_name and lesson_name have setters.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of book/contentofbook: a textbook with its units and lessons.
 */
public class TextBookInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String book_id;
        private String book_name;
        private String version;
        private String grade;
        /**
         * status is an int with a getter only, so it reads 0 when absent.
         */
        private int status;
        private String cover;
        /**
         * contents and each unit's lesson_list are null when missing, not empty, so nested loops
         * over them need a null check at each level.
         */
        private List<ContentsBean> contents;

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

        public String getVersion() {
            return version;
        }

        public String getGrade() {
            return grade;
        }

        public int getStatus() {
            return status;
        }

        public String getCover() {
            return cover;
        }

        public List<ContentsBean> getContents() {
            return contents;
        }

        /**
         * ContentsBean and LessonListBean are not Serializable, unlike the entries of the search
         * reply, so they cannot be written by Java serialization.
         */
        public static class ContentsBean {
            private String unit_name;
            private List<LessonListBean> lesson_list;

            public String getUnit_name() {
                return unit_name;
            }

            public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
            }

            public List<LessonListBean> getLesson_list() {
                return lesson_list;
            }

            public static class LessonListBean {
                private String lesson_name;

                public String getLesson_name() {
                    return lesson_name;
                }

                public void setLesson_name(String lesson_name) {
                    this.lesson_name = lesson_name;
                }
            }
        }
    }
}
