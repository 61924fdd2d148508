/*
 * Robolectric tests of switching an account's role and of the student VIP centre. The first test
 * has teacher 101 switch to the student role and checks that the stored uid, the role and the
 * saved login all move to user 105. The second test signs in user 104, whose membership has
 * expired, and tries to pay for a plan. It checks that the failed payment leaves one unpaid order
 * and the user still without VIP.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import me.mirotix.talk.android.phone.JobTestSupport;
import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.ui.activity.StudentMainActivity;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class SwitchRoleAndVipTest extends JobTestSupport {

    @Test
    public void aTeacherSwitchesToTheStudentRoleOfTheAccount() throws Exception {
        signIn("101");
        vip("105");
        final SwitchRoleActivity a = Robolectric.buildActivity(SwitchRoleActivity.class).setup().get();
        assertEquals("切换为学生身份", a.mButtonSwitch.getText().toString());
        click(a.mButtonSwitch);
        // The switch finishes the screen asynchronously; the started activity and the stored user
        // are read only after that.
        idleUntil(a::isFinishing);
        assertEquals(StudentMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("105", PreferencesUtils.getUid());
        assertEquals(2, PreferencesUtils.getUserInfo().getRole());
        // Both the preference-held user and the saved login must have changed to 105, including
        // the password kept for it.
        assertEquals("105", savedUser().getUid());
        assertEquals("123456", savedUser().getPassword());
    }

    @Test
    public void anExpiredStudentsOrderIsLeftUnpaidAndTheGateStays() throws Exception {
        signIn("104");
        final StudentVIPCenterActivity a = Robolectric.buildActivity(StudentVIPCenterActivity.class).setup().get();
        // With an expired membership the screen acts as a gate: no back arrow, and the left text
        // offers switching accounts instead.
        assertEquals(View.GONE, a.findViewById(R.id.image_back).getVisibility());
        assertEquals("切换账号", ((TextView) a.findViewById(R.id.text_left)).getText().toString());
        idleUntil(() -> a.recMemberCenterStudentvipcenter.getAdapter().getItemCount() == 2);
        assertEquals("你的会员已过期，请先续费后再使用！", a.tvVipMsgStudentvipcenter.getText().toString());

        // Layout is forced so the rows exist; child 1 is the second of the two plans waited for
        // above.
        a.recMemberCenterStudentvipcenter.measure(0, 0);
        a.recMemberCenterStudentvipcenter.layout(0, 0, 480, 1600);
        click(a.recMemberCenterStudentvipcenter.getChildAt(1));
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pay.getContentView().findViewById(R.id.ll_member_center_ali_pay));
        // The test expects the payment attempt to end with this toast instead of completing.
        idleUntil(() -> "支付服务不可用，订单未支付".equals(toast()));
        List<JSONObject> orders = server.state().where("orders", "uid", "104");
        assertEquals(1, orders.size());
        // The order stores the chosen plan and the payment source as the strings "2", and payState
        // 0 marks it unpaid.
        assertEquals("2", orders.get(0).getString("vip_type"));
        assertEquals("2", orders.get(0).getString("pay_source"));
        assertEquals(0, orders.get(0).getIntValue("payState"));
        assertFalse(PreferencesUtils.isStillVip());

        // text_right still opens the payment history while the gate is shown.
        click(a.findViewById(R.id.text_right));
        assertEquals(PayHistoricalRecordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
