package me.mirotix.talk.android.phone.mvp.model.remote.bean;

/**
 * The students of a homework a teacher can comment on; no present code reads its fields.
 */
public class ChoseStudentListData {
}
