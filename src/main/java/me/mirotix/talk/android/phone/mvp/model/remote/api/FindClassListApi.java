/*
 * Requests class information from HttpService.getClasslist. Unlike most of these calls, the map is
 * built in setCid, and getObservable only sends whatever map is stored.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api;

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
 * 描述:班级信息
 */

public class FindClassListApi extends BaseApi {
    Map<String, String> map = new HashMap<>();

    public FindClassListApi(HttpResultListener httpResultListener) {
        super(httpResultListener);
    }

    public void setCid(String cid) {
        // Each setCid call starts a new map, so only the latest cid is sent; if setCid is never
        // called, the initial empty map goes out.
        map = new HashMap<>();
        map.put("cid", cid);
        // uid is read from GlobalParams.userInfo at this point, not at request time, and is left
        // out when no user info is held.
        if (GlobalParams.userInfo != null)
            map.put("uid", GlobalParams.userInfo.getUid());
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        return httpService.getClasslist(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
