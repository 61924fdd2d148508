package me.mirotix.talk.android.phone.activity;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The exam-bar catalog and problems screens have no layout (id 0): they start and stay open. */
@RunWith(RobolectricTestRunner.class)
public class ExamBarShellsTest {

    @Test
    public void screensWithoutALayoutStart() {
        assertFalse(Robolectric.buildActivity(ExamBarCatalogActivity.class).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(ExamBarProblemsActivity.class).setup().get().isFinishing());
    }
}
