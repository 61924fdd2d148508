/*
 * Robolectric tests of the personal tabs of the student and teacher main screens. The student test
 * follows a message from the unread count on the tab, through the message list, to its detail
 * screen. It checks that opening the message marks it read on the server and in the local cache,
 * and in the list's adapter once the list receives the detail's result. The teacher test checks
 * the shown name and that three rows each start the expected activity.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import me.mirotix.talk.android.phone.JobTestSupport;
import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.SysMsgBean;
import me.mirotix.talk.android.phone.mvp.ui.activity.StudentMainActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.TeacherMainActivity;
import me.mirotix.talk.android.phone.mvp.ui.adapter.SystemMessageAdapter;
import me.mirotix.talk.android.phone.utils.CacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingTabsTest extends JobTestSupport {

    @Test
    public void theStudentTabCountsUnreadMessagesAndAReadMessageIsMarkedOnTheServer() throws Exception {
        signIn("102");
        final StudentMainActivity main = Robolectric.buildActivity(StudentMainActivity.class).setup().get();
        // Opening the tab starts the message load; the count label is polled because it is set
        // asynchronously.
        click(main.findViewById(R.id.rlMyInfo));
        // Seed: both messages reach student 102 and neither is read.
        idleUntil(() -> "2".equals(text(main, R.id.tv_msg_number_label_studentsetting)));
        assertEquals("李明", text(main, R.id.tv_my_name_studentsetting));
        assertEquals("设置中心", text(main, R.id.tv_switch_button_studentsetting));
        click(main.findViewById(R.id.li_vip_centrality_studentsetting));
        assertEquals(StudentVIPCenterActivity.class.getName(), nextName(main));

        click(main.findViewById(R.id.li_message_notification_studentsetting));
        Intent toList = shadowOf(main).getNextStartedActivity();
        // The messages reach the list screen through the listEntities extra, and this same intent
        // is reused to build the list activity.
        assertEquals(2, ((List<?>) toList.getSerializableExtra("listEntities")).size());
        final SystemMessageActivity list = Robolectric.buildActivity(SystemMessageActivity.class, toList).setup().get();
        RecyclerView rec = list.findViewById(R.id.rec_systemmsg);
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(1) would be null.
        rec.measure(0, 0);
        rec.layout(0, 0, 480, 1600);
        click(rec.getChildAt(1));
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        SysMsgBean.DataEntity.ListEntity msg = (SysMsgBean.DataEntity.ListEntity) toDetail.getSerializableExtra("bean");
        final SystemMsgDetailActivity detail = Robolectric.buildActivity(SystemMsgDetailActivity.class, toDetail).setup().get();
        assertEquals(msg.getTitle(), detail.tvTitleSystemmsgdetail.getText().toString());
        // The detail screen sets result code 1 asynchronously; the server's read_by list and the
        // cached read count are checked only after it.
        idleUntil(() -> shadowOf(detail).getResultCode() == 1);
        assertTrue(server.state().find("sysmsgs", "msg_id", msg.getMsg_id()).getJSONArray("read_by").contains("102"));
        // One message has been opened so far, so the cached read count is 1.
        assertEquals("1", CacheUtils.getInstance().getStringCache(detail, "SysMsgReadedNumber"));
        // Robolectric does not pass results between separately built activities, so the detail's
        // result is delivered to the list by hand; after it the opened row's is_read is 1.
        shadowOf(list).receiveResult(toDetail, 1, null);
        assertEquals(1, ((SystemMessageAdapter) rec.getAdapter()).getItem(1).getIs_read());
    }

    @Test
    public void theTeacherTabShowsTheTeacherAndLeadsToSettingsAndTheRoleSwitch() throws Exception {
        signIn("101");
        TeacherMainActivity main = Robolectric.buildActivity(TeacherMainActivity.class).setup().get();
        // Each following click is checked through the activity that the main screen starts next.
        click(main.findViewById(R.id.li_my_zx));
        assertEquals("王老师", text(main, R.id.name));
        click(main.findViewById(R.id.setting_rl));
        assertEquals(SystemSettingActivity.class.getName(), nextName(main));
        click(main.findViewById(R.id.switch_role_info_rl));
        assertEquals(SwitchRoleActivity.class.getName(), nextName(main));
        click(main.findViewById(R.id.head_rl));
        assertEquals(UserDetailActivity.class.getName(), nextName(main));
    }
}
