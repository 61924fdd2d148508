package me.mirotix.talk.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import java.io.File;

import me.mirotix.talk.android.phone.GlobalParams;
import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.ui.activity.LoginActivity;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngCreateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the settings screen: the engine choice popup, the update check against the StubServer,
 * and signing out. Each test builds the activity directly and clicks its views. The popup and the
 * dialogs are reached through Robolectric's record of the latest one shown.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends OlderScreenTest {

    @Test
    public void anEngineChoiceIsKeptAndShown() throws Exception {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.engine_set_rl).performClick();
        // The popup is taken from the application shadow, so it must be the last one shown; the
        // click must move ENGINE_CHOOSE from the 0 that JobTestSupport sets to 1.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_sk_engine).performClick();
        assertEquals("1号引擎", a.engineTypeTv.getText().toString());
        assertEquals(1, VoiceEngCreateUtils.ENGINE_CHOOSE);
    }

    @Test
    public void theUpdateCheckOffersTheServersNewerVersion() throws Exception {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.update_app_layout).performClick();
        // The version check is a network call, so the test waits for the alert dialog instead of
        // asserting right after the click.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().startsWith("发现新版本"));
    }

    @Test
    public void signingOutForgetsTheUserAndOpensTheLogin() throws Exception {
        File userData = userData();
        // createNewFile returns false when the file already exists, so this also proves the data
        // directory starts without user.data.
        assertTrue(userData.createNewFile());
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.exit_rl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming in the dialog must delete user.data, clear GlobalParams.userInfo and the uid,
        // and finish the screen.
        dialog.findViewById(R.id.make_sure).performClick();
        assertFalse(userData.exists());
        assertNull(GlobalParams.userInfo);
        // Either a null or an empty uid counts as cleared.
        assertTrue(PreferencesUtils.getUid() == null || PreferencesUtils.getUid().isEmpty());
        assertTrue(a.isFinishing());
        // The start of the login screen is read from the application shadow, not from the
        // activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
