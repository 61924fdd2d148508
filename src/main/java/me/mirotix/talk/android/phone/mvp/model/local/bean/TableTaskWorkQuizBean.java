/*
 * Data holder for one quiz inside a homework job: seventeen fields, an all-arguments constructor,
 * an empty constructor and a get/set pair per field. Beyond the quiz's own data it keeps three
 * parallel groups, for reading, repeating and reciting, each with its own homework quiz id, done
 * flag and times value. Nothing links the groups or checks them, so one mode can be done while
 * another is unset.
 */
package me.mirotix.talk.android.phone.mvp.model.local.bean;

public class TableTaskWorkQuizBean {
    private Long id;//主键
    /**
     * Same name and type as stu_job_id in TableTaskWorkCatalogBean; nothing here enforces that a
     * matching catalog entry exists.
     */
    private Long stu_job_id;
    private Long quiz_id;
    private String name;
    private String description;
    /**
     * click_number and score_proportion are Strings here but Integers in TableExercisePartBean, so
     * copying between the two needs parsing.
     */
    private String click_number;
    private String quiz_type;//自动扫描题 staticQuiz 手动扫描题 dynamicQuiz
    private String score_proportion;
    private Long reading_hw_quiz_id;
    /**
     * A Boolean, so the flag has three states: true, false and null when never set.
     */
    private Boolean reading_is_done;
    /**
     * Counts are held as Strings; a caller must parse them before doing arithmetic.
     */
    private String reading_times;
    private Long repeat_hw_quiz_id;
    private Boolean repeat_is_done;
    private String repeat_times;
    private Long recite_hw_quiz_id;
    private Boolean recite_is_done;
    private String recite_times;

    /**
     * Seventeen arguments in field order; each mode group is id, flag, times, and the groups run
     * reading, repeat, recite, so mixing up two groups still compiles.
     */
    public TableTaskWorkQuizBean(Long id, Long stu_job_id, Long quiz_id, String name, String description, String click_number, String quiz_type, String score_proportion, Long reading_hw_quiz_id, Boolean reading_is_done, String reading_times, Long repeat_hw_quiz_id, Boolean repeat_is_done, String repeat_times, Long recite_hw_quiz_id, Boolean recite_is_done, String recite_times) {
        this.id = id;
        this.stu_job_id = stu_job_id;
        this.quiz_id = quiz_id;
        this.name = name;
        this.description = description;
        this.click_number = click_number;
        this.quiz_type = quiz_type;
        this.score_proportion = score_proportion;
        this.reading_hw_quiz_id = reading_hw_quiz_id;
        this.reading_is_done = reading_is_done;
        this.reading_times = reading_times;
        this.repeat_hw_quiz_id = repeat_hw_quiz_id;
        this.repeat_is_done = repeat_is_done;
        this.repeat_times = repeat_times;
        this.recite_hw_quiz_id = recite_hw_quiz_id;
        this.recite_is_done = recite_is_done;
        this.recite_times = recite_times;
    }

    /**
     * All fields start null, including the three done flags.
     */
    public TableTaskWorkQuizBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStu_job_id() {
        return stu_job_id;
    }

    public void setStu_job_id(Long stu_job_id) {
        this.stu_job_id = stu_job_id;
    }

    public Long getQuiz_id() {
        return quiz_id;
    }

    public void setQuiz_id(Long quiz_id) {
        this.quiz_id = quiz_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public Long getReading_hw_quiz_id() {
        return reading_hw_quiz_id;
    }

    public void setReading_hw_quiz_id(Long reading_hw_quiz_id) {
        this.reading_hw_quiz_id = reading_hw_quiz_id;
    }

    /**
     * Testing this directly in an if unboxes it and throws NullPointerException when unset;
     * Boolean.TRUE.equals(...) treats null as not done.
     */
    public Boolean getReading_is_done() {
        return reading_is_done;
    }

    public void setReading_is_done(Boolean reading_is_done) {
        this.reading_is_done = reading_is_done;
    }

    public String getReading_times() {
        return reading_times;
    }

    public void setReading_times(String reading_times) {
        this.reading_times = reading_times;
    }

    public Long getRepeat_hw_quiz_id() {
        return repeat_hw_quiz_id;
    }

    public void setRepeat_hw_quiz_id(Long repeat_hw_quiz_id) {
        this.repeat_hw_quiz_id = repeat_hw_quiz_id;
    }

    /**
     * Same null rule as getReading_is_done.
     */
    public Boolean getRepeat_is_done() {
        return repeat_is_done;
    }

    public void setRepeat_is_done(Boolean repeat_is_done) {
        this.repeat_is_done = repeat_is_done;
    }

    public String getRepeat_times() {
        return repeat_times;
    }

    public void setRepeat_times(String repeat_times) {
        this.repeat_times = repeat_times;
    }

    public Long getRecite_hw_quiz_id() {
        return recite_hw_quiz_id;
    }

    public void setRecite_hw_quiz_id(Long recite_hw_quiz_id) {
        this.recite_hw_quiz_id = recite_hw_quiz_id;
    }

    /**
     * Same null rule as getReading_is_done.
     */
    public Boolean getRecite_is_done() {
        return recite_is_done;
    }

    public void setRecite_is_done(Boolean recite_is_done) {
        this.recite_is_done = recite_is_done;
    }

    /**
     * Returns the raw String; no parsing or default happens here.
     */
    public String getRecite_times() {
        return recite_times;
    }

    public void setRecite_times(String recite_times) {
        this.recite_times = recite_times;
    }
}
