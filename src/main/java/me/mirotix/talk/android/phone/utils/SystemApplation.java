package me.mirotix.talk.android.phone.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every open screen (BaseActivity adds and removes itself) so that the app can close them
 * all at once: on exit, on sign-out and when the user was signed out elsewhere.
 */
public class SystemApplation {
    private static final SystemApplation INSTANCE = new SystemApplation();
    private final List<Activity> activities = new ArrayList<>();

    public static SystemApplation getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** With true, finishes every tracked screen; a screen started afterwards stays. */
    public void exit(boolean finishActivities) {
        if (!finishActivities) {
            return;
        }
        List<Activity> open = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : open) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Signed out elsewhere: the same as exit. */
    public void offLineExit(boolean finishActivities) {
        exit(finishActivities);
    }
}
