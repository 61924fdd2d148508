/*
 * Holds one quiz's sentences: data carries a list of ListBean entries, one per sentence, each with
 * its text, audio references, scores and done flags. Every field has a getter and a setter that
 * only store and return values, with no checks. Lists handed out are the objects the bean keeps,
 * and missing values read as null, 0 or false.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of homework/detail: the sentences of one quiz of a homework with the student's results.
 */
public class HomeWorkSentenceBean extends BaseBean {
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

        /**
         * ListBean resembles the sentence class of WorkDetailBean but differs in types and names.
         * stu_score is an int here and a double there, and keyword text lives in answer_keywords
         * rather than keyword. Copying between the two needs explicit mapping, and a double score
         * of 92.9 cast to int becomes 92.
         */
        public static class ListBean {
            private long sentence_id;
            /**
             * sentence_id and hw_quiz_id are longs, so values past the int range are held without
             * loss.
             */
            private long hw_quiz_id;
            private String en;
            private String answer;
            private String answer_keywords;
            private String mp3;
            private String stu_mp3;
            /**
             * stu_done and commite are independent flags: setting one leaves the other as it was,
             * and both start false.
             */
            private boolean stu_done;
            private boolean commite;
            /**
             * stu_score and the accuracy, fluency and integrity scores below start at 0, so an
             * unscored sentence cannot be told apart from one scored 0 by these fields alone.
             */
            private int stu_score;
            /**
             * words_score is kept as text exactly as received; nothing here parses it.
             */
            private String words_score;
            /**
             * seconds is a bare int with no range check.
             */
            private int seconds;
            private int accuracy;
            private int fluency;
            private int integrity;

            public long getSentence_id() {
                return sentence_id;
            }

            public void setSentence_id(long sentence_id) {
                this.sentence_id = sentence_id;
            }

            public long getHw_quiz_id() {
                return hw_quiz_id;
            }

            public void setHw_quiz_id(long hw_quiz_id) {
                this.hw_quiz_id = hw_quiz_id;
            }

            public String getEn() {
                return en;
            }

            public void setEn(String en) {
                this.en = en;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getAnswer_keywords() {
                return answer_keywords;
            }

            public void setAnswer_keywords(String answer_keywords) {
                this.answer_keywords = answer_keywords;
            }

            public String getMp3() {
                return mp3;
            }

            public void setMp3(String mp3) {
                this.mp3 = mp3;
            }

            public String getStu_mp3() {
                return stu_mp3;
            }

            public void setStu_mp3(String stu_mp3) {
                this.stu_mp3 = stu_mp3;
            }

            public boolean isStu_done() {
                return stu_done;
            }

            public void setStu_done(boolean stu_done) {
                this.stu_done = stu_done;
            }

            public boolean isCommite() {
                return commite;
            }

            public void setCommite(boolean commite) {
                this.commite = commite;
            }

            public int getStu_score() {
                return stu_score;
            }

            public void setStu_score(int stu_score) {
                this.stu_score = stu_score;
            }

            public String getWords_score() {
                return words_score;
            }

            public void setWords_score(String words_score) {
                this.words_score = words_score;
            }

            public int getSeconds() {
                return seconds;
            }

            public void setSeconds(int seconds) {
                this.seconds = seconds;
            }

            public int getAccuracy() {
                return accuracy;
            }

            public void setAccuracy(int accuracy) {
                this.accuracy = accuracy;
            }

            public int getFluency() {
                return fluency;
            }

            public void setFluency(int fluency) {
                this.fluency = fluency;
            }

            public int getIntegrity() {
                return integrity;
            }

            public void setIntegrity(int integrity) {
                this.integrity = integrity;
            }
        }
    }
}
