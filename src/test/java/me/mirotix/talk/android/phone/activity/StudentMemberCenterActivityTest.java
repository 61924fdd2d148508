package me.mirotix.talk.android.phone.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Opens the member centre as the student from OlderScreenTest. It waits for the toast the screen
 * shows, then checks the title, the user's name and the toast text.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentMemberCenterActivityTest extends OlderScreenTest {

    @Test
    public void showsTheSignedInStudentAndThatThereIsNoVipInfo() throws Exception {
        StudentMemberCenterActivity a = Robolectric.buildActivity(StudentMemberCenterActivity.class).setup().get();
        idleUntil(() -> toast() != null);
        assertEquals("会员中心", a.titleTv.getText().toString());
        assertEquals("李明", a.tvMyName.getText().toString());
        assertEquals("暂无VIP信息", toast());
    }
}
