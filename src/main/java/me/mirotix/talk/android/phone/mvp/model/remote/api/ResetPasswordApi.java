/*
 * Builds the password reset request from a phone number, the code the user received and the new
 * password. The three setters store the values, and getObservable maps them under phone, checkcode
 * and password. The map then goes through addBaseData and NetUtils.mapToDESStr into
 * HttpService.resetPassword. No value is checked for format or emptiness here.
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
 * 找回密码 (user/resetpassword): the phone, the sms code and the new password.
 */
public class ResetPasswordApi extends BaseApi {
    private String phone;
    private String checkcode;
    private String password;

    public ResetPasswordApi(HttpResultListener listener) {
        super(listener);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCheckcode(String checkcode) {
        this.checkcode = checkcode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("phone", phone);
        // checkcode is sent as the exact string given; whether it matches the code that was sent
        // is decided only by the service, not in this class.
        map.put("checkcode", checkcode);
        map.put("password", password);
        return httpService.resetPassword(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
