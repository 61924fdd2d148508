/*
 * A plain Serializable data tree: a DetailNew wraps a list of DataEntity parts, and each part
 * holds a list of ListEntity sentences, so the whole paper can be passed on as one extra. Most
 * fields have only setters; the getters shown are for data, list, score_proportion and stu_score.
 * None of the getters or setters copies or checks anything, so callers share the stored lists and
 * must handle null for anything never set.
 */
package me.mirotix.talk.android.phone.utils;

import com.DFHT.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The older exam screen's paper: its parts (DataEntity) with their sentences (ListEntity), as
 * the server sends it or as the screen builds it from a book; handed to the exam as an extra.
 */
public class DetailNew extends BaseBean implements Serializable {
    /**
     * Null until setData is called; getData hands back this same list object, so changes made
     * through it affect the paper.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Being static, the nested class holds no reference to a DetailNew and is serialized on its
     * own terms.
     */
    public static class DataEntity implements Serializable {
        /**
         * click_number and score_proportion are kept as strings, so any arithmetic on them needs a
         * parse first.
         */
        private String click_number;
        private String description;
        /**
         * The ids here are int, while the matching quiz_id in ListEntity is long, so values copied
         * from a sentence into a part must fit in an int.
         */
        private int homework_quiz_id;
        private String name;
        private int quiz_id;
        private String quiz_type;
        private String score_proportion;
        private String videoPath;
        private List<ListEntity> list;

        public void setClick_number(String click_number) {
            this.click_number = click_number;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setHomework_quiz_id(int homework_quiz_id) {
            this.homework_quiz_id = homework_quiz_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQuiz_id(int quiz_id) {
            this.quiz_id = quiz_id;
        }

        public void setQuiz_type(String quiz_type) {
            this.quiz_type = quiz_type;
        }

        /**
         * null if never set.
         */
        public String getScore_proportion() {
            return score_proportion;
        }

        public void setScore_proportion(String score_proportion) {
            this.score_proportion = score_proportion;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        /**
         * May be null; it returns the stored list itself.
         */
        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * Every field here is a primitive, a String, a String array or a boxed number, all
         * serializable, so a part's sentences travel with it.
         */
        public static class ListEntity implements Serializable {
            private int accuracy;
            private String answer;
            private String current_mp3;
            private int current_stu_seconds;
            private String en;
            private int fluency;
            private long hw_quiz_id;
            /**
             * The array reference is stored as given, so later changes to the array show through.
             */
            private String[] images;
            private int integrity;
            private String keyword;
            private String mp3;
            private long quiz_id;
            private int seconds;
            private long sentence_id;
            private String stu_mp3;
            /**
             * A double, unlike the int scores accuracy, fluency and integrity.
             */
            private double stu_score;
            /**
             * video_end and video_start are boxed, so null can mean not set, which a plain int 0
             * could not tell apart from a real start at zero.
             */
            private Integer video_end;
            private Integer video_start;
            private String words_score;

            public void setAccuracy(int accuracy) {
                this.accuracy = accuracy;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setCurrent_mp3(String current_mp3) {
                this.current_mp3 = current_mp3;
            }

            public void setCurrent_stu_seconds(int current_stu_seconds) {
                this.current_stu_seconds = current_stu_seconds;
            }

            public void setEn(String en) {
                this.en = en;
            }

            public void setFluency(int fluency) {
                this.fluency = fluency;
            }

            public void setHw_quiz_id(long hw_quiz_id) {
                this.hw_quiz_id = hw_quiz_id;
            }

            public void setImages(String[] images) {
                this.images = images;
            }

            public void setIntegrity(int integrity) {
                this.integrity = integrity;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public void setMp3(String mp3) {
                this.mp3 = mp3;
            }

            public void setQuiz_id(long quiz_id) {
                this.quiz_id = quiz_id;
            }

            public void setSeconds(int seconds) {
                this.seconds = seconds;
            }

            public void setSentence_id(long sentence_id) {
                this.sentence_id = sentence_id;
            }

            public void setStu_mp3(String stu_mp3) {
                this.stu_mp3 = stu_mp3;
            }

            /**
             * 0.0 when never set.
             */
            public double getStu_score() {
                return stu_score;
            }

            public void setStu_score(double stu_score) {
                this.stu_score = stu_score;
            }

            public void setVideo_end(Integer video_end) {
                this.video_end = video_end;
            }

            public void setVideo_start(Integer video_start) {
                this.video_start = video_start;
            }

            public void setWords_score(String words_score) {
                this.words_score = words_score;
            }
        }
    }
}
