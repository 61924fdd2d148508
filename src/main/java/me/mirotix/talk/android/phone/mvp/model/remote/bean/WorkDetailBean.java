/*
 * Holds the paper as a three-level tree: the bean's data list holds one DataEntity per quiz, and
 * each DataEntity's list holds one ListEntity per sentence. Every class only stores and returns
 * values, with no checks and no copying. A list or array handed out by a getter is the same object
 * the bean keeps, so changing it changes the bean. All three levels implement Serializable, so the
 * whole tree can be written with Java serialization as long as the List objects put into it are
 * serializable too.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.io.Serializable;
import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of homework/detail (v1_0_1) and competitionhomework/detail: the quizzes of a paper with their sentences; also built on the device from an exam catalog.
 */
public class WorkDetailBean extends BaseBean implements Serializable {
    /**
     * This is null until it is set or filled. An absent list and an empty one differ, and only the
     * empty one can be looped over without a null check.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * quiz_id and homework_quiz_id are int fields, so they read 0 when never set, and a 0 id
     * cannot be told apart from a missing one.
     */
    public static class DataEntity implements Serializable {
        private int quiz_id;
        private int homework_quiz_id;
        private String name;
        private String quiz_type;
        /**
         * score_proportion and click_number are kept as text exactly as received. Using them as
         * numbers means parsing: Integer.parseInt gives 3 for "3" but throws NumberFormatException
         * for null or empty text.
         */
        private String score_proportion;
        /** how often a recording may be played */
        private String click_number;
        private String description;
        private String videoPath;
        private List<ListEntity> list;

        public int getQuiz_id() {
            return quiz_id;
        }

        public void setQuiz_id(int quiz_id) {
            this.quiz_id = quiz_id;
        }

        public int getHomework_quiz_id() {
            return homework_quiz_id;
        }

        public void setHomework_quiz_id(int homework_quiz_id) {
            this.homework_quiz_id = homework_quiz_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getQuiz_type() {
            return quiz_type;
        }

        public void setQuiz_type(String quiz_type) {
            this.quiz_type = quiz_type;
        }

        public String getScore_proportion() {
            return score_proportion;
        }

        public void setScore_proportion(String score_proportion) {
            this.score_proportion = score_proportion;
        }

        public String getClick_number() {
            return click_number;
        }

        public void setClick_number(String click_number) {
            this.click_number = click_number;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * One sentence of a quiz, carrying two parallel sets of student results: stu_mp3,
         * stu_score, words_score and seconds, and current_mp3, current_score, current_words_score
         * and current_stu_seconds. No method here links the two sets, so setting one leaves the
         * other as it was.
         */
        public static class ListEntity implements Serializable {
            private long sentence_id;
            private long hw_quiz_id;
            /**
             * quiz_id here is a long while DataEntity.quiz_id is an int. An id copied down from a
             * quiz widens without loss, but one copied up needs a cast that drops high bits once
             * it passes 2147483647.
             */
            private long quiz_id;
            private String en;
            private String answer;
            private String keyword;
            /**
             * The array itself is stored and returned, so writing into the array a caller got from
             * getImages changes this sentence; null means no images were set.
             */
            private String[] images;
            private String mp3;
            private String stu_mp3;
            /**
             * stu_score is a double here but an int in HomeWorkSentenceBean.ListBean. Moving a
             * value there needs a cast that truncates, so 87.6 becomes 87.
             */
            private double stu_score;
            private String words_score;
            private int seconds;
            /**
             * video_start and video_end are stored as given, with no check that start comes before
             * end.
             */
            private int video_start;
            private int video_end;
            /**
             * stu_done starts false and the three sub-scores below start at 0, so a sentence never
             * filled in reads as not done with zero scores rather than as missing.
             */
            private boolean stu_done;
            private int accuracy;
            private int fluency;
            private int integrity;
            /**
             * mp3_url is a separate field from mp3; nothing here derives one from the other.
             */
            private String mp3_url;
            private String current_mp3;
            private double current_score;
            private String current_words_score;
            private int current_stu_seconds;
            /**
             * current_type is a bare int with no range check; any value is accepted.
             */
            private int current_type;
            /**
             * playTimes is an int that starts at 0 and is separate from the click_number text on
             * the owning DataEntity; nothing here compares the two.
             */
            private int playTimes;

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

            public long getQuiz_id() {
                return quiz_id;
            }

            public void setQuiz_id(long quiz_id) {
                this.quiz_id = quiz_id;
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

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public String[] getImages() {
                return images;
            }

            public void setImages(String[] images) {
                this.images = images;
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

            public double getStu_score() {
                return stu_score;
            }

            public void setStu_score(double stu_score) {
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

            public int getVideo_start() {
                return video_start;
            }

            public void setVideo_start(int video_start) {
                this.video_start = video_start;
            }

            public int getVideo_end() {
                return video_end;
            }

            public void setVideo_end(int video_end) {
                this.video_end = video_end;
            }

            public boolean isStu_done() {
                return stu_done;
            }

            public void setStu_done(boolean stu_done) {
                this.stu_done = stu_done;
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

            public String getMp3_url() {
                return mp3_url;
            }

            public void setMp3_url(String mp3_url) {
                this.mp3_url = mp3_url;
            }

            public String getCurrent_mp3() {
                return current_mp3;
            }

            public void setCurrent_mp3(String current_mp3) {
                this.current_mp3 = current_mp3;
            }

            public double getCurrent_score() {
                return current_score;
            }

            public void setCurrent_score(double current_score) {
                this.current_score = current_score;
            }

            public String getCurrent_words_score() {
                return current_words_score;
            }

            public void setCurrent_words_score(String current_words_score) {
                this.current_words_score = current_words_score;
            }

            public int getCurrent_stu_seconds() {
                return current_stu_seconds;
            }

            public void setCurrent_stu_seconds(int current_stu_seconds) {
                this.current_stu_seconds = current_stu_seconds;
            }

            public int getCurrent_type() {
                return current_type;
            }

            public void setCurrent_type(int current_type) {
                this.current_type = current_type;
            }

            public int getPlayTimes() {
                return playTimes;
            }

            public void setPlayTimes(int playTimes) {
                this.playTimes = playTimes;
            }
        }
    }
}
