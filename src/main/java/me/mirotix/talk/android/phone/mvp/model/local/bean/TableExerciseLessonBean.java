/*
 * Plain data holder for a lesson row: two ids, a name and one flag, each with a getter and setter
 * and no logic.
 */
package me.mirotix.talk.android.phone.mvp.model.local.bean;

/**
 * One lesson of a practice unit, keyed by its lesson id.
 */
public class TableExerciseLessonBean {
    private Long lesson_id;
    private Long unit_id;//所属单元id
    private String lesson_name;
    /**
     * A boxed Boolean, so it can be null as well as true or false; code that unboxes it must allow
     * for null.
     */
    private Boolean isadd;

    /**
     * Copies the four arguments as given; the no-argument constructor below leaves every field
     * null.
     */
    public TableExerciseLessonBean(Long lesson_id, Long unit_id, String lesson_name, Boolean isadd) {
        this.lesson_id = lesson_id;
        this.unit_id = unit_id;
        this.lesson_name = lesson_name;
        this.isadd = isadd;
    }

    public TableExerciseLessonBean() {
    }

    public Long getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(Long lesson_id) {
        this.lesson_id = lesson_id;
    }

    public Long getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(Long unit_id) {
        this.unit_id = unit_id;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
    }

    public Boolean getIsadd() {
        return isadd;
    }

    public void setIsadd(Boolean isadd) {
        this.isadd = isadd;
    }
}
