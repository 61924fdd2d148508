/*
 * Three display states for sentence text: English with Chinese, English only, or hidden.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.exercise;

public enum ExerciseStateEnum {
    //英汉显示状态
    ENGLISEANDCHINESE,
    //英文显示状态
    ENGLISE,
    //隐藏状态
    NONE;
}
