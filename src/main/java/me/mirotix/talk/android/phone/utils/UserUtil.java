package me.mirotix.talk.android.phone.utils;

import android.content.Context;
import android.content.SharedPreferences;

import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean.DataEntity;

/**
 * The signed-in user and a few per-user settings. The user record itself is kept by
 * PreferencesUtils; these methods hand on to it. getUid reads the record, not
 * PreferencesUtils.getUid, because that one falls back to this.
 */
public class UserUtil {
    private static final String WEIKE_GRADE_ID = "weike_grade_id";
    private static final String WEIKE_GRADE_NAME = "weike_grade_name";
    private static final String EXERCISE_TIME = "exercise_time";
    private static final String EXERCISE_DAY = "exercise_day";

    /** The uid of the stored user, or "" when nobody is signed in. */
    public static String getUid() {
        String uid = PreferencesUtils.getUserInfo().getUid();
        return uid == null ? "" : uid;
    }

    public static DataEntity getUerInfo(Context context) {
        return PreferencesUtils.getUserInfo();
    }

    public static boolean saveUserInfo(Context context, DataEntity entity) {
        return PreferencesUtils.saveUserInfo(entity);
    }

    /** "" until a grade is chosen; "" is also the id of "all grades". */
    public static String getWeikeGradeId(Context context) {
        return prefs(context).getString(WEIKE_GRADE_ID, "");
    }

    public static String getWeikeGradeName(Context context) {
        return prefs(context).getString(WEIKE_GRADE_NAME, "");
    }

    public static void saveWeikeGrade(Context context, String name, String id) {
        prefs(context).edit().putString(WEIKE_GRADE_NAME, name).putString(WEIKE_GRADE_ID, id).apply();
    }

    /** When the user last practised, in epoch milliseconds; 0 if never. */
    public static long getExerciseTime(Context context) {
        return prefs(context).getLong(EXERCISE_TIME, 0);
    }

    public static void saveExerciseTime(Context context, long time) {
        prefs(context).edit().putLong(EXERCISE_TIME, time).apply();
    }

    /** On how many days the user has practised. */
    public static int getExerciseDay(Context context) {
        return prefs(context).getInt(EXERCISE_DAY, 0);
    }

    /**
     * The int form stores the day count: the practice screens call
     * saveExerciseTime(ctx, getExerciseDay(ctx) + 1) and then saveExerciseTime(ctx, now).
     */
    public static void saveExerciseTime(Context context, int day) {
        prefs(context).edit().putInt(EXERCISE_DAY, day).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PreferencesUtils.PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
}
