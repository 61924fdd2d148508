package me.mirotix.talk.android.phone.mvp.ui.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.alibaba.fastjson.JSONObject;

import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngCreateUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import server.StubServer;

/**
 * Base of the exam, competition and ranking tests: the stand-in server on a free loopback port
 * behind the base-URL setting, a signed-in student (seed user 102 unless a test signs in another),
 * the exam screen's statics as a fresh start leaves them, and a bounded wait on the main looper.
 */
public abstract class ExamScreenTest {
    protected StubServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("app.baseUrl", server.getBaseUrl());
        signIn("102", "李明");
        DoExamActivity.type = "10";
        DoExamActivity.job_status = 0;
        DoExamActivity.submitTask.clear();
        VoiceEngCreateUtils.ENGINE_CHOOSE = 0;
    }

    @After
    public void stopServer() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        server.stop();
        System.clearProperty("app.baseUrl");
        ShadowAudioRecord.clearSource();
    }

    /** Stores the user as the login flow does. */
    protected static void signIn(String uid, String name) {
        LoginBean.DataEntity user = new LoginBean.DataEntity();
        user.setUid(uid);
        user.setRole(2);
        user.setName(name);
        user.setSchool_id("1");
        user.setUser_adress_code("110101");
        PreferencesUtils.saveUserInfo(user);
    }

    /** Starts the screen with the intent; it is destroyed after the test (stopping its timers). */
    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup();
        started.add(c);
        return c.get();
    }

    /** The screen the given one started last; fails if none. */
    protected static Intent next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) {
            fail("no screen was started");
        }
        return i;
    }

    /** The view with the id in the row of a recycler view's adapter position, once laid out. */
    protected static View row(final RecyclerView rv, final int position, int id) throws Exception {
        idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Runs the main looper (its clock too) until the condition holds; at most about 5 s (counted in
     * passes, as the app's clock is the looper's).
     */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int pass = 0; !condition.call(); pass++) {
            if (pass > 250) {
                fail("timed out waiting for the screen");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The microphone gives a 440 Hz tone of this amplitude (0 is silence). */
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

    /** The student's competition paper of stage 11, submitted with the score. */
    protected void submitted(String uid, String score) {
        server.state().all("stu_jobs").add(JSONObject.parseObject("{stu_job_id:'9" + uid + "',job_id:'301',uid:'" + uid + "',status:1,score:'"
                + score + "',percent:100,spend_time:200,commit_time:'2024-10-02 10:00:00',evaluated:0,comment:'',sentences:[]}"));
    }
}
