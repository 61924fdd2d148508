/*
 * Holds one statistics reply: the data object carries two counts, five lists of student names and
 * a list of Sentence entries. The inner classes have no setters, so their fields are filled only
 * by code that writes private fields directly, such as reflection-based JSON binding. Without
 * that, the fields stay 0 or null.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of homework/statchart: how far a homework got; the students by result band and the sentences read worst.
 */
public class WorkStatisticsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * total and done are ints, so a share must be taken in floating point: 30 / 40 is 0 in int
         * arithmetic, 30.0 / 40 is 0.75, and total may be 0.
         */
        private int total;
        private int done;
        /** names of the students by result: A, B, C band, not done, not done because unpaid */
        private List<String> a;
        private List<String> b;
        private List<String> c;
        private List<String> not_completed;
        private List<String> unpaid;
        private List<Sentence> weak_sentence;

        public int getTotal() {
            return total;
        }

        public int getDone() {
            return done;
        }

        public List<String> getA() {
            return a;
        }

        public List<String> getB() {
            return b;
        }

        public List<String> getC() {
            return c;
        }

        public List<String> getNot_completed() {
            return not_completed;
        }

        public List<String> getUnpaid() {
            return unpaid;
        }

        public List<Sentence> getWeak_sentence() {
            return weak_sentence;
        }

        public static class Sentence {
            /**
             * sentence_id and avg_score are text here, unlike the long ids of the other sentence
             * classes, so matching or ranking them needs parsing first.
             */
            private String sentence_id;
            private String en;
            private String avg_score;

            public String getSentence_id() {
                return sentence_id;
            }

            public String getEn() {
                return en;
            }

            public String getAvg_score() {
                return avg_score;
            }
        }
    }
}
