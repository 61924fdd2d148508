/*
 * Builds the request for a text message code from a phone number and a type string. Both are
 * stored by setters and read in getObservable. That method maps them, passes the map through
 * addBaseData and NetUtils.mapToDESStr, and gives the result to HttpService.getVerifyCode.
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
 * 发送验证码 (sms/getcaptcha): type "0" for registration, "1" for a password reset.
 */
public class VerifyCodeApi extends BaseApi {
    private String phone;
    private String type;

    public VerifyCodeApi(HttpResultListener listener) {
        super(listener);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("phone", phone);
        // type is sent as the exact string given. Nothing here limits it to the values the service
        // accepts, and an unset type goes out as null.
        map.put("type", type);
        return httpService.getVerifyCode(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
