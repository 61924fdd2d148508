/*
 * Before each subclass test, and after JobTestSupport's own setup, stores a role-2 user with uid
 * 102 and a name in the preferences.
 */
package me.mirotix.talk.android.phone.activity;

import me.mirotix.talk.android.phone.JobTestSupport;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;

import org.junit.Before;

/** Base of the older screens' tests: a signed-in student (seed user 102). */
public abstract class OlderScreenTest extends JobTestSupport {

    @Before
    public void signInStudent() {
        // Unlike signIn, this leaves GlobalParams.userInfo unset and writes no user.data file;
        // only the preferences hold the user.
        LoginBean.DataEntity user = new LoginBean.DataEntity();
        user.setUid("102");
        user.setRole(2);
        user.setName("李明");
        PreferencesUtils.saveUserInfo(user);
        PreferencesUtils.setUid("102");
    }
}
