/*
 * Plain data holder for one exercise part: nineteen fields, an all-arguments constructor, an empty
 * constructor and a get/set pair per field, with no logic or checks. Every field is a boxed type,
 * so any of them can be null, and nothing here ties a part to its unit beyond the stored lesson_id
 * value.
 */
package me.mirotix.talk.android.phone.mvp.model.local.bean;

public class TableExercisePartBean {
    private Long part_id;
    private String part_name;
    private Long lesson_id;//所属单元id
    private Integer sentence_start;
    private String video_path;
    private String mp4;
    private String type;
    /**
     * Stored as an Integer here, while TableTaskWorkQuizBean keeps its click_number as a String,
     * so moving values between the two needs a conversion.
     */
    private Integer click_number;//点击数
    private Integer score_proportion;
    private Long practice_quizs_id;
    /**
     * The field name is spelled paly_times and its getter and setter follow that spelling, so
     * renaming it means changing every caller.
     */
    private Integer paly_times;
    private String mp4_star;
    private String type_code;//D013000301
    private String description;
    private String homework_type;
    /**
     * Kept as a String, so comparing or adding scores means parsing it first, and a null or
     * non-numeric value has to be handled by the caller.
     */
    private String score;
    private String quiz_type;//自动扫描题 staticQuiz 手动扫描题 dynamicQuiz staticQuestionPractice
    private Integer sort;
    /**
     * A Double, unlike score_proportion, which is an Integer; the two proportions cannot be
     * swapped without a conversion.
     */
    private Double fractions_proportion;

    /**
     * Arguments follow the field order exactly; several neighbours share a type (video_path, mp4
     * and type are all String), so swapping two of them still compiles and silently stores values
     * in the wrong fields.
     */
    public TableExercisePartBean(Long part_id, String part_name, Long lesson_id, Integer sentence_start, String video_path, String mp4, String type, Integer click_number, Integer score_proportion, Long practice_quizs_id, Integer paly_times, String mp4_star, String type_code, String description, String homework_type, String score, String quiz_type, Integer sort, Double fractions_proportion) {
        this.part_id = part_id;
        this.part_name = part_name;
        this.lesson_id = lesson_id;
        this.sentence_start = sentence_start;
        this.video_path = video_path;
        this.mp4 = mp4;
        this.type = type;
        this.click_number = click_number;
        this.score_proportion = score_proportion;
        this.practice_quizs_id = practice_quizs_id;
        this.paly_times = paly_times;
        this.mp4_star = mp4_star;
        this.type_code = type_code;
        this.description = description;
        this.homework_type = homework_type;
        this.score = score;
        this.quiz_type = quiz_type;
        this.sort = sort;
        this.fractions_proportion = fractions_proportion;
    }

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public TableExercisePartBean() {
    }

    /**
     * Getters return the boxed value as stored, so unboxing a missing value, for example assigning
     * getSort() to an int, throws NullPointerException.
     */
    public Long getPart_id() {
        return part_id;
    }

    public void setPart_id(Long part_id) {
        this.part_id = part_id;
    }

    public String getPart_name() {
        return part_name;
    }

    public void setPart_name(String part_name) {
        this.part_name = part_name;
    }

    public Long getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(Long lesson_id) {
        this.lesson_id = lesson_id;
    }

    public Integer getSentence_start() {
        return sentence_start;
    }

    public void setSentence_start(Integer sentence_start) {
        this.sentence_start = sentence_start;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getMp4() {
        return mp4;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getClick_number() {
        return click_number;
    }

    public void setClick_number(Integer click_number) {
        this.click_number = click_number;
    }

    public Integer getScore_proportion() {
        return score_proportion;
    }

    public void setScore_proportion(Integer score_proportion) {
        this.score_proportion = score_proportion;
    }

    public Long getPractice_quizs_id() {
        return practice_quizs_id;
    }

    public void setPractice_quizs_id(Long practice_quizs_id) {
        this.practice_quizs_id = practice_quizs_id;
    }

    public Integer getPaly_times() {
        return paly_times;
    }

    public void setPaly_times(Integer paly_times) {
        this.paly_times = paly_times;
    }

    public String getMp4_star() {
        return mp4_star;
    }

    public void setMp4_star(String mp4_star) {
        this.mp4_star = mp4_star;
    }

    public String getType_code() {
        return type_code;
    }

    public void setType_code(String type_code) {
        this.type_code = type_code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHomework_type() {
        return homework_type;
    }

    public void setHomework_type(String homework_type) {
        this.homework_type = homework_type;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getQuiz_type() {
        return quiz_type;
    }

    public void setQuiz_type(String quiz_type) {
        this.quiz_type = quiz_type;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Double getFractions_proportion() {
        return fractions_proportion;
    }

    public void setFractions_proportion(Double fractions_proportion) {
        this.fractions_proportion = fractions_proportion;
    }
}
