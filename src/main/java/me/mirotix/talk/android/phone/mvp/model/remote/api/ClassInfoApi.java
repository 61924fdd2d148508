/*
 * Requests one class's information. getObservable combines the cid set by setCid with
 * GlobalParams.sue and GlobalParams.sup, then sends the map through addBaseData and
 * NetUtils.mapToDESStr to HttpService.classInfo.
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
 * 获取班级信息
 */
public class ClassInfoApi extends BaseApi {
    public ClassInfoApi(HttpResultListener listener) {
        super(listener);
    }

    private String cid;

    public void setCid(String cid) {
        this.cid = cid;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        // sue and sup are static values from GlobalParams that are read at call time. The request
        // sends whatever they hold when getObservable runs, not a copy taken at construction.
        map.put("sue", GlobalParams.sue);
        map.put("sup", GlobalParams.sup);
        map.put("cid", cid);
        return httpService.classInfo(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
