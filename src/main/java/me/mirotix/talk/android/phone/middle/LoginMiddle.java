package me.mirotix.talk.android.phone.middle;

import android.content.Context;

import com.DFHT.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;

/**
 * Sign-in of the older login screen: the answer is the signed-in user.
 */
public class LoginMiddle extends BaseMiddle {
    public static final int LOGIN = 1;

    public LoginMiddle(Context context, BaseActivityIF activityIF) {
        super(activityIF, context);
    }

    public void login(String phone, String password, String appInfo, LoginBean bean) {
        Map<String, String> data = new HashMap<String, String>();
        data.put("username", phone);
        data.put("password", password);
        data.put("appinfo", appInfo);
        send("http://api.talk.example/v4_8_0/user/login", LOGIN, data, bean);
    }
}
