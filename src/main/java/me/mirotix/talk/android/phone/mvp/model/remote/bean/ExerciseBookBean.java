/*
 * Models one book as a tree: DataBean holds units, each UnitBean holds lessons, each
 * LessonsListBean holds quizzes, and each QuizsListBean holds sentences with their text, audio,
 * answer and timing values. The five classes are static siblings inside this one, linked only
 * through their list fields. Walking the tree means calling getUnit, then getLessons_list,
 * getQuizs_list and getSentences_list in turn. None of these lists has a setter, so they can only
 * be read from outside, and any of them can be null at any level.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of practice/download: a whole practice book, unit by unit down to its sentences.
 */
public class ExerciseBookBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Book-level fields only; the unit list below is the root of the tree.
     */
    public static class DataBean {
        private Long book_id;
        private String book_name;
        /**
         * Null when absent, so a loop over every sentence must check this list and each lower list
         * before iterating.
         */
        private List<UnitBean> unit;

        public Long getBook_id() {
            return book_id;
        }

        public void setBook_id(Long book_id) {
            this.book_id = book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public List<UnitBean> getUnit() {
            return unit;
        }
    }

    /**
     * Declared beside DataBean rather than inside it, so code names it ExerciseBookBean.UnitBean.
     */
    public static class UnitBean {
        private Long id;
        private String name;
        private String copyright;
        /**
         * allow_time and total_score are held as Strings, so any arithmetic needs parsing first,
         * and Integer.parseInt throws NumberFormatException on null or on an empty string.
         */
        private String allow_time;
        private String total_score;
        /**
         * Null when absent; getLessons_list returns this same list, not a copy.
         */
        private List<LessonsListBean> lessons_list;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCopyright() {
            return copyright;
        }

        public void setCopyright(String copyright) {
            this.copyright = copyright;
        }

        public String getAllow_time() {
            return allow_time;
        }

        public void setAllow_time(String allow_time) {
            this.allow_time = allow_time;
        }

        public String getTotal_score() {
            return total_score;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }

        public List<LessonsListBean> getLessons_list() {
            return lessons_list;
        }
    }

    public static class LessonsListBean {
        private Long lesson_id;
        private String lesson_name;
        private List<QuizsListBean> quizs_list;

        public Long getLesson_id() {
            return lesson_id;
        }

        public void setLesson_id(Long lesson_id) {
            this.lesson_id = lesson_id;
        }

        public String getLesson_name() {
            return lesson_name;
        }

        public void setLesson_name(String lesson_name) {
            this.lesson_name = lesson_name;
        }

        public List<QuizsListBean> getQuizs_list() {
            return quizs_list;
        }
    }

    public static class QuizsListBean {
        /**
         * These ids are boxed Longs, so compare two of them with equals. == compares references
         * and can fail for equal values outside the small range that Long.valueOf caches.
         */
        private Long quiz_id;
        private String quiz_name;
        private String quiz_type;
        private String homework_type;
        /**
         * Integer, so it is null when absent, and assigning it to an int unboxes it and throws
         * NullPointerException on null.
         */
        private Integer click_number;
        private String description;
        private String mp4;
        private List<SentencesListBean> sentences_list;

        public Long getQuiz_id() {
            return quiz_id;
        }

        public void setQuiz_id(Long quiz_id) {
            this.quiz_id = quiz_id;
        }

        public String getQuiz_name() {
            return quiz_name;
        }

        public void setQuiz_name(String quiz_name) {
            this.quiz_name = quiz_name;
        }

        public String getQuiz_type() {
            return quiz_type;
        }

        public void setQuiz_type(String quiz_type) {
            this.quiz_type = quiz_type;
        }

        public String getHomework_type() {
            return homework_type;
        }

        public void setHomework_type(String homework_type) {
            this.homework_type = homework_type;
        }

        public Integer getClick_number() {
            return click_number;
        }

        public void setClick_number(Integer click_number) {
            this.click_number = click_number;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getMp4() {
            return mp4;
        }

        public void setMp4(String mp4) {
            this.mp4 = mp4;
        }

        public List<SentencesListBean> getSentences_list() {
            return sentences_list;
        }
    }

    public static class SentencesListBean {
        /**
         * Has no setter, so once the object is built the id can only be read.
         */
        private Long sentences_id;
        private String en;
        /**
         * Unlike en, zh has only a getter.
         */
        private String zh;
        private String mp3;
        private String answer;
        private String answer_keywords;
        /**
         * answer_time, seconds, mp4_start_time and mp4_end_time are boxed Integers, each null when
         * absent. An expression such as mp4_end_time - mp4_start_time unboxes both and throws
         * NullPointerException if either is null; with start 12 and end 20 it gives 8.
         */
        private Integer answer_time;
        private Integer seconds;
        private Integer mp4_start_time;
        private Integer mp4_end_time;

        public Long getSentences_id() {
            return sentences_id;
        }

        public String getEn() {
            return en;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public String getZh() {
            return zh;
        }

        public String getMp3() {
            return mp3;
        }

        public void setMp3(String mp3) {
            this.mp3 = mp3;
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

        public Integer getAnswer_time() {
            return answer_time;
        }

        public void setAnswer_time(Integer answer_time) {
            this.answer_time = answer_time;
        }

        public Integer getSeconds() {
            return seconds;
        }

        public void setSeconds(Integer seconds) {
            this.seconds = seconds;
        }

        public Integer getMp4_start_time() {
            return mp4_start_time;
        }

        public void setMp4_start_time(Integer mp4_start_time) {
            this.mp4_start_time = mp4_start_time;
        }

        public Integer getMp4_end_time() {
            return mp4_end_time;
        }

        public void setMp4_end_time(Integer mp4_end_time) {
            this.mp4_end_time = mp4_end_time;
        }
    }
}
