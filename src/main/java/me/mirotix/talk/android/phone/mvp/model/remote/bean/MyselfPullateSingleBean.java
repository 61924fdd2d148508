/*
 * Holds one homework result: title, submit time, score and time spent beside the class averages,
 * and a list of sentences, each with its own score. The class only stores and returns values;
 * comparisons such as score minus average are left to callers.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of homework/record: one submitted homework's result for the growth page: score and the
 * class average, time spent (seconds) and the class average, when it was submitted, and the
 * sentences with their scores.
 */
public class MyselfPullateSingleBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String commit_time;
        private int score;
        /**
         * avg_score and avg_spend_time have getters but no setters, so outside code can read them
         * but not set them; both read 0 when absent.
         */
        private int avg_score;
        /**
         * In seconds, so a value of 125 means 2 minutes 5 seconds.
         */
        private int spend_time;
        private int avg_spend_time;
        /**
         * Has only a getter and is null when absent.
         */
        private List<SentenceBean> sentences;

        public String getTitle() {
            return title;
        }

        public String getCommit_time() {
            return commit_time;
        }

        public int getScore() {
            return score;
        }

        public int getAvg_score() {
            return avg_score;
        }

        public int getSpend_time() {
            return spend_time;
        }

        public int getAvg_spend_time() {
            return avg_spend_time;
        }

        public List<SentenceBean> getSentences() {
            return sentences;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCommit_time(String commit_time) {
            this.commit_time = commit_time;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSpend_time(int spend_time) {
            this.spend_time = spend_time;
        }

        public static class SentenceBean {
            private String en;
            /**
             * An int, so a sentence without a score reads 0, the same as a real score of 0.
             */
            private int score;

            public String getEn() {
                return en;
            }

            public int getScore() {
                return score;
            }

            public void setEn(String en) {
                this.en = en;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }
    }
}
