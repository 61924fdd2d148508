package me.mirotix.talk.android.phone.mvp.model.remote.bean;

/**
 * The data of homework/done (how far a class got with a homework); no present code reads its
 * fields.
 */
public class WorkDoneEntity {
}
