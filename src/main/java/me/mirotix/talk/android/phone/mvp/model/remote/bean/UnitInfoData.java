package me.mirotix.talk.android.phone.mvp.model.remote.bean;

/**
 * A unit and its lessons for the homework a teacher puts together; no present code reads its fields.
 */
public class UnitInfoData {
}
