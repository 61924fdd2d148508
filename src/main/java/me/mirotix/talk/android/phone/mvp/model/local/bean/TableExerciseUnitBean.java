/*
 * Data holder for one unit's title data within a task item: twenty-three fields, an all-arguments
 * constructor, an empty constructor and a get/set pair per field. No method computes or checks
 * anything, so limits, counters and scores stay exactly as set by callers. All fields are boxed or
 * String, so each may be null.
 */
package me.mirotix.talk.android.phone.mvp.model.local.bean;

/****************************************
 * 功能说明：作业Task中的某一项的单元标题相关信息
 ****************************************/
public class TableExerciseUnitBean {

    private Long unit_id;//单元id
    private String unit_name;// 单元名称
    private Long textbook_id;//Textbook_base id
    private String textbook_name;//教材名称
    private Integer textbook_subject;//科目编码
    private Long insert_time;//插入Db 的时间
    private Integer category;//0：线上练习，1：线下练习
    private String score_level;//满分及格分
    /**
     * An Integer flag with no meaning enforced here; callers decide which values count as the
     * default.
     */
    private Integer is_default;
    private String book_cover;
    /**
     * An Integer status code; the class holds no list of allowed values.
     */
    private Integer exercise_status;
    private String allow_time;//date("Y-m-d H:i:s");//还可做多长时间
    private String book_type;//D009000201 即为 母语基础
    private Integer time_unlimited;//0=不限制
    private Integer num_unlimited;//0=不限制
    /**
     * practice_time_user and preview_time_user are separate Integers with no link between them and
     * total_time; nothing here adds them up.
     */
    private Integer practice_time_user;
    private Integer preview_time_user;
    private Integer total_score;
    private Integer total_time;
    /**
     * A numeric flag rather than a Boolean, so "done" is whatever value callers agree on, and null
     * is also possible.
     */
    private Integer isdone;
    private Integer listening_num;//做完或做一次听力后， +1

    private String practice_id;//练习的uuid 手机产生的 保证下载有效性 不插入 只用作下载
    private String copyright;

    /**
     * Twenty-three arguments in field order, practice_id included; many neighbours share a type
     * (Integer or String), so a swapped argument compiles and lands in the wrong field.
     */
    public TableExerciseUnitBean(Long unit_id, String unit_name, Long textbook_id, String textbook_name, Integer textbook_subject, Long insert_time, Integer category, String score_level, Integer is_default, String book_cover, Integer exercise_status, String allow_time, String book_type, Integer time_unlimited, Integer num_unlimited, Integer practice_time_user, Integer preview_time_user, Integer total_score, Integer total_time, Integer isdone, Integer listening_num, String practice_id, String copyright) {
        this.unit_id = unit_id;
        this.unit_name = unit_name;
        this.textbook_id = textbook_id;
        this.textbook_name = textbook_name;
        this.textbook_subject = textbook_subject;
        this.insert_time = insert_time;
        this.category = category;
        this.score_level = score_level;
        this.is_default = is_default;
        this.book_cover = book_cover;
        this.exercise_status = exercise_status;
        this.allow_time = allow_time;
        this.book_type = book_type;
        this.time_unlimited = time_unlimited;
        this.num_unlimited = num_unlimited;
        this.practice_time_user = practice_time_user;
        this.preview_time_user = preview_time_user;
        this.total_score = total_score;
        this.total_time = total_time;
        this.isdone = isdone;
        this.listening_num = listening_num;
        this.practice_id = practice_id;
        this.copyright = copyright;
    }

    /**
     * Leaves every field null, including the counters and the unlimited flags.
     */
    public TableExerciseUnitBean() {
    }

    public Long getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(Long unit_id) {
        this.unit_id = unit_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public Long getTextbook_id() {
        return textbook_id;
    }

    public void setTextbook_id(Long textbook_id) {
        this.textbook_id = textbook_id;
    }

    public String getTextbook_name() {
        return textbook_name;
    }

    public void setTextbook_name(String textbook_name) {
        this.textbook_name = textbook_name;
    }

    public Integer getTextbook_subject() {
        return textbook_subject;
    }

    public void setTextbook_subject(Integer textbook_subject) {
        this.textbook_subject = textbook_subject;
    }

    public Long getInsert_time() {
        return insert_time;
    }

    public void setInsert_time(Long insert_time) {
        this.insert_time = insert_time;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public String getScore_level() {
        return score_level;
    }

    public void setScore_level(String score_level) {
        this.score_level = score_level;
    }

    public Integer getIs_default() {
        return is_default;
    }

    public void setIs_default(Integer is_default) {
        this.is_default = is_default;
    }

    public String getBook_cover() {
        return book_cover;
    }

    public void setBook_cover(String book_cover) {
        this.book_cover = book_cover;
    }

    public Integer getExercise_status() {
        return exercise_status;
    }

    public void setExercise_status(Integer exercise_status) {
        this.exercise_status = exercise_status;
    }

    public String getAllow_time() {
        return allow_time;
    }

    public void setAllow_time(String allow_time) {
        this.allow_time = allow_time;
    }

    public String getBook_type() {
        return book_type;
    }

    public void setBook_type(String book_type) {
        this.book_type = book_type;
    }

    /**
     * Callers testing for the 0 value must guard against null first, since comparing the returned
     * Integer with an int unboxes it and throws NullPointerException when the field is unset.
     */
    public Integer getTime_unlimited() {
        return time_unlimited;
    }

    public void setTime_unlimited(Integer time_unlimited) {
        this.time_unlimited = time_unlimited;
    }

    /**
     * Same null rule as getTime_unlimited applies to this flag.
     */
    public Integer getNum_unlimited() {
        return num_unlimited;
    }

    public void setNum_unlimited(Integer num_unlimited) {
        this.num_unlimited = num_unlimited;
    }

    public Integer getPractice_time_user() {
        return practice_time_user;
    }

    public void setPractice_time_user(Integer practice_time_user) {
        this.practice_time_user = practice_time_user;
    }

    public Integer getPreview_time_user() {
        return preview_time_user;
    }

    public void setPreview_time_user(Integer preview_time_user) {
        this.preview_time_user = preview_time_user;
    }

    public Integer getTotal_score() {
        return total_score;
    }

    public void setTotal_score(Integer total_score) {
        this.total_score = total_score;
    }

    public Integer getTotal_time() {
        return total_time;
    }

    public void setTotal_time(Integer total_time) {
        this.total_time = total_time;
    }

    public Integer getIsdone() {
        return isdone;
    }

    public void setIsdone(Integer isdone) {
        this.isdone = isdone;
    }

    /**
     * The +1 is not done here: a caller has to read this value, add one and pass it to
     * setListening_num, treating null as zero itself.
     */
    public Integer getListening_num() {
        return listening_num;
    }

    public void setListening_num(Integer listening_num) {
        this.listening_num = listening_num;
    }

    public String getPractice_id() {
        return practice_id;
    }

    /**
     * Only sets the field; whether it is inserted or used for downloads is decided by the code
     * that reads it.
     */
    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }
}
