/*
 * Calls HttpService.getGrades with no parameters of its own, so the request carries only what
 * addBaseData adds to an empty map, turned into a string by NetUtils.mapToDESStr.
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

public class GradesGetApi extends BaseApi {

    public GradesGetApi(HttpResultListener httpResultListener) {
        super(httpResultListener);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        return httpService.getGrades(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
