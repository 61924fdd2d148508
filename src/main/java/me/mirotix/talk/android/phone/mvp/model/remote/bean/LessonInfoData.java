package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

/**
 * A lesson and its quizzes for the homework a teacher puts together.
 */
public class LessonInfoData {
    private String lesson_name;
    private List<Quiz> quiz_list;

    public String getLesson_name() {
        return lesson_name;
    }

    public List<Quiz> getQuiz_list() {
        return quiz_list;
    }

    public static class Quiz {
        private String quiz_id;
        private String quiz_name;

        public String getQuiz_id() {
            return quiz_id;
        }

        public String getQuiz_name() {
            return quiz_name;
        }
    }
}
