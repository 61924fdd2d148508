package me.mirotix.talk.android.phone.mvp.ui.activity.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.model.local.DbUtil;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngCreateUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import server.StubServer;

/**
 * Base of the practice and homework tests: the stand-in server behind the base-URL setting, a
 * student signed in as the login stores one, a microphone giving a tone, a tall screen, and a
 * bounded wait on the main looper (its clock runs too, for the screens' delayed steps).
 */
@Config(shadows = ShadowSleepingSystemClock.class, qualifiers = "w360dp-h1280dp")
public abstract class PracticeScreenTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("app.baseUrl", server.getBaseUrl());
        VoiceEngCreateUtils.ENGINE_CHOOSE = 0;
        VoiceEngCreateUtils.typeNew = "";
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        System.clearProperty("app.baseUrl");
        ShadowAudioRecord.clearSource();
        Field f = DbUtil.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Signs in a seed student with the class the login reply gives (cid, state 1 joined, 2 waiting). */
    protected void signIn(String uid, String cid, String state) {
        LoginBean.DataEntity u = JSON.toJavaObject(server.state().user(uid), LoginBean.DataEntity.class);
        u.setCid(cid);
        u.setState(state);
        GlobalParams.userInfo = u;
        PreferencesUtils.setUid(uid);
        PreferencesUtils.saveUserInfo(u);
    }

    /** The microphone gives a 440 Hz tone of this amplitude (8000 scores high, 900 about 60). */
    protected static void feed(final int amplitude) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long t;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    data[offset + i] = (short) (amplitude * Math.sin(2 * Math.PI * 440 * t++ / 16000));
                }
                return size;
            }
        });
    }

    /** Clicks as a user does: bound clicks are debounced until the main looper has run. */
    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the screen started last, checked to be of the given class. */
    protected static Intent nextStarted(final Activity a, Class<?> type) throws Exception {
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Lets the main looper, its clock and the recording threads run for a while. */
    protected static void idleFor(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() >= end);
    }

    /** The fragment of a tab whose "type" argument is the given one. */
    protected static Fragment tab(FragmentActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == type) {
                return f;
            }
        }
        return null;
    }

    protected static void touch(View v, int action) {
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Runs the main looper and its clock until the condition holds (at most 10 s). */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the screen");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
