/*
 * Checks the list of activities kept by the SystemApplation singleton: exit is expected to finish
 * the activities still registered, but not one removed earlier or one added afterwards.
 */
package me.mirotix.talk.android.phone.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemApplationTest {

    @Test
    public void exitFinishesTheTrackedScreensButNotOneStartedAfterwards() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        Activity closed = Robolectric.buildActivity(Activity.class).setup().get();
        SystemApplation.getInstance().addActivity(home);
        SystemApplation.getInstance().addActivity(settings);
        SystemApplation.getInstance().addActivity(closed);
        // Removed before exit, so exit must leave it running; login, added after exit, shows that
        // exit does not finish later screens.
        SystemApplation.getInstance().removeActivity(closed);

        SystemApplation.getInstance().exit(true);
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        SystemApplation.getInstance().addActivity(login);

        assertTrue(home.isFinishing());
        assertTrue(settings.isFinishing());
        assertFalse(closed.isFinishing());
        assertFalse(login.isFinishing());
    }
}
