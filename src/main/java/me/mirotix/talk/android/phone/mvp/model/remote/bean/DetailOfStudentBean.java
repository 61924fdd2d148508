/*
 * Nests DataBean, a list of ListBean quizzes, each with a quiz_name and a list of Sentence entries
 * holding text, score and mp3. Reading a score goes getData(), getList(), the quiz,
 * getSentences(), then the sentence, and any step can be null.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of homework/detailofstudent: one student's answers to a homework, one list entry per quiz.
 */
public class DetailOfStudentBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * quiz_name and sentences have no setters, so a quiz is read-only from outside.
             */
            private String quiz_name;
            private List<Sentence> sentences;

            public String getQuiz_name() {
                return quiz_name;
            }

            public List<Sentence> getSentences() {
                return sentences;
            }
        }

        /**
         * Declared inside DataBean, not inside ListBean, so it is named DataBean.Sentence from
         * outside.
         */
        public static class Sentence {
            private String en;
            /**
             * A String, so numeric use needs parsing, which fails on empty text.
             */
            private String score;
            /** the student's recording */
            private String mp3;

            public String getEn() {
                return en;
            }

            public String getScore() {
                return score;
            }

            public String getMp3() {
                return mp3;
            }
        }
    }
}
