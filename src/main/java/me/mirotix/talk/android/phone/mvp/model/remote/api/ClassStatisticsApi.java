/*
 * Requests class statistics for one uid. The uid, assigned directly or through setUid before
 * getObservable, is the only key this class puts in the map, which goes through addBaseData and
 * NetUtils.mapToDESStr to HttpService.getClassStatistics.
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

public class ClassStatisticsApi extends BaseApi {

    /**
     *  uid
     */
    public String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public ClassStatisticsApi(HttpResultListener listener) {
        super(listener);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        // If uid was never assigned, the key is still sent, with a null value.
        map.put("uid", uid);
        return httpService.getClassStatistics(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
