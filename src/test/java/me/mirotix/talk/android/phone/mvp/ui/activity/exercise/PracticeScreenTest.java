package me.mirotix.talk.android.phone.mvp.ui.activity.exercise;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import me.mirotix.talk.android.phone.JobTestSupport;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;

import org.robolectric.annotation.Config;

/**
 * Base of the practice and homework tests: a student signed in as the login stores one, a tall
 * screen, and the looper's clock letting the recording threads sleep for real.
 */
@Config(shadows = ShadowSleepingSystemClock.class, qualifiers = "w360dp-h1280dp")
public abstract class PracticeScreenTest extends JobTestSupport {

    /** Signs in a seed student with the class the login reply gives (cid, state 1 joined, 2 waiting). */
    protected void signIn(String uid, String cid, String state) {
        LoginBean.DataEntity u = seedUser(uid);
        u.setCid(cid);
        u.setState(state);
        store(u);
    }

    /** The activity the screen started last, checked to be of the given class. */
    protected static Intent nextStarted(final Activity a, Class<?> type) throws Exception {
        Intent next = next(a);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }


    /** The fragment of a tab whose "type" argument is the given one. */
    protected static Fragment tab(FragmentActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == type) {
                return f;
            }
        }
        return null;
    }

    protected static void touch(View v, int action) {
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0));
    }
}
