/*
 * Robolectric tests of the start flow: the entrance screen, the login screen and the first-run
 * welcome. Each test runs a real activity lifecycle and checks where the screen goes by the
 * component of the intent it starts. Users are signed in by uid through inherited helpers, and
 * `idleUntil` waits for asynchronous answers before anything is asserted. The routing test depends
 * on seed users whose role, VIP state and teacher binding differ. It also deletes the saved user
 * file to reach the login screen.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.mvp.ui.activity.setting.StudentVIPCenterActivity;
import me.mirotix.talk.android.phone.utils.CacheUtils;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.SaveBeanToFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EntranceLoginTest extends ShellTestBase {

    /**
     * Signs in the uid unless it is null, in which case whatever user is already saved is kept. It
     * then opens the entrance, taps Enter once it becomes clickable and returns the intent that
     * tap starts.
     */
    private Intent enter(String uid) throws Exception {
        if (uid != null) {
            signIn(uid);
        }
        EntranceActivity a = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        // Enter stays dead until the simulated login has answered.
        idleUntil(a.mButtonEntry::isClickable);
        click(a.mButtonEntry);
        return next(a);
    }

    @Test
    public void entranceShowsTheDailySentenceOffersTheUpdateAndEntersTheSavedStudent() throws Exception {
        // `vip("102")` runs before the sign-in, and the saved student is then expected to reach
        // the student home when Enter is tapped.
        vip("102");
        signIn("102");
        EntranceActivity a = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        // Three asynchronous results must all have arrived before asserting: the update dialog,
        // the clickable Enter button and the daily sentence HTML in the web view. Waiting for only
        // one of them would let the later asserts race the rest.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && a.mButtonEntry.isClickable()
                && shadowOf(a.mWebView).getLastLoadData() != null);
        assertEquals("是否升级到1.0.1版本？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        String page = shadowOf(a.mWebView).getLastLoadData().data;
        assertTrue(page.contains("<h3>"));
        // The page shown must equal the string cached under the "start" key.
        assertEquals(page, CacheUtils.getInstance().getStringCache(a, "start"));
        click(a.mButtonEntry);
        assertEquals(StudentMainActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void entranceRoutesByRoleVipAndBinding() throws Exception {
        // Uid 101 routes to the teacher home.
        assertEquals(TeacherMainActivity.class.getName(), enter("101").getComponent().getClassName());
        // 103: VIP expired but bound to a teacher; 104: expired and unbound, so the VIP gate.
        assertEquals(StudentMainActivity.class.getName(), enter("103").getComponent().getClassName());
        assertEquals(StudentVIPCenterActivity.class.getName(), enter("104").getComponent().getClassName());
        // `delete()` returning true also proves the user file existed. With no saved user and no
        // sign-in, the entrance routes to login.
        assertTrue(userData().delete());
        assertEquals(LoginActivity.class.getName(), enter(null).getComponent().getClassName());
    }

    @Test
    public void loginFromRegistrationSavesTheUserAndEntersByRole() throws Exception {
        // The phone number handed over in the "user" extra prefills the phone field.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("user", "13800000003")).setup().get();
        assertEquals("13800000003", a.phoneEdt.getText().toString());
        // A wrong password comes first. Waiting until the button is clickable again marks the
        // answer as handled before the error toast is read.
        a.passEdt.setText("000000");
        click(a.loginBtn);
        idleUntil(a.loginBtn::isClickable);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());

        a.passEdt.setText("123456");
        click(a.loginBtn);
        assertEquals(StudentMainActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The login keeps the user in a bean file, read back here with uid and password, and in
        // preferences with the uid and two flags.
        LoginBean.DataEntity saved = SaveBeanToFile.readFileToBean(LoginBean.DataEntity.class, userData());
        assertEquals("103", saved.getUid());
        assertEquals("123456", saved.getPassword());
        assertEquals("103", PreferencesUtils.getUid());
        assertTrue(PreferencesUtils.get320First());
        assertTrue(PreferencesUtils.isTeacherBindNumber());
    }

    @Test
    public void theFirstRunWelcomeLeadsToLogin() throws Exception {
        GuideWelcomeActivity a = Robolectric.buildActivity(GuideWelcomeActivity.class).setup().get();
        // The welcome screen's Enter button is found by resource id.
        click(a.findViewById(me.mirotix.talk.android.phone.R.id.button_entry));
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
    }
}
