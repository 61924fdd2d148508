/*
 * Requests ranking data from HttpService.getRank for a uid, job_id and order. Callers set these
 * first through the setters. getObservable then packs them into a map, runs it through
 * addBaseData, and converts it with NetUtils.mapToDESStr into the service's single argument.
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
 * 排行榜
 */
public class RankApi extends BaseApi {
    //参数
    String uid;
    String job_id;
    String order;

    public RankApi(HttpResultListener onResultListener) {
        super(onResultListener);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * The three values are sent exactly as set. Nothing here checks or defaults them, so an unset
     * one becomes a null value in the map.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService service = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid", uid);
        map.put("job_id", job_id);
        map.put("order", order);
        return service.getRank(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
