/*
 * Loads personal information with a one-entry map holding the uid. The map is extended by
 * addBaseData, converted by NetUtils.mapToDESStr and sent through
 * HttpService.getPersonalinformation.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api.setting;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;

import retrofit2.Retrofit;

/**
 *  我的--个人信息
 */
public class PersonalinformationApi extends BaseApi {
    public PersonalinformationApi(HttpResultListener listener) {
        super(listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String,String> map = new HashMap<>(16);
        // The uid comes from GlobalParams.userInfo instead of UserUtil, so GlobalParams.userInfo
        // must be set before this runs. If it is null, this line throws a NullPointerException.
        map.put("uid", GlobalParams.userInfo.getUid());
        String md5Str = NetUtils.mapToDESStr(addBaseData(map));
        return httpService.getPersonalinformation(md5Str);
    }
}
