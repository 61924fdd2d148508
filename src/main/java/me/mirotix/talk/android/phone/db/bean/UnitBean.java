/*
 * Holds one unit row with the unit's name, textbook id, and timing and attempt settings.
 * LessonBean refers to this row through unit_id. Unlike the part, sentence and lesson rows, it has
 * no DAO session or lazy parent lookup of its own, so it is a plain holder that any code can build
 * and read freely.
 */
package me.mirotix.talk.android.phone.db.bean;

/**
 * One downloaded practice unit (older screens), keyed by its unit id.
 */
public class UnitBean {
    private Long unit_id;
    private String unit_name;
    /**
     * An Integer, while the key fields here are Long. Integer.equals on a Long is false even for
     * equal numbers, so compare the numeric values when matching it against a Long id.
     */
    private Integer textbook_id;
    /**
     * Stored as text, not a number, so it must be parsed before any arithmetic.
     */
    private String allow_time;//答题时间（分钟）
    private Integer preview_time_user;//预览时间，0为未设置
    private Integer listening_num;//听音次数
    private Integer time_unlimited;//时间限制
    private Integer num_unlimited;//答题次数
    /**
     * Like the other counters, this is boxed and may be null for a row stored without it, so unbox
     * it only after a null check.
     */
    private Integer total_time;
    private Integer isdone;//是否做完

    public UnitBean(Long unit_id, String unit_name, Integer textbook_id, String allow_time, Integer preview_time_user, Integer listening_num, Integer time_unlimited, Integer num_unlimited, Integer total_time, Integer isdone) {
        this.unit_id = unit_id;
        this.unit_name = unit_name;
        this.textbook_id = textbook_id;
        this.allow_time = allow_time;
        this.preview_time_user = preview_time_user;
        this.listening_num = listening_num;
        this.time_unlimited = time_unlimited;
        this.num_unlimited = num_unlimited;
        this.total_time = total_time;
        this.isdone = isdone;
    }

    public UnitBean() {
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

    public Integer getTextbook_id() {
        return textbook_id;
    }

    public void setTextbook_id(Integer textbook_id) {
        this.textbook_id = textbook_id;
    }

    public String getAllow_time() {
        return allow_time;
    }

    public void setAllow_time(String allow_time) {
        this.allow_time = allow_time;
    }

    public Integer getPreview_time_user() {
        return preview_time_user;
    }

    public void setPreview_time_user(Integer preview_time_user) {
        this.preview_time_user = preview_time_user;
    }

    public Integer getListening_num() {
        return listening_num;
    }

    public void setListening_num(Integer listening_num) {
        this.listening_num = listening_num;
    }

    public Integer getTime_unlimited() {
        return time_unlimited;
    }

    public void setTime_unlimited(Integer time_unlimited) {
        this.time_unlimited = time_unlimited;
    }

    public Integer getNum_unlimited() {
        return num_unlimited;
    }

    public void setNum_unlimited(Integer num_unlimited) {
        this.num_unlimited = num_unlimited;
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
}
