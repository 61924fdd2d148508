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

    @Test
    public void aPracticeOnANewDayCountsTheDayAndKeepsTheTime() {
        Context context = App.getInstance();
        long now = System.currentTimeMillis();
        // What DoExerciseAudioActivity and DoExamActivity do when the last practice was on another day.
        for (int run = 0; run < 2; run++) {
            if (!TimeUtil.isSameDayOfMillis(UserUtil.getExerciseTime(context), now)) {
                UserUtil.saveExerciseTime(context, UserUtil.getExerciseDay(context) + 1);
                UserUtil.saveExerciseTime(context, now);
            }
        }
        assertEquals(1, UserUtil.getExerciseDay(context));
        assertEquals(now, UserUtil.getExerciseTime(context));
    }
}
