package me.mirotix.talk.android.phone.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;
import java.util.concurrent.Callable;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Base of the older screens' tests: the stand-in server on a free loopback port behind the
 * base-URL setting, a signed-in student (seed user 102), and a bounded wait on the main looper.
 */
public abstract class OlderScreenTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("app.baseUrl", server.getBaseUrl());
        LoginBean.DataEntity user = new LoginBean.DataEntity();
        user.setUid("102");
        user.setRole(2);
        user.setName("李明");
        PreferencesUtils.saveUserInfo(user);
        PreferencesUtils.setUid("102");
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("app.baseUrl");
    }

    /** Runs the main looper (its clock too) until the condition holds, e.g. a request's answer is shown. */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the screen");
            }
            Thread.sleep(20);
        }
    }

    /** The text of the app's last toast (its own toast view), or null. */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.tv_toast);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
