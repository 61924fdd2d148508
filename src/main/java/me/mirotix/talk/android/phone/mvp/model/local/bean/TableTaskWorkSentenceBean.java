/*
 * Holds one row of per-sentence task data as a mutable bean: identifiers, text and audio strings,
 * completion flags and several Integer scores. It is filled either all at once through the
 * positional constructor or field by field through setters.
 */
package me.mirotix.talk.android.phone.mvp.model.local.bean;

public class TableTaskWorkSentenceBean {
    /**
     * Every field uses a boxed type, so under the no-argument constructor each one starts as null
     * and may stay null; nothing here checks presence or ranges.
     */
    private Long id;
    private Long stu_job_id;
    private Long hw_quiz_id;
    private Long sentence_id;
    private String en;
    private String mp3;
    private Boolean stu_done;
    private Boolean iscommite;//是否提交了
    private String stu_mp3;
    /**
     * stu_score, accuracy, fluency and integrity are plain Integers with no bounds enforced here;
     * any range comes from whoever sets them.
     */
    private Integer stu_score;
    /**
     * words_score is kept as a raw String; this class never parses or validates its contents.
     */
    private String words_score;
    private Integer seconds;
    private String answer;
    private String answer_keywords;
    private Integer accuracy;
    private Integer fluency;
    private Integer integrity;

    /**
     * Arguments are assigned positionally in the same order as the field declarations. The four
     * Long ids share a type, as do the many Strings, so swapping two of them still compiles and
     * silently stores values in the wrong fields.
     */
    public TableTaskWorkSentenceBean(Long id, Long stu_job_id, Long hw_quiz_id, Long sentence_id, String en, String mp3, Boolean stu_done, Boolean iscommite, String stu_mp3, Integer stu_score, String words_score, Integer seconds, String answer, String answer_keywords, Integer accuracy, Integer fluency, Integer integrity) {
        this.id = id;
        this.stu_job_id = stu_job_id;
        this.hw_quiz_id = hw_quiz_id;
        this.sentence_id = sentence_id;
        this.en = en;
        this.mp3 = mp3;
        this.stu_done = stu_done;
        this.iscommite = iscommite;
        this.stu_mp3 = stu_mp3;
        this.stu_score = stu_score;
        this.words_score = words_score;
        this.seconds = seconds;
        this.answer = answer;
        this.answer_keywords = answer_keywords;
        this.accuracy = accuracy;
        this.fluency = fluency;
        this.integrity = integrity;
    }

    /**
     * Leaves all seventeen fields null, for code that builds the bean through setters.
     */
    public TableTaskWorkSentenceBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStu_job_id() {
        return this.stu_job_id;
    }

    public void setStu_job_id(Long stu_job_id) {
        this.stu_job_id = stu_job_id;
    }

    public Long getHw_quiz_id() {
        return this.hw_quiz_id;
    }

    public void setHw_quiz_id(Long hw_quiz_id) {
        this.hw_quiz_id = hw_quiz_id;
    }

    public Long getSentence_id() {
        return this.sentence_id;
    }

    public void setSentence_id(Long sentence_id) {
        this.sentence_id = sentence_id;
    }

    public String getEn() {
        return this.en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getMp3() {
        return this.mp3;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }

    /**
     * Returns the boxed Boolean as stored; using it directly in a condition unboxes it and throws
     * NullPointerException when the flag was never set.
     */
    public Boolean getStu_done() {
        return this.stu_done;
    }

    public void setStu_done(Boolean stu_done) {
        this.stu_done = stu_done;
    }

    /**
     * Can return null, with the same unboxing hazard as getStu_done.
     */
    public Boolean getIscommite() {
        return this.iscommite;
    }

    public void setIscommite(Boolean iscommite) {
        this.iscommite = iscommite;
    }

    public String getStu_mp3() {
        return this.stu_mp3;
    }

    public void setStu_mp3(String stu_mp3) {
        this.stu_mp3 = stu_mp3;
    }

    public Integer getStu_score() {
        return this.stu_score;
    }

    public void setStu_score(Integer stu_score) {
        this.stu_score = stu_score;
    }

    public String getWords_score() {
        return this.words_score;
    }

    public void setWords_score(String words_score) {
        this.words_score = words_score;
    }

    /**
     * seconds is an Integer, so arithmetic on it unboxes it and fails on null, just like the
     * Boolean flags.
     */
    public Integer getSeconds() {
        return this.seconds;
    }

    public void setSeconds(Integer seconds) {
        this.seconds = seconds;
    }

    public String getAnswer() {
        return this.answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswer_keywords() {
        return this.answer_keywords;
    }

    public void setAnswer_keywords(String answer_keywords) {
        this.answer_keywords = answer_keywords;
    }

    public Integer getAccuracy() {
        return this.accuracy;
    }

    public void setAccuracy(Integer accuracy) {
        this.accuracy = accuracy;
    }

    public Integer getFluency() {
        return this.fluency;
    }

    public void setFluency(Integer fluency) {
        this.fluency = fluency;
    }

    public Integer getIntegrity() {
        return this.integrity;
    }

    public void setIntegrity(Integer integrity) {
        this.integrity = integrity;
    }
}
