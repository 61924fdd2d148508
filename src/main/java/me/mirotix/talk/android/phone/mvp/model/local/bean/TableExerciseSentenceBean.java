/*
 * Holds one sentence row as plain mutable state. Every column is a Long, Integer, Boolean or
 * String field with its own getter and setter, and nothing is computed or checked on the way in or
 * out. Because no field is a primitive, each column stays null when the bean comes from the empty
 * constructor and is never filled, so readers must handle null before unboxing. The full
 * constructor and the setters are the only ways to fill the bean, and neither ties one field to
 * another.
 */
package me.mirotix.talk.android.phone.mvp.model.local.bean;

/**
 * One practice sentence of a part, keyed by its sentence id, with the student's latest and best
 * attempt on it.
 */
public class TableExerciseSentenceBean {
    /**
     * Identifier of the sentence itself, while part_id links it to its part; the bean does not
     * check that either is set or positive.
     */
    private Long sentence_id;
    private Long part_id;
    private String english;
    private String chines;
    private String url_exemple;//示范音
    private String answer;
    private String keyword;
    /**
     * The timing fields from answer_time to seconds are stored exactly as given. No unit is fixed
     * here, and nothing checks that video_start comes before video_end, so a caller that cuts a
     * clip must order them itself.
     */
    private Integer answer_time;
    private Integer mokeTime;//示范音时长
    private Integer video_time;
    private Integer video_start;
    private Integer video_end;
    private Integer seconds;
    /**
     * Starts as null, not false. A caller that writes if (getDone()) unboxes it and throws
     * NullPointerException on a bean that was never filled.
     */
    private Boolean done;
    /**
     * sorce_current and sorce_best are independent: setting one never touches the other. Whoever
     * records a new attempt decides whether it also replaces the best score and url_best.
     */
    private Integer sorce_current;
    private Integer sorce_best;
    /**
     * accuracy, fluency and integrity are plain Integers. No range is enforced on them, and none
     * of them is derived from sorce_current.
     */
    private Integer accuracy;
    private Integer fluency;
    private Integer integrity;
    private String details;//逐词得分 json
    private String url_current;//本次录音
    private String url_best;//最高分录音
    private String mp3_url;//服务器上的录音
    private String img_path;
    private String role;

    /**
     * Takes all 25 columns in field declaration order and assigns each one as is. Many
     * neighbouring arguments share a type, such as the Integer run from answer_time to seconds, so
     * swapping two of them compiles but stores values under the wrong column. Keep the argument
     * order in step with the fields when a column is added.
     */
    public TableExerciseSentenceBean(Long sentence_id, Long part_id, String english, String chines, String url_exemple, String answer, String keyword, Integer answer_time, Integer mokeTime, Integer video_time, Integer video_start, Integer video_end, Integer seconds, Boolean done, Integer sorce_current, Integer sorce_best, Integer accuracy, Integer fluency, Integer integrity, String details, String url_current, String url_best, String mp3_url, String img_path, String role) {
        this.sentence_id = sentence_id;
        this.part_id = part_id;
        this.english = english;
        this.chines = chines;
        this.url_exemple = url_exemple;
        this.answer = answer;
        this.keyword = keyword;
        this.answer_time = answer_time;
        this.mokeTime = mokeTime;
        this.video_time = video_time;
        this.video_start = video_start;
        this.video_end = video_end;
        this.seconds = seconds;
        this.done = done;
        this.sorce_current = sorce_current;
        this.sorce_best = sorce_best;
        this.accuracy = accuracy;
        this.fluency = fluency;
        this.integrity = integrity;
        this.details = details;
        this.url_current = url_current;
        this.url_best = url_best;
        this.mp3_url = mp3_url;
        this.img_path = img_path;
        this.role = role;
    }

    /**
     * Leaves every field null so the bean can be filled one column at a time through the setters.
     */
    public TableExerciseSentenceBean() {
    }

    public Long getSentence_id() {
        return sentence_id;
    }

    public void setSentence_id(Long sentence_id) {
        this.sentence_id = sentence_id;
    }

    public Long getPart_id() {
        return part_id;
    }

    public void setPart_id(Long part_id) {
        this.part_id = part_id;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getChines() {
        return chines;
    }

    public void setChines(String chines) {
        this.chines = chines;
    }

    public String getUrl_exemple() {
        return url_exemple;
    }

    public void setUrl_exemple(String url_exemple) {
        this.url_exemple = url_exemple;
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

    public Integer getAnswer_time() {
        return answer_time;
    }

    public void setAnswer_time(Integer answer_time) {
        this.answer_time = answer_time;
    }

    public Integer getMokeTime() {
        return mokeTime;
    }

    public void setMokeTime(Integer mokeTime) {
        this.mokeTime = mokeTime;
    }

    public Integer getVideo_time() {
        return video_time;
    }

    public void setVideo_time(Integer video_time) {
        this.video_time = video_time;
    }

    public Integer getVideo_start() {
        return video_start;
    }

    public void setVideo_start(Integer video_start) {
        this.video_start = video_start;
    }

    public Integer getVideo_end() {
        return video_end;
    }

    public void setVideo_end(Integer video_end) {
        this.video_end = video_end;
    }

    public Integer getSeconds() {
        return seconds;
    }

    public void setSeconds(Integer seconds) {
        this.seconds = seconds;
    }

    public Boolean getDone() {
        return done;
    }

    public void setDone(Boolean done) {
        this.done = done;
    }

    public Integer getSorce_current() {
        return sorce_current;
    }

    public void setSorce_current(Integer sorce_current) {
        this.sorce_current = sorce_current;
    }

    public Integer getSorce_best() {
        return sorce_best;
    }

    public void setSorce_best(Integer sorce_best) {
        this.sorce_best = sorce_best;
    }

    public Integer getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Integer accuracy) {
        this.accuracy = accuracy;
    }

    public Integer getFluency() {
        return fluency;
    }

    public void setFluency(Integer fluency) {
        this.fluency = fluency;
    }

    public Integer getIntegrity() {
        return integrity;
    }

    public void setIntegrity(Integer integrity) {
        this.integrity = integrity;
    }

    /**
     * Returned as the raw string. Nothing here parses it, so a caller gets null when no per-word
     * result was stored.
     */
    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getUrl_current() {
        return url_current;
    }

    public void setUrl_current(String url_current) {
        this.url_current = url_current;
    }

    public String getUrl_best() {
        return url_best;
    }

    public void setUrl_best(String url_best) {
        this.url_best = url_best;
    }

    public String getMp3_url() {
        return mp3_url;
    }

    public void setMp3_url(String mp3_url) {
        this.mp3_url = mp3_url;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
