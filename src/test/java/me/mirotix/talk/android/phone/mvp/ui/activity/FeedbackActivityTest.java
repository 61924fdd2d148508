package me.mirotix.talk.android.phone.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import me.mirotix.talk.android.phone.JobTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends JobTestSupport {

    @Test
    public void feedbackUploadsTheLogUnderTheUsersPhoneOnceTenBytesAreTyped() throws Exception {
        signIn("102");
        File dir = new File(Environment.getExternalStorageDirectory(), "yyky");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "mylog.txt"))) {
            out.write("engine timeout\n".getBytes(StandardCharsets.UTF_8));
        }
        final FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        a.feedEdt.setText("打分");
        click(a.mButtonSend);
        assertEquals("反馈内容不少于10个字符", toast());
        a.feedEdt.setText("打分不太准确");
        click(a.mButtonSend);
        idleUntil(a::isFinishing);
        JSONObject sent = server.state().all("feedback").getJSONObject(0);
        assertEquals("13800000002", sent.getString("name"));
        assertEquals("logupload.txt", sent.getString("filename"));
        String url = sent.getString("file");
        assertTrue(new String(server.state().uploads.get(url.substring(url.lastIndexOf('/') + 1)), StandardCharsets.UTF_8)
                .contains("engine timeout"));
    }
}
