/*
 * Lists a unit's lessons, each with an id, a name and a quiz_num count. The class does not extend
 * the base reply, and no field has a setter, so outside code can only read it.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

/**
 * A unit and its lessons for the homework a teacher puts together.
 */
public class UnitInfoData {
    private List<Lesson> lesson_list;

    public List<Lesson> getLesson_list() {
        return lesson_list;
    }

    public static class Lesson {
        private String lesson_id;
        private String lesson_name;
        private int quiz_num;

        public String getLesson_id() {
            return lesson_id;
        }

        public String getLesson_name() {
            return lesson_name;
        }

        public int getQuiz_num() {
            return quiz_num;
        }
    }
}
