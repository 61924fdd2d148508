package server;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StubServerTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private JSONObject post(String path, String... kv) throws Exception {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(("data=" + URLEncoder.encode(NetUtils.mapToDESStr(map), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        return JSON.parseObject(new String(StubServer.readAll(c.getInputStream()), StandardCharsets.UTF_8));
    }

    @Test
    public void loginChecksThePasswordAndRegisteredUsersCanLogIn() throws Exception {
        JSONObject ok = post("v4_8_0/user/login", "username", "13800000002", "password", "123456");
        assertEquals(1, ok.getIntValue("status"));
        assertEquals(2, ok.getJSONObject("data").getIntValue("role"));
        assertEquals(0, post("v4_8_0/user/login", "username", "13800000002", "password", "x").getIntValue("status"));

        assertEquals(1, post("v1_0_1/sms/getcaptcha", "phone", "13912345678", "type", "0").getIntValue("status"));
        assertEquals(0, post("v4_8_0/user/register", "name", "New", "role", "2", "phone", "13912345678",
                "checkcode", "wrong", "password", "pw1", "class_id", "1001").getIntValue("status"));
        JSONObject reg = post("v4_8_0/user/register", "name", "New", "role", "2", "phone", "13912345678",
                "checkcode", server.lastCode("13912345678"), "password", "pw1", "class_id", "1001");
        assertEquals(1, reg.getIntValue("status"));
        JSONObject login = post("v4_8_0/user/login", "username", "13912345678", "password", "pw1");
        assertEquals(reg.getJSONObject("data").getString("uid"), login.getJSONObject("data").getString("uid"));
        assertEquals("2", login.getJSONObject("data").getString("state"));
    }

    @Test
    public void paymentStaysUnpaidAndGrantsNoVip() throws Exception {
        String end = server.state().user("104").getString("end_time");
        assertEquals(0, post("v3_1_0/vippay/vip_pay_two", "uid", "104", "pay_source", "2", "vip_type", "1").getIntValue("status"));
        assertEquals(end, server.state().user("104").getString("end_time"));
        assertEquals(0, post("v3_1_0/expense/record", "uid", "104", "payState", "1", "curPage", "1", "pageSize", "10")
                .getIntValue("status"));
    }
}
