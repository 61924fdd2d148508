/*
 * Asks for app update information. The version code set by the caller is converted to text and
 * becomes the only map entry; the map goes to NetUtils.mapToDESStr without addBaseData, and the
 * resulting string goes to HttpService.upDataApp.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api.setting;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;

import retrofit2.Retrofit;

/**
 *  app更新信息
 */
public class UpDataAppApi extends BaseApi {

    //  version    当前程序版本号
    private int versionCode;

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public UpDataAppApi(HttpResultListener listener) {
        super(listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable getObservable(Retrofit retrofit) {

        HttpService httpService =  retrofit.create(HttpService.class);
        Map<String,String> map = new HashMap(16);

        // String.valueOf gives decimal text, so 57 becomes "57"; without setVersionCode the value
        // is "0".
        map.put("version", String.valueOf(versionCode));

        // No uid is put in the map and addBaseData is not applied, so the version is its only
        // entry.
        String md5Str = NetUtils.mapToDESStr(map);

        return httpService.upDataApp(md5Str);
    }
}
