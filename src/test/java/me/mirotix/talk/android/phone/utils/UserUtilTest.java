/*
 * Checks that the signed-in uid comes back from the user.data file written with SaveBeanToFile,
 * and that clearing the preferences and deleting that file leaves both getters returning an empty
 * string.
 */
package me.mirotix.talk.android.phone.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.File;

import me.mirotix.talk.android.phone.app.App;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserUtilTest {

    @Test
    public void theUserKeptInUserDataIsRestoredAndASignedOutUserHasNoUid() {
        // The file sits in a user folder inside the app's private user directory, the path both
        // getters below read from.
        File userData = new File(App.getInstance().getDir("user", Context.MODE_PRIVATE).getAbsolutePath() + "/user", "user.data");
        LoginBean.DataEntity user = new LoginBean.DataEntity();
        user.setUid("102");
        SaveBeanToFile.beanToFile(user, userData);

        // Empty preferences: PreferencesUtils.getUid falls back to UserUtil.getUid, which reads the file.
        assertEquals("102", PreferencesUtils.getUid());
        assertEquals("102", UserUtil.getUid());

        // Signing out as the settings screen does.
        PreferencesUtils.clean();
        FileUtil.deleteFile(userData);
        assertEquals("", PreferencesUtils.getUid());
        assertEquals("", UserUtil.getUid());
    }
}
