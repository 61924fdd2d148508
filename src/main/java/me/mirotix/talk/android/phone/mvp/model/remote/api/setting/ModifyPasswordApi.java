/*
 * Sends a password change for the current uid. getObservable takes the uid from UserUtil and the
 * new password set through setPassword, merges them with addBaseData, turns the map into one
 * string with NetUtils.mapToDESStr and returns the Observable from HttpService.modifyPassword.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api.setting;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;
import me.mirotix.talk.android.phone.utils.UserUtil;

import retrofit2.Retrofit;

/**
 *  修改密码
 */
public class ModifyPasswordApi extends BaseApi {

    /**
     新密码
     */
    private String password;

    /**
     * Must be called before getObservable; an unset password reaches the map as null.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public ModifyPasswordApi(HttpResultListener listener) {
        super(listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid", UserUtil.getUid());
        // The password goes into the map exactly as given; this class neither transforms nor
        // checks it.
        map.put("password", password);
        String md5Str= NetUtils.mapToDESStr(addBaseData(map));

        return httpService.modifyPassword(md5Str);
    }
}
