/*
 * Builds the request that looks up entries by school id and type. Callers set school_id and type,
 * and getObservable copies both into a map, runs it through addBaseData and NetUtils.mapToDESStr,
 * and passes the string to HttpService.chooseEngine. The setters must run before getObservable,
 * because the fields are read only when it is called.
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
 * 根据学校id及类型查找所有jiqi
 */
public class ChooseEngineApi extends BaseApi {
    public ChooseEngineApi(HttpResultListener listener) {
        super(listener);
    }

    /**
     * 学校id
     */
    private String school_id;

    /**
     * 类型
     */
    private String type;

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        // If a setter was never called, its key still goes into the map with a null value, which
        // HashMap accepts.
        map.put("school_id", school_id);
        map.put("type", type);
        return httpService.chooseEngine(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
