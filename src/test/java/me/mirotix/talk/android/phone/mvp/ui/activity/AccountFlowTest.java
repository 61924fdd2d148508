/*
 * Drives the account screens end to end under Robolectric against the test server exposed as
 * server: two-step registration, password reset with a texted code, a rejected code, and being
 * signed out elsewhere. Each test fills in the activity's fields and clicks through. It then
 * checks the next started intent and the server's stored user, class or password. Popup pickers
 * are followed by waiting each time for a newer popup, because Robolectric reports only the latest
 * one.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.ui.view.ChangeAddressPopwindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest extends ShellTestBase {

    private static PopupWindow popupAfter(PopupWindow previous) throws Exception {
        // Passing in the popup already handled keeps this from returning it again. The wait also
        // requires the new popup to be showing, since it may exist before it is shown.
        idleUntil(() -> latestPopup() != null && latestPopup() != previous && latestPopup().isShowing());
        return latestPopup();
    }

    private static PopupWindow latestPopup() {
        // Robolectric records popups on the application shadow, and only the most recent one is
        // reachable.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Picks the first row of a list popup (school, grade, class). */
    private static PopupWindow pickFirst(PopupWindow previous) throws Exception {
        PopupWindow p = popupAfter(previous);
        ListView list = p.getContentView().findViewById(R.id.list);
        // The row view is built from the adapter at position 0 and clicked with id 0. This fires
        // the list's item-click listener the way a tap on the first row would.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        return p;
    }

    @Test
    public void registrationInTwoStepsCreatesTheStudentInTheClassAndLeadsToLogin() throws Exception {
        RegistActivity a = Robolectric.buildActivity(RegistActivity.class).setup().get();
        click(a.areaRl);
        PopupWindow area = popupAfter(null);
        assertEquals(ChangeAddressPopwindow.class, area.getClass());
        ((ViewGroup) ((ViewGroup) area.getContentView()).getChildAt(0)).getChildAt(2).performClick();
        // The click above taps the third child of the popup's first child group; the activity then
        // shows the joined province, city and district.
        assertEquals("北京市北京市东城区", a.areaTv.getText().toString());
        click(a.schoolRl);
        // Each picker waits for a popup newer than the one before it, so the school list is not
        // confused with the area popup.
        PopupWindow p = pickFirst(area);
        assertEquals("阳光实验中学", a.schoolTv.getText().toString());
        click(a.gradeRl);
        p = pickFirst(p);
        click(a.classRl);
        pickFirst(p);
        assertEquals("七年级1班", a.classTv.getText().toString());
        a.name_edt.setText("刘洋");
        click(a.iBtn);
        // After iBtn is clicked, the next button must be both enabled and clickable.
        assertTrue(a.next_btn.isEnabled() && a.next_btn.isClickable());
        click(a.next_btn);
        Intent second = next(a);
        assertEquals(RegisterSecondActivity.class.getName(), second.getComponent().getClassName());
        // The school chosen in the first step travels to the second step as an int extra; picking
        // the first row gives 1.
        assertEquals(1, second.getIntExtra("school", -1));

        RegisterSecondActivity b = Robolectric.buildActivity(RegisterSecondActivity.class, second).setup().get();
        b.phoneEdt.setText("13900000001");
        click(b.codeTv);
        // The code goes out through the server, so the test waits until the server has recorded
        // one for this phone and then types that value.
        idleUntil(() -> server.lastCode("13900000001") != null);
        b.codeEdt.setText(server.lastCode("13900000001"));
        b.passEdt.setText("abc123");
        click(b.registBtn);
        Intent login = next(b);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("13900000001", login.getStringExtra("user"));
        JSONObject user = server.state().userByPhone("13900000001");
        assertEquals("刘洋", user.getString("name"));
        assertEquals("abc123", user.getString("password"));
        // Membership is checked by searching the class's member array, as JSON text, for the new
        // uid.
        assertTrue(server.state().find("classes", "cid", "1001").getJSONArray("members").toJSONString().contains(user.getString("uid")));
    }

    @Test
    public void resetPasswordWithTheTextedCode() throws Exception {
        ResetPasswordActivity a = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        a.phoneEdt.setText("13800000002");
        click(a.codeTv);
        // The code button stops being clickable as soon as a code is requested.
        assertFalse(a.codeTv.isClickable());
        idleUntil(() -> server.lastCode("13800000002") != null);
        a.codeEdt.setText(server.lastCode("13800000002"));
        a.pass1Edt.setText("654321");
        click(a.findViewById(R.id.confirm));
        // The activity finishing is the sign that the reset went through.
        idleUntil(a::isFinishing);
        assertEquals("654321", server.state().user("102").getString("password"));
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndKeepsThePassword() throws Exception {
        ResetPasswordActivity a = start(ResetPasswordActivity.class);
        a.phoneEdt.setText("13800000002");
        tap(a.codeTv);
        idleUntil(() -> server.lastCode("13800000002") != null);
        // 0 is not the code the server sent, so the server refuses it.
        a.codeEdt.setText("0");
        a.pass1Edt.setText("654321");
        tap(a.findViewById(R.id.confirm));
        idleUntil(() -> "验证码错误".equals(toast()));
        assertFalse(a.isFinishing());
        // The stored password keeps its old value, 123456.
        assertEquals("123456", server.state().user("102").getString("password"));
    }

    @Test
    public void signedOutElsewhereClearsTheLoginAndOffersLoginAgain() throws Exception {
        signIn("102");
        UserOfflineActivity a = Robolectric.buildActivity(UserOfflineActivity.class).setup().get();
        click(a.tvReLoggedIn);
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
        // Going back to login removes the stored user data file. It also sets the saved uid to an
        // empty string rather than removing it, because the null default is not returned, and it
        // clears the global user info.
        assertFalse(userData().exists());
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getString("uid", null));
        assertNull(me.mirotix.talk.android.phone.app.GlobalParams.userInfo);
    }
}
