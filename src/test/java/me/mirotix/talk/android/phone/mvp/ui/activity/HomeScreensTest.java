/*
 * Robolectric tests of the student and teacher home screens and of the WeChat pay and share entry
 * activities. The home tests find the visible fragment in the main frame to tell which tab shows
 * after each click. The student test also waits for the banner pager and for the speech token,
 * read by reflection. The WeChat test registers a collector on the default EventBus to capture the
 * Bundles the entries post. It unregisters the collector in finally so later tests do not receive
 * events.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.ui.activity.bar.ExamBarActivity;
import me.mirotix.talk.android.phone.mvp.ui.fragment.StudentIndexFragment;
import me.mirotix.talk.android.phone.mvp.ui.fragment.StudentSettingFragment;
import me.mirotix.talk.android.phone.mvp.ui.fragment.TeacherClassFragment;
import me.mirotix.talk.android.phone.mvp.ui.fragment.TeacherSettingFragment;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngCreateUtils;
import me.mirotix.talk.android.phone.wxapi.WXEntryActivity;
import me.mirotix.talk.android.phone.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest extends ShellTestBase {

    /**
     * Returns the first fragment placed in the main frame that is not hidden, or null if every one
     * is hidden.
     */
    private static Fragment shown(android.support.v4.app.FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.frame_main && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void studentHomeShowsBannersGetsTheSpeechTokenAndSwitchesTabs() throws Exception {
        signIn("102");
        StudentMainActivity a = Robolectric.buildActivity(StudentMainActivity.class).setup().get();
        StudentIndexFragment index = (StudentIndexFragment) shown(a);
        // `token` is a private static field, so it is read by reflection with `get(null)`. The
        // wait treats any non-empty value as the token having arrived.
        Field token = VoiceEngCreateUtils.class.getDeclaredField("token");
        token.setAccessible(true);
        // The banner widget's first child is taken as its ViewPager.
        ViewPager pager = (ViewPager) ((ViewGroup) index.getView().findViewById(R.id.banner_stud_index)).getChildAt(0);
        idleUntil(() -> pager.getAdapter() != null && !"".equals(token.get(null)));
        // The banner shows one page per banner in the server state.
        assertEquals(server.state().all("banners").size(), pager.getAdapter().getCount());
        click(index.getView().findViewById(R.id.study_exam_bar));
        assertEquals(ExamBarActivity.class.getName(), next(a).getComponent().getClassName());
        click(a.rlMyInfo);
        assertTrue(shown(a) instanceof StudentSettingFragment);
        assertEquals("我的", ((TextView) a.findViewById(R.id.text_title)).getText().toString());
        click(a.rlStudentWork);
        // Returning to the first tab must show the same index fragment instance, not a new one.
        assertTrue(shown(a) == index);
    }

    @Test
    public void teacherHomeSwitchesBetweenClassesAndMine() throws Exception {
        signIn("101");
        TeacherMainActivity a = Robolectric.buildActivity(TeacherMainActivity.class).setup().get();
        assertTrue(shown(a) instanceof TeacherClassFragment);
        click(a.findViewById(R.id.li_my_zx));
        assertTrue(shown(a) instanceof TeacherSettingFragment);
    }

    /**
     * Collects every Bundle posted on the bus, in posting order. The old greenrobot EventBus finds
     * handlers by the public method name `onEvent`, so renaming it stops delivery.
     */
    public static class Results {
        final List<Bundle> got = new ArrayList<>();

        public void onEvent(Bundle b) {
            got.add(b);
        }
    }

    @Test
    public void weChatPayAndShareResultsAreHandedOnAndTheEntriesClose() {
        Results r = new Results();
        EventBus.getDefault().register(r);
        try {
            WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            PayResp paid = new PayResp();
            // A non-zero errCode is reported as "fail" under "wpresult". The share's errCode of 0
            // is reported as "success" under "wsresult".
            paid.errCode = -2;
            pay.onResp(paid);
            // The pay entry posts first, so its Bundle is at index 0 and the share's at index 1.
            assertEquals("fail", r.got.get(0).getString("wpresult"));
            assertTrue(pay.isFinishing());
            WXEntryActivity share = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
            SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
            shared.errCode = 0;
            share.onResp(shared);
            assertEquals("success", r.got.get(1).getString("wsresult"));
            assertTrue(share.isFinishing());
        } finally {
            // Unregistering in finally keeps the collector off the shared default bus even when an
            // assert fails.
            EventBus.getDefault().unregister(r);
        }
    }
}
