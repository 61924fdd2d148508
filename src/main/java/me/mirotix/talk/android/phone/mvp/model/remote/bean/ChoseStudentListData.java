package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

/**
 * The students of a homework a teacher can comment on: those who handed it in.
 */
public class ChoseStudentListData {
    private List<Student> list;

    public List<Student> getList() {
        return list;
    }

    public static class Student {
        private int stu_job_id;
        private String name;
        private String score;
        /** 1 once the teacher has commented on this student's work */
        private int evaluated;

        public int getStu_job_id() {
            return stu_job_id;
        }

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }

        public int getEvaluated() {
            return evaluated;
        }
    }
}
