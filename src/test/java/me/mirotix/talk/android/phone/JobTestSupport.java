package me.mirotix.talk.android.phone;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import me.mirotix.talk.android.phone.app.App;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.model.local.DbUtil;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.mvp.ui.activity.DoExamActivity;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.SaveBeanToFile;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngCreateUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Base of the job tests: the stand-in server on a free loopback port behind the base-URL setting,
 * the app's statics as a fresh start leaves them, users stored as the login does, screens started
 * (and destroyed after the test), and a bounded wait on the main looper.
 */
public abstract class JobTestSupport {
    protected StubServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("app.baseUrl", server.getBaseUrl());
        GlobalParams.userInfo = null;
        GlobalParams.HOME_CHANGED = false;
        VoiceEngCreateUtils.ENGINE_CHOOSE = 0;
        VoiceEngCreateUtils.typeNew = "";
        DoExamActivity.type = "10";
        DoExamActivity.job_status = 0;
        DoExamActivity.submitTask.clear();
    }

    @After
    public void stopServer() throws Exception {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        server.stop();
        System.clearProperty("app.baseUrl");
        ShadowAudioRecord.clearSource();
        // DbUtil keeps its helpers in a static; each test gets a fresh app data directory.
        Field f = DbUtil.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The seed user of the stand-in server. */
    protected LoginBean.DataEntity seedUser(String uid) {
        return JSON.toJavaObject(server.state().user(uid), LoginBean.DataEntity.class);
    }

    /** Makes the user a VIP in the server's state: neither the seed nor a payment grants it. */
    protected void vip(String uid) {
        server.state().user(uid).put("end_time", "2099-12-31");
    }

    /** Keeps the user as the signed-in one (GlobalParams, uid and user preferences). */
    protected static LoginBean.DataEntity store(LoginBean.DataEntity u) {
        GlobalParams.userInfo = u;
        PreferencesUtils.setUid(u.getUid());
        PreferencesUtils.saveUserInfo(u);
        return u;
    }

    /** A seed user saved as LoginPresenter saves one (prefs, user.data with the password, VIP date). */
    protected LoginBean.DataEntity signIn(String uid) {
        LoginBean.DataEntity u = seedUser(uid);
        PreferencesUtils.set320First();
        PreferencesUtils.setTeacherBindNumber(u.getBind_state() == 1);
        store(u);
        SaveBeanToFile.beanToFile(u, userData());
        PreferencesUtils.setVipDate(u.getEnd_time());
        return u;
    }

    protected static File userData() {
        File dir = new File(App.getInstance().getDir("user", Context.MODE_PRIVATE), "user");
        dir.mkdirs();
        return new File(dir, "user.data");
    }

    protected static LoginBean.DataEntity savedUser() {
        return SaveBeanToFile.readFileToBean(LoginBean.DataEntity.class, userData());
    }

    /** Starts the screen with extras given as name, value, ...; an Integer goes as an int. */
    protected <T extends Activity> T start(Class<T> screen, Object... extras) {
        Intent i = new Intent();
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Integer) {
                i.putExtra((String) extras[k], (int) (Integer) extras[k + 1]);
            } else {
                i.putExtra((String) extras[k], (Serializable) extras[k + 1]);
            }
        }
        return start(screen, i);
    }

    /** Starts the screen with the intent; it is destroyed after the test (stopping its timers). */
    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup();
        started.add(c);
        return c.get();
    }

    /** Waits for the screen to start another and returns its intent. */
    protected static Intent next(Activity from) throws Exception {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The class name of the screen the given one starts next. */
    protected static String nextName(Activity from) throws Exception {
        return next(from).getComponent().getClassName();
    }

    /** Clicks as a user does: bound clicks are debounced until the main looper has run. */
    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the middle of the view as a finger does: the touch goes to the view there that takes it. */
    protected static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The text of the last toast, also of the app's own toast view (ToastUtils), or null. */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        TextView v = t == null || t.getView() == null ? null : (TextView) t.getView().findViewById(R.id.tv_toast);
        return v != null ? v.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The row at the position, the list laid out as on a screen. */
    protected static View rowAt(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The microphone gives a 440 Hz tone of this amplitude (0 is silence, 8000 scores high, 900 about 60). */
    protected static void speak(final int amplitude) {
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

    /**
     * Runs the main looper and its clock in steps of 20 ms until the condition holds; at most 500
     * steps (10 s on the looper's clock, at least 10 s of real time for the server and recorders).
     */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int step = 0; !condition.call(); step++) {
            if (step > 500) {
                fail("timed out waiting for the screen");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Lets the main looper, its clock and the recording threads run for a while. */
    protected static void idleFor(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() >= end);
    }
}
