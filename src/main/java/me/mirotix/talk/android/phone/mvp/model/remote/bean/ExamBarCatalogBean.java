/*
 * Models an exam paper as four nested levels: DataBean holds paper-wide values and lesson_list,
 * each LessonListBean holds quiz_list, each QuizListBean holds sentence_list, and each
 * SentenceListBean holds one sentence's text, media and result. Every field at every level has
 * both a getter and a setter, so the tree can be read or rebuilt in code. Most numeric-looking
 * values are Strings that callers must parse, and only accuracy, fluency and integrity are ints.
 * Reaching a sentence takes four list lookups, and any list may be null.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of exam/catalog: an exam paper with its quizzes and sentences, and the last result.
 */
public class ExamBarCatalogBean extends BaseBean {
    /**
     * Null until set, so check it before walking the levels below.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String book_name;
        /**
         * commit_time stays a raw string with no parsing, and nothing here checks its format.
         */
        private String commit_time;
        /** minutes */
        private String allow_time;
        /**
         * score and total_score are separate strings, and nothing keeps score at or below
         * total_score. A percentage needs both parsed, for example 45 / 50 * 100 = 90, with a zero
         * total to guard against.
         */
        private String score;
        /**
         * total_time is a string like the others, and the code states no unit for it.
         */
        private String total_time;
        private String total_score;
        /**
         * Null until set; an empty list and a missing one are different states for callers.
         */
        private List<LessonListBean> lesson_list;

        public String getBook_name() {
            return book_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getCommit_time() {
            return commit_time;
        }

        public void setCommit_time(String commit_time) {
            this.commit_time = commit_time;
        }

        /**
         * Returns the stored text unchanged. For a limit in seconds, Integer.parseInt("30") * 60
         * gives 1800, and parsing throws NumberFormatException on empty or non-numeric text.
         */
        public String getAllow_time() {
            return allow_time;
        }

        public void setAllow_time(String allow_time) {
            this.allow_time = allow_time;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTotal_time() {
            return total_time;
        }

        public void setTotal_time(String total_time) {
            this.total_time = total_time;
        }

        public String getTotal_score() {
            return total_score;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }

        public List<LessonListBean> getLesson_list() {
            return lesson_list;
        }

        public void setLesson_list(List<LessonListBean> lesson_list) {
            this.lesson_list = lesson_list;
        }

        /**
         * Holds nothing but its quiz list, so it adds one level of nesting between the paper and
         * its quizzes.
         */
        public static class LessonListBean {
            private List<QuizListBean> quiz_list;

            public List<QuizListBean> getQuiz_list() {
                return quiz_list;
            }

            public void setQuiz_list(List<QuizListBean> quiz_list) {
                this.quiz_list = quiz_list;
            }

            public static class QuizListBean {
                /**
                 * quiz_id is a String; each SentenceListBean repeats its own quiz_id, and nothing
                 * here keeps the two equal.
                 */
                private String quiz_id;
                private String quiz_name;
                /**
                 * quiz_type and homework_type are separate strings with no allowed values enforced
                 * here, so compare them with equals.
                 */
                private String quiz_type;
                private String homework_type;
                /**
                 * score_proportion and unit_score stay text; parse each before arithmetic and
                 * expect NumberFormatException on non-numeric values.
                 */
                private String score_proportion;
                private String unit_score;
                /**
                 * click_number is a String too, so a count held here must be parsed before
                 * comparing or incrementing it.
                 */
                private String click_number;
                private String description;
                /**
                 * mp4 is one string per quiz, separate from each sentence's mp3 and stu_mp3.
                 */
                private String mp4;
                /**
                 * The list keeps the order it was received in; nothing sorts sentences or checks
                 * for duplicate sentence_id values.
                 */
                private List<SentenceListBean> sentence_list;

                public String getQuiz_id() {
                    return quiz_id;
                }

                public void setQuiz_id(String quiz_id) {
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

                public String getScore_proportion() {
                    return score_proportion;
                }

                public void setScore_proportion(String score_proportion) {
                    this.score_proportion = score_proportion;
                }

                public String getUnit_score() {
                    return unit_score;
                }

                public void setUnit_score(String unit_score) {
                    this.unit_score = unit_score;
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

                public String getMp4() {
                    return mp4;
                }

                public void setMp4(String mp4) {
                    this.mp4 = mp4;
                }

                public List<SentenceListBean> getSentence_list() {
                    return sentence_list;
                }

                public void setSentence_list(List<SentenceListBean> sentence_list) {
                    this.sentence_list = sentence_list;
                }

                /**
                 * Each instance holds one sentence's text, answer, media and result fields. None
                 * is derived from another, so updating one never changes the rest.
                 */
                public static class SentenceListBean {
                    private String sentence_id;
                    private String quiz_id;
                    private String en;
                    private String answer;
                    /**
                     * mp3 and stu_mp3 are separate strings, so setting one leaves the other
                     * unchanged.
                     */
                    private String mp3;
                    private String stu_mp3;
                    /**
                     * A String array stored and returned by reference, so changing an element
                     * through the getter's result also changes this object's array.
                     */
                    private String[] img_path;
                    /**
                     * mp4_start_time and mp4_end_time are strings, and nothing checks that start
                     * comes before end or that either parses as a number.
                     */
                    private String mp4_start_time;
                    private String mp4_end_time;
                    /**
                     * duration is text like the times above, so parse it before arithmetic.
                     */
                    private String duration;
                    /**
                     * score and stu_score are two separate strings with no relation enforced
                     * between them.
                     */
                    private String score;
                    private String stu_score;
                    /**
                     * accuracy, fluency and integrity are the only int fields in the tree, so they
                     * need no parsing, but they take any int without a range check.
                     */
                    private int accuracy;
                    private int fluency;
                    private int integrity;
                    /**
                     * One String, not a list, so any per-word breakdown in it is left for the
                     * caller to parse.
                     */
                    private String words_score;

                    public String getSentence_id() {
                        return sentence_id;
                    }

                    /**
                     * sentence_id is a String, so compare it with equals.
                     */
                    public void setSentence_id(String sentence_id) {
                        this.sentence_id = sentence_id;
                    }

                    public String getQuiz_id() {
                        return quiz_id;
                    }

                    public void setQuiz_id(String quiz_id) {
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

                    public String[] getImg_path() {
                        return img_path;
                    }

                    /**
                     * Keeps the caller's array itself, not a copy, so later writes to that array
                     * show through this object.
                     */
                    public void setImg_path(String[] img_path) {
                        this.img_path = img_path;
                    }

                    public String getMp4_start_time() {
                        return mp4_start_time;
                    }

                    public void setMp4_start_time(String mp4_start_time) {
                        this.mp4_start_time = mp4_start_time;
                    }

                    public String getMp4_end_time() {
                        return mp4_end_time;
                    }

                    public void setMp4_end_time(String mp4_end_time) {
                        this.mp4_end_time = mp4_end_time;
                    }

                    public String getDuration() {
                        return duration;
                    }

                    public void setDuration(String duration) {
                        this.duration = duration;
                    }

                    public String getScore() {
                        return score;
                    }

                    public void setScore(String score) {
                        this.score = score;
                    }

                    public String getStu_score() {
                        return stu_score;
                    }

                    public void setStu_score(String stu_score) {
                        this.stu_score = stu_score;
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

                    public String getWords_score() {
                        return words_score;
                    }

                    public void setWords_score(String words_score) {
                        this.words_score = words_score;
                    }
                }
            }
        }
    }
}
