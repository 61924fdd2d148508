/*
 * Robolectric tests of the feedback screen. A text that passes the length check is sent together
 * with the app's log file, and a shorter text is refused with a toast. The first test restarts
 * logging with storage mounted and logs in to produce a known log line. It then checks the
 * feedback record and the uploaded file in the test server's state.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.util.ContextInitializer;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.slf4j.LoggerFactory;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends ShellTestBase {

    @Test
    public void feedbackUploadsWhatTheAppLoggedUnderTheUsersPhoneOnceTenBytesAreTyped() throws Exception {
        // A phone with its storage mounted when the app's process (and so its logging) starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Resetting logback and rerunning its auto-configuration makes it configure itself now
        // that storage reports mounted, as it would at a real start.
        LoggerContext logs = (LoggerContext) LoggerFactory.getILoggerFactory();
        logs.reset();
        new ContextInitializer(logs).autoConfig();
        // The login logs the push alias it sets.
        LoginActivity login = start(LoginActivity.class);
        login.phoneEdt.setText("13800000002");
        login.passEdt.setText("123456");
        // The login writes the push-alias line the uploaded log must contain, and `next` consumes
        // the home intent it starts.
        click(login.loginBtn);
        next(login);

        final FeedbackActivity a = start(FeedbackActivity.class);
        a.feedEdt.setText("打分");
        click(a.mButtonSend);
        // Two characters are refused with a toast and nothing is sent.
        assertEquals("反馈内容不少于10个字符", toast());
        a.feedEdt.setText("打分不太准确");
        click(a.mButtonSend);
        idleUntil(a::isFinishing);
        assertEquals("反馈成功", toast());
        // The record carries the logged-in phone as name and a fixed file name. The last path
        // segment of its file url is the key of the uploaded bytes.
        JSONObject sent = server.state().all("feedback").getJSONObject(0);
        assertEquals("13800000002", sent.getString("name"));
        assertEquals("logupload.txt", sent.getString("filename"));
        String url = sent.getString("file");
        String log = new String(server.state().uploads.get(url.substring(url.lastIndexOf('/') + 1)), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("LoginPresenter - PushAgent:alias set"));
    }

    @Test
    public void feedbackCutBelowTenBytesByDeletingASelectionIsNotSent() throws Exception {
        signIn("102");
        FeedbackActivity a = start(FeedbackActivity.class);
        a.feedEdt.setText("打分不太准确");
        // Deleting characters 2 to 6 leaves two characters, and the counter reads 4/200, so each
        // of these characters counts 2 toward the limit. The refusal must also hold after an edit
        // that shrinks the text.
        a.feedEdt.getText().delete(2, 6);
        assertEquals("打分", a.feedEdt.getText().toString());
        assertEquals("4/200", a.numTv.getText().toString());
        click(a.mButtonSend);
        assertEquals("反馈内容不少于10个字符", toast());
    }
}
