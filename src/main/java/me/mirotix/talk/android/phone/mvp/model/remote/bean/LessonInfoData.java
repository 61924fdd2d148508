package me.mirotix.talk.android.phone.mvp.model.remote.bean;

/**
 * A lesson and its quizzes for the homework a teacher puts together; no present code reads its fields.
 */
public class LessonInfoData {
}
