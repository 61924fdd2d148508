/*
 * Models a homework catalog response as a tree of plain holders. The outer bean's data holds a
 * DataBean, whose homework holds a HomeworkBean with header values and a list of QuizsBean items.
 * Each quiz can carry five optional activity sub-beans: Reading, listen, write, repeat and recite.
 * Every method only stores or returns a value and none validates, converts or links them, so
 * callers walk the tree with getters and check each level for null. The nested types are static
 * and declare Serializable, so any level below the outer bean can be built or passed around on its
 * own.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean;

import java.io.Serializable;
import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * The outer class declares no Serializable of its own, unlike its nested holders, so whether it
 * can be serialized as a whole depends on BaseBean.
 */
public class HomeWorkCatalogBean extends BaseBean {



    /**
     * Null until setData is called, so callers going on to the homework through getData must check
     * it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean needs no enclosing HomeWorkCatalogBean instance and can be
     * created or serialized without one.
     */
    public static class DataBean implements Serializable{

        /**
         * A single homework object rather than a list, so one catalog response carries at most one
         * homework.
         */
        private HomeworkBean homework;

        public HomeworkBean getHomework() {
            return homework;
        }

        public void setHomework(HomeworkBean homework) {
            this.homework = homework;
        }

        /**
         * Most values here are held as String; only book_id and spend_time are Long and only
         * pay_state and evaluated are int, so any arithmetic on the others needs the caller to
         * parse them.
         */
        public static class HomeworkBean implements Serializable{

            private String stu_job_id;

            public String getStu_job_id() {
                return stu_job_id;
            }

            public void setStu_job_id(String stu_job_id) {
                this.stu_job_id = stu_job_id;
            }
            /**
             * A String, not a number: comparing max_score with score means parsing both, and a
             * missing value stays null rather than zero.
             */
            private String max_score;
            private String title;
            private String description;
            private String level;
            /**
             * A boxed Long, so it stays null when never set, and unboxing it into a long then
             * throws NullPointerException.
             */
            private Long book_id;
            private String pay_need;
            /**
             * A primitive int, so a missing value reads as 0 and cannot be told apart from an
             * explicit 0.
             */
            private int pay_state;
            private String msg;
            private String commit_time;
            /**
             * Boxed like book_id, so the same null check applies before arithmetic, while
             * total_time and allow_time beside it are Strings.
             */
            private Long spend_time;
            private String total_time;
            private String allow_time;
            private String score;
            private String enabled;
            /**
             * A primitive int like pay_state: it defaults to 0 and has no null state.
             */
            private int evaluated;
            private String comment;
            /**
             * May be null or empty; each element describes one quiz together with its optional
             * activity sub-beans.
             */
            private List<QuizsBean> quizs;

            public String getMax_score() {
                return max_score;
            }

