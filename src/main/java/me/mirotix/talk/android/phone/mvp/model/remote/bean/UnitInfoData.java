package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

/**
 * A unit and its lessons for the homework a teacher puts together.
 */
public class UnitInfoData {
    private String unit_id;
    private String unit_name;
    private List<Lesson> lesson_list;

    public String getUnit_id() {
        return unit_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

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
