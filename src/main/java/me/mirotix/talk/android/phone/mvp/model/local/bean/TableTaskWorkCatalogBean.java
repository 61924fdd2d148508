/*
 * Data holder for one homework catalog entry: fifteen fields, an all-arguments constructor, an
 * empty constructor and a get/set pair per field. workstate is the only primitive field, so it
 * always has a value; all the others may be null.
 */
package me.mirotix.talk.android.phone.mvp.model.local.bean;

public class TableTaskWorkCatalogBean {
    private Long id;//主键id
    private Long class_id;//班级id
    private Long stu_job_id;//作业编号
    /**
     * Being a primitive int, this is 0 after the empty constructor, which by the listed codes
     * reads as "all homework" rather than "unset".
     */
    private int workstate;//列表用 0 全部作业 1:教师布置但未提交 2:提交但未批改 3：批改完成
    private String title;//作业描述和内容
    private String description;//作业描述和内容
    private String level;//满分及格分
    private Long book_id;//book_id
    /**
     * A String, not a flag, so callers must compare it with "1" using equals; null and any other
     * text are both "not set".
     */
    private String pay_need;//是否布置了收费作业，是就是字符串“1”
    /**
     * A Long, unlike pay_need, so a check on payment has to unbox it and handle null.
     */
    private Long pay_state;//是否支付
    private String msg;//提示文案
    /**
     * Kept as text; no format is checked here.
     */
    private String commit_time;//提交的时间
    private Long spend_time;//耗时
    /**
     * Unlike level, which is text, score is an Integer and may be null until a result exists.
     */
    private Integer score;
    private String comment;//评语

    /**
     * Fifteen arguments in field order; title, description and level are adjacent Strings, so
     * swapping them still compiles.
     */
    public TableTaskWorkCatalogBean(Long id, Long class_id, Long stu_job_id, int workstate, String title, String description, String level, Long book_id, String pay_need, Long pay_state, String msg, String commit_time, Long spend_time, Integer score, String comment) {
        this.id = id;
        this.class_id = class_id;
        this.stu_job_id = stu_job_id;
        this.workstate = workstate;
        this.title = title;
        this.description = description;
        this.level = level;
        this.book_id = book_id;
        this.pay_need = pay_need;
        this.pay_state = pay_state;
        this.msg = msg;
        this.commit_time = commit_time;
        this.spend_time = spend_time;
        this.score = score;
        this.comment = comment;
    }

    /**
     * Every reference field starts null and workstate starts at 0.
     */
    public TableTaskWorkCatalogBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getClass_id() {
        return class_id;
    }

    public void setClass_id(Long class_id) {
        this.class_id = class_id;
    }

    public Long getStu_job_id() {
        return stu_job_id;
    }

    public void setStu_job_id(Long stu_job_id) {
        this.stu_job_id = stu_job_id;
    }

    /**
     * Never null, unlike the other getters, since the field is an int.
     */
    public int getWorkstate() {
        return workstate;
    }

    public void setWorkstate(int workstate) {
        this.workstate = workstate;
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

    public Long getPay_state() {
        return pay_state;
    }

    public void setPay_state(Long pay_state) {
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

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
