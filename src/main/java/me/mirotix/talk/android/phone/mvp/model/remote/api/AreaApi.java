/*
 * Requests the area list. getObservable adds no keys of its own, so only what addBaseData supplies
 * goes through NetUtils.mapToDESStr to HttpService.areaList.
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
 * 获取区域列表
 */
public class AreaApi extends BaseApi {
    public AreaApi(HttpResultListener listener) {
        super(listener);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        // 16 is HashMap's default capacity, so it sets no special size; the map stays empty until
        // addBaseData runs.
        Map<String, String> map = new HashMap<>(16);
        return httpService.areaList(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
