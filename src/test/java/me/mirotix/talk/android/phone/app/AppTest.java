package me.mirotix.talk.android.phone.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.DFHT.ENGlobalParams;
import com.ixdarix.videoplay.VideoApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @After
    public void clearSetting() {
        System.clearProperty("app.baseUrl");
    }

    @Test
    public void startSetsTheSharedContextsAndFullUrlsFollowTheBaseUrlSetting() {
        assertSame(App.getInstance(), ENGlobalParams.applicationContext);
        assertSame(App.getInstance(), VideoApp.instance);
        assertEquals("https://www.app.example/v3_9/user/livelogin",
                App.toBaseUrl("http://api.talk.example/v3_9/user/livelogin"));
        System.setProperty("app.baseUrl", "http://127.0.0.1:8080");
        assertEquals("http://127.0.0.1:8080/app/checkupdate?data=x",
                App.toBaseUrl("https://update.example/app/checkupdate?data=x"));
    }
}
