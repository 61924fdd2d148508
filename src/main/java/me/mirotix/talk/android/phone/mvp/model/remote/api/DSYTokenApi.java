/*
 * Requests a token from HttpService.getDSYToken using the current user's id and a hashed form of
 * the saved password. The caller sets no fields, and all inputs are read at the moment
 * getObservable runs.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api;

import com.tt.AiUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.UserUtil;

import retrofit2.Retrofit;

/**
 * token 获取
 */
public class DSYTokenApi extends BaseApi {

    public DSYTokenApi(HttpResultListener httpResultListener) {
        super(httpResultListener);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        // The stored password is hashed with MD5 under the utf8 charset name, so the map carries
        // the hash rather than the plain password.
        String sssword = AiUtil.MD5Encode(PreferencesUtils.getUserInfo().getPassword(), "utf8");
        Map<String, String> map = new HashMap<>(16);
        map.put("user", UserUtil.getUid());
        map.put("password", sssword);
        map.put("service","yy");
        // The three entries, including the fixed service literal, go through addBaseData and then
        // NetUtils.mapToDESStr, which yields the single string that HttpService takes.
        return httpService.getDSYToken(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
