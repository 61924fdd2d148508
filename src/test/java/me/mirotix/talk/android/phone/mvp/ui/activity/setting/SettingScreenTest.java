package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.concurrent.Callable;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.App;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.SaveBeanToFile;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Base of the settings-area tests: the stand-in server behind the base-URL setting, a user signed
 * in the way the login screen stores one, and a bounded wait on the main looper.
 */
public abstract class SettingScreenTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("app.baseUrl", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("app.baseUrl");
    }

    /** Signs in a seed user as LoginPresenter does (prefs, user.data with the password, VIP date). */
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
        return new File(App.getInstance().getDir("user", Context.MODE_PRIVATE).getAbsolutePath() + "/user", "user.data");
    }

    protected static LoginBean.DataEntity savedUser() {
        return SaveBeanToFile.readFileToBean(LoginBean.DataEntity.class, userData());
    }

    /** Clicks as a user does: bound clicks are debounced until the main looper has run. */
    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast, also of the app's own toast view (ToastUtils). */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        TextView v = t == null || t.getView() == null ? null : (TextView) t.getView().findViewById(R.id.tv_toast);
        return v != null ? v.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until the condition holds. */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the screen");
            }
            Thread.sleep(20);
        }
    }
}
