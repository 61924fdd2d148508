package me.mirotix.talk.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.fragment.StudentHomeFragment;
import me.mirotix.talk.android.phone.fragment.StudentPersonalCenterFragment;
import me.mirotix.talk.android.phone.mvp.ui.activity.bar.ExerciseBarActivity;
import me.mirotix.talk.android.phone.mvp.ui.fragment.weike.StudentWeiKeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Checks the student home screen's tabs: which fragment fills fl_setudentmain, the title, and what
 * the shortcuts and profile entries start. shown() returns the fragment currently in that
 * container. pagerIn() finds the ViewPager inside the banner view, so its page count can be
 * compared with the server's banners.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentHomeActivityTest extends OlderScreenTest {

    private static Fragment shown(StudentHomeActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fl_setudentmain);
    }

    /**
     * Only the banner's direct children are searched; the cast fails if the banner view is not a
     * ViewGroup.
     */
    private static ViewPager pagerIn(View banner) {
        ViewGroup group = (ViewGroup) banner;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) group.getChildAt(i);
            }
        }
        // Inside idleUntil this error ends the wait at once instead of retrying.
        throw new AssertionError("no pager in the banner");
    }

    @Test
    public void theHomeTabShowsTheServersBannersAndItsShortcutsOpenTheBars() throws Exception {
        StudentHomeActivity a = Robolectric.buildActivity(StudentHomeActivity.class).setup().get();
        int banners = server.state().all("banners").size();
        // The conditions are tested in order: the fragment type, then a pager adapter, then a page
        // count equal to the server's banner count, for example 3 pages for 3 banners.
        // Short-circuit && keeps getCount() from being called on a null adapter.
        idleUntil(() -> shown(a) instanceof StudentHomeFragment
                && pagerIn(shown(a).getView().findViewById(R.id.banner)).getAdapter() != null
                && pagerIn(shown(a).getView().findViewById(R.id.banner)).getAdapter().getCount() == banners);
        assertEquals("首页", a.titleTv.getText().toString());

        shown(a).getView().findViewById(R.id.exercise_bar_img).performClick();
        assertEquals(ExerciseBarActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTabsSwitchToTheProfileAndTheMicroCourses() throws Exception {
        StudentHomeActivity a = Robolectric.buildActivity(StudentHomeActivity.class).setup().get();
        idleUntil(() -> shown(a) instanceof StudentHomeFragment);

        a.findViewById(R.id.rlMyInfo).performClick();
        idleUntil(() -> shown(a) instanceof StudentPersonalCenterFragment);
        assertEquals("我的", a.titleTv.getText().toString());
        assertEquals("李明", ((TextView) shown(a).getView().findViewById(R.id.tv_my_name)).getText().toString());
        shown(a).getView().findViewById(R.id.li_monthly_rank).performClick();
        assertEquals(DiligentlyStudyRankActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Idling between the two tab clicks lets the work queued by the previous click run first.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.rlWeiKe).performClick();
        idleUntil(() -> shown(a) instanceof StudentWeiKeFragment);
        assertEquals("微课", a.titleTv.getText().toString());
        // The micro-course tab label must now have a different colour from the profile tab's,
        // which shows the selection has moved.
        assertTrue(a.tvBDDoctor.getCurrentTextColor() != a.tvMyInfo.getCurrentTextColor());
    }
}
