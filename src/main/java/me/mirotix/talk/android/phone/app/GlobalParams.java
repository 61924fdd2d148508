package me.mirotix.talk.android.phone.app;

import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;

/**
 * App-wide state shared between screens while the app runs.
 */
public class GlobalParams {
    /** The signed-in user, or null. */
    public static LoginBean.DataEntity userInfo;
    /** 1 = test (exam) mode, 2 = homework or competition. */
    public static int isWorkType;
    /** A student's work in review: 1 locked, 2 unlocked. */
    public static int isChecked;
    /** Playback of a student's recordings: 0 plays from location_id, 1 stops. */
    public static int read_state;
    public static int location_id;
    public static int payType;
    public static int have_to_pay;
    /** The teacher's class list must be reloaded. */
    public static boolean HOME_CHANGED;
    /** The user's profile changed; the settings screens refresh it. */
    public static boolean isModify;
    public static boolean exerciseDatabaseChange;
    public static boolean exerciseProgressChange;
    public static boolean isUpdateSort;
    /** Ask the engine for scores with one decimal. */
    public static boolean is_double_score;
    public static boolean ADD_CLASS;
    public static String sue;
    public static String sup;
}
