/*
 * Builds the sign-in request from username, password and appinfo, each set through its own setter.
 * getObservable places the three in a map, passes the map through BaseApi's addBaseData and
 * NetUtils.mapToDESStr, and hands the resulting string to HttpService.login. A value that was
 * never set goes in as null.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;

import retrofit2.Retrofit;

/**
 * 登录 (user/login): the account, its password and the device info.
 */
public class LoginApi extends BaseApi {
    private String username;
    private String password;
    private String appinfo;

    public LoginApi(HttpResultListener listener) {
        super(listener);
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAppinfo(String appinfo) {
        this.appinfo = appinfo;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("username", username);
        // The password is put into the map exactly as set. Nothing in this class alters it; any
        // further processing happens only inside addBaseData or mapToDESStr.
        map.put("password", password);
        map.put("appinfo", appinfo);
        return httpService.login(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
