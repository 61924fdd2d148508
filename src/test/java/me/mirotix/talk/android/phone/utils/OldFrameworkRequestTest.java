package me.mirotix.talk.android.phone.utils;

import static org.junit.Assert.assertEquals;

import com.DFHT.net.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.mvp.model.remote.bean.LiveLoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The older framework's request (LiveLoginMiddle's address) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OldFrameworkRequestTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        System.setProperty("app.baseUrl", server.getBaseUrl());
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("app.baseUrl");
    }

    @Test
    public void aRequestGoesToTheBaseUrlAndItsAnswerIsRead() throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("uid", "102");
        LiveLoginBean bean = (LiveLoginBean) NetworkUtil.postAndParse(
                "http://api.talk.example/v3_9/user/livelogin", data, LiveLoginBean.class, 5000);
        assertEquals(1, bean.getStatus());
        assertEquals(1, bean.getData().get(0).getIsVip());
    }
}
