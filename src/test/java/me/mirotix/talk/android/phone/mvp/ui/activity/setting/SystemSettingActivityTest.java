/*
 * Robolectric tests of the system settings screen: engine choice, clearing downloads, the update
 * check, links to other screens, logging out and wiping all data. The engine is picked in a popup
 * opened from the engine row, which choose drives. Dialogs and started activities are read from
 * Robolectric shadows after each click.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.PopupWindow;

import java.io.File;

import me.mirotix.talk.android.phone.JobTestSupport;
import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.ui.activity.FeedbackActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.LoginActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.SplashActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.jsinterface.WebTitleActivity;
import me.mirotix.talk.android.phone.utils.FileUtil;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngCreateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;


@RunWith(RobolectricTestRunner.class)
public class SystemSettingActivityTest extends JobTestSupport {

    /**
     * Opens the engine popup and taps one of its rows; the popup is taken as the latest one the
     * application shadow recorded, so the lookup has to follow the click that shows it.
     */
    private static void choose(SystemSettingActivity a, int row) {
        click(a.findViewById(R.id.rl_engine_setting_studentsetting));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(row));
    }

    @Test
    public void theSettingsChooseTheEngineClearDownloadsOfferAnUpdateAndOpenTheirPages() throws Exception {
        signIn("102");
        final SystemSettingActivity a = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        choose(a, R.id.ll_popup_dsy_engine);
        // ENGINE_CHOOSE is a static field, so the choice outlives the screen; this test leaves it
        // at 0.
        assertEquals(2, VoiceEngCreateUtils.ENGINE_CHOOSE);
        assertEquals("2号引擎", a.tvEngineTypeStudentsetting.getText().toString());
        choose(a, R.id.ll_popup_choose_ai);
        assertEquals(0, VoiceEngCreateUtils.ENGINE_CHOOSE);

        // A file placed under the download folder gives the clean action something to remove.
        File download = new File(FileUtil.DOWNLOAD_DIR, "book1/unit.zip");
        download.getParentFile().mkdirs();
        assertTrue(download.createNewFile());
        click(a.findViewById(R.id.rl_clean));
        // In the clean dialog, tv_popup_make_sure_clean shows 取消 and leaves the file; in the next
        // dialog, tv_popup_cancel_clean shows 清除 and deletes it.
        assertEquals("取消", text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.tv_popup_make_sure_clean));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_popup_make_sure_clean));
        assertTrue(download.exists());
        click(a.findViewById(R.id.rl_clean));
        assertEquals("清除", text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.tv_popup_cancel_clean));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_popup_cancel_clean));
        assertFalse(download.exists());
        // With the only download gone, the size label reads 0.00MB.
        assertEquals("0.00MB", a.tvCleanSizeStudentsetting.getText().toString());

        // The installed versionCode is 1; the server offers version 2 (1.0.1).
        final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(a.findViewById(R.id.rl_update_app_studentsetting));
        // The dialog shown before the click is kept, so the wait ends only when the update check
        // has shown a new one; with installed versionCode 1 and server version 2, its title offers
        // 1.0.1.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        assertEquals("是否升级到1.0.1版本？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // Pins the generated value of the feedback row's id, then clicks by that raw number; if
        // the resources are regenerated and the id moves, this assert fails first.
        assertEquals(2131297004, R.id.rl_feedback_studentsetting);
        click(a.findViewById(2131297004));
        assertEquals(FeedbackActivity.class.getName(), nextName(a));
        click(a.findViewById(R.id.rl_modify_pass_studentsetting));
        assertEquals(ModifyPasswordActivity.class.getName(), nextName(a));
        // The cancellation row opens a web page screen and not a native one.
        click(a.findViewById(R.id.rl_cancellation));
        assertEquals(WebTitleActivity.class.getName(), nextName(a));
    }

    @Test
    public void loggingOutForgetsTheUserAndOpensTheLogin() throws Exception {
        signIn("102");
        SystemSettingActivity a = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        click(a.findViewById(R.id.rl_exit_studentsetting));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_popup_make_sure_exit));
        assertEquals(LoginActivity.class.getName(), nextName(a));
        assertTrue(a.isFinishing());
        // Logging out deletes the user data file and empties the uid, while getUserInfo still
        // returns an object.
        assertFalse(userData().exists());
        assertEquals("", PreferencesUtils.getUid());
        assertNotNull(PreferencesUtils.getUserInfo());
    }

    @Test
    public void clearingAllDataStartsTheAppAgain() throws Exception {
        signIn("102");
        SystemSettingActivity a = start(SystemSettingActivity.class);
        click(a.findViewById(R.id.rl_cachdata));
        // The clear-all confirmation is a standard AlertDialog pressed through its positive
        // button, unlike the custom dialogs above; confirming restarts the app at the splash
        // screen.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(SplashActivity.class.getName(), nextName(a));
    }
}
