package me.mirotix.talk.android.phone.mvp.ui.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.concurrent.Callable;

import me.mirotix.talk.android.phone.app.App;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.SaveBeanToFile;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/**
 * Base of the start/account/home tests: the stand-in server behind the base-URL setting, the
 * microphone granted (the entry and login gate), a user stored as the login does, bounded waits.
 */
public abstract class ShellTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("app.baseUrl", server.getBaseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("app.baseUrl");
    }

    /** A seed user saved as LoginPresenter saves one (prefs, user.data with the password, VIP date). */
    protected LoginBean.DataEntity signIn(String uid) {
        LoginBean.DataEntity u = JSON.toJavaObject(server.state().user(uid), LoginBean.DataEntity.class);
        PreferencesUtils.set320First();
        PreferencesUtils.setTeacherBindNumber(u.getBind_state() == 1);
        GlobalParams.userInfo = u;
        PreferencesUtils.setUid(u.getUid());
        PreferencesUtils.saveUserInfo(u);
        SaveBeanToFile.beanToFile(u, userData());
        PreferencesUtils.setVipDate(u.getEnd_time());
        return u;
    }

    protected static File userData() {
        File dir = new File(App.getInstance().getDir("user", Context.MODE_PRIVATE), "user");
        dir.mkdirs();
        return new File(dir, "user.data");
    }

    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the screen");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the screen to start another and returns its intent. */
    protected static Intent nextScreen(Activity a) throws Exception {
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }
}