            public void setMax_score(String max_score) {
                this.max_score = max_score;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public Long getBook_id() {
                return book_id;
            }

            public void setBook_id(Long book_id) {
                this.book_id = book_id;
            }

            public String getPay_need() {
                return pay_need;
            }

            public void setPay_need(String pay_need) {
                this.pay_need = pay_need;
            }

            public int getPay_state() {
                return pay_state;
            }

            public void setPay_state(int pay_state) {
                this.pay_state = pay_state;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getCommit_time() {
                return commit_time;
            }

            public void setCommit_time(String commit_time) {
                this.commit_time = commit_time;
            }

            public Long getSpend_time() {
                return spend_time;
            }

            public void setSpend_time(Long spend_time) {
                this.spend_time = spend_time;
            }

            public String getTotal_time() {
                return total_time;
            }

            public void setTotal_time(String total_time) {
                this.total_time = total_time;
            }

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

            public String getEnabled() {
                return enabled;
            }

            public void setEnabled(String enabled) {
                this.enabled = enabled;
            }

            public int getEvaluated() {
                return evaluated;
            }

            public void setEvaluated(int evaluated) {
                this.evaluated = evaluated;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing elements through
             * the result changes this bean.
             */
            public List<QuizsBean> getQuizs() {
                return quizs;
            }

            /**
             * Keeps the caller's list reference, so later changes the caller makes to that list
             * show up here as well.
             */
            public void setQuizs(List<QuizsBean> quizs) {
                this.quizs = quizs;
            }

            /**
             * One quiz entry, with identity and scoring values plus five sub-beans, any of which
             * may be null; nothing here ties quiz_type to which sub-bean is filled.
             */
            public static class QuizsBean implements Serializable{

                private String name;
                /**
                 * Held as a String, so it stays null when never set and any numeric use needs
                 * parsing first.
                 */
                private String click_number;
                /**
                 * A Long, while every activity sub-bean carries hw_quiz_id as a String, so
                 * matching the two needs a conversion on one side.
                 */
                private Long quiz_id;
                private String description;
                private String quiz_type;
                /**
                 * A String like the other scoring values, so any proportion arithmetic starts with
                 * parsing.
                 */
                private String score_proportion;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public Long getQuiz_id() {
                    return quiz_id;
                }

                public void setQuiz_id(Long quiz_id) {
                    this.quiz_id = quiz_id;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getClick_number() {
                    return click_number;
                }

                public void setClick_number(String click_number) {
                    this.click_number = click_number;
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
                /**
                 * The field name starts with a capital letter, unlike its siblings: accessor-based
                 * bean introspection sees the property as reading, while field-based mapping sees
                 * Reading.
                 */
                private ReadingBean Reading;

                public ReadingBean getReading() {
                    return Reading;
                }

                /**
                 * Stores the given reference as it is; passing null clears the reading sub-bean.
                 */
                public void setReading(ReadingBean bean) {
                    this.Reading = bean;
                }


                /**
                 * Null until set, like write, repeat and recite below, so callers check each one
                 * before reading its is_done or times.
                 */
                private ListenBean listen;
                private WriteBean write;

                public ListenBean getListen() {
                    return listen;
                }

                public void setListen(ListenBean listen) {
                    this.listen = listen;
                }

                public WriteBean getWrite() {
                    return write;
                }

                public void setWrite(WriteBean write) {
                    this.write = write;
                }

                private RepeatBean repeat;
                private ReciteBean recite;

                public RepeatBean getRepeat() {
                    return repeat;
                }

                public void setRepeat(RepeatBean repeat) {
                    this.repeat = repeat;
                }

                public ReciteBean getRecite() {
                    return recite;
                }

                public void setRecite(ReciteBean recite) {
                    this.recite = recite;
                }

                /**
                 * Shares its layout with RepeatBean, ListenBean and ReadingBean: one loca_ field
                 * named after the activity, hw_quiz_id, times and an is_done flag.
                 */
                public static class ReciteBean implements Serializable{
                    private String loca_recite_times;
                    private String hw_quiz_id;
                    private String times;
                    /**
                     * A primitive boolean, so a flag that was never set reads false, the same as
                     * an explicit false.
                     */
                    private boolean is_done;

                    public String getLoca_recite_times() {
                        return loca_recite_times;
                    }

                    public void setLoca_recite_times(String loca_recite_times) {
                        this.loca_recite_times = loca_recite_times;
                    }

                    public String getHw_quiz_id() {
                        return hw_quiz_id;
                    }

                    public void setHw_quiz_id(String hw_quiz_id) {
                        this.hw_quiz_id = hw_quiz_id;
                    }

                    public String getTimes() {
                        return times;
                    }

                    public void setTimes(String times) {
                        this.times = times;
                    }

                    /**
                     * An is-prefixed getter on a field already named is_done makes bean
                     * introspection report a property called is_done, matching the field name.
                     */
                    public boolean isIs_done() {
                        return is_done;
                    }

                    public void setIs_done(boolean is_done) {
                        this.is_done = is_done;
                    }
                }

                /**
                 * Mirrors ReciteBean field for field, with loca_repeat_times in place of
                 * loca_recite_times.
                 */
                public static class RepeatBean implements Serializable{
                    private String loca_repeat_times;
                    private String hw_quiz_id;
                    private String times;
                    private boolean is_done;

                    public String getLoca_repeat_times() {
                        return loca_repeat_times;
                    }

                    public void setLoca_repeat_times(String loca_repeat_times) {
                        this.loca_repeat_times = loca_repeat_times;
                    }

                    public String getHw_quiz_id() {
                        return hw_quiz_id;
                    }

                    public void setHw_quiz_id(String hw_quiz_id) {
                        this.hw_quiz_id = hw_quiz_id;
                    }

                    public String getTimes() {
                        return times;
                    }

                    public void setTimes(String times) {
                        this.times = times;
                    }

                    public boolean isIs_done() {
                        return is_done;
                    }

                    public void setIs_done(boolean is_done) {
                        this.is_done = is_done;
                    }
                }

                /**
                 * The only activity holder without a loca_ field; it keeps just hw_quiz_id, times
                 * and is_done.
                 */
                public static class WriteBean implements Serializable{

                    private String hw_quiz_id;
                    private String times;
                    private boolean is_done;

                    public String getHw_quiz_id() {
                        return hw_quiz_id;
                    }

                    public void setHw_quiz_id(String hw_quiz_id) {
                        this.hw_quiz_id = hw_quiz_id;
                    }

                    public String getTimes() {
                        return times;
                    }

                    public void setTimes(String times) {
                        this.times = times;
                    }

                    public boolean isIs_done() {
                        return is_done;
                    }

                    public void setIs_done(boolean is_done) {
                        this.is_done = is_done;
                    }
                }

                /**
                 * Same layout as ReciteBean, with loca_listen_times as its activity-specific
                 * field.
                 */
                public static class ListenBean implements Serializable{
                    private String loca_listen_times;

                    private String hw_quiz_id;
                    private String times;
                    private boolean is_done;

                    public String getLoca_listen_times() {
                        return loca_listen_times;
                    }

                    public void setLoca_listen_times(String loca_listen_times) {
                        this.loca_listen_times = loca_listen_times;
                    }

                    public String getHw_quiz_id() {
                        return hw_quiz_id;
                    }

                    public void setHw_quiz_id(String hw_quiz_id) {
                        this.hw_quiz_id = hw_quiz_id;
                    }

                    public String getTimes() {
                        return times;
                    }

                    public void setTimes(String times) {
                        this.times = times;
                    }

                    public boolean isIs_done() {
                        return is_done;
                    }

                    public void setIs_done(boolean is_done) {
                        this.is_done = is_done;
                    }
                }

                /**
                 * Same layout again, with loca_reading_times declared ahead of the shared fields;
                 * declaration order does not change how the accessors behave.
                 */
                public static class ReadingBean implements Serializable{

                    private String loca_reading_times;
                    public String getLoca_reading_times() {
                        return loca_reading_times;
                    }

                    public void setLoca_reading_times(String loca_reading_times) {
                        this.loca_reading_times = loca_reading_times;
                    }
                    /**
                     * A String like hw_quiz_id in every sibling sub-bean, so it is compared as
                     * text and not as a number.
                     */
                    private String hw_quiz_id;
                    private String times;
                    // 是否完成
                    private boolean is_done;

                    public String getHw_quiz_id() {
                        return hw_quiz_id;
                    }

                    public void setHw_quiz_id(String hw_quiz_id) {
                        this.hw_quiz_id = hw_quiz_id;
                    }

                    public String getTimes() {
                        return times;
                    }

                    public void setTimes(String times) {
                        this.times = times;
                    }

                    /**
                     * Returns false when the flag was never set, because the field is a primitive
                     * boolean.
                     */
                    public boolean isIs_done() {
                        return is_done;
                    }

                    public void setIs_done(boolean is_done) {
                        this.is_done = is_done;
                    }
                }
            }
        }
    }


}
