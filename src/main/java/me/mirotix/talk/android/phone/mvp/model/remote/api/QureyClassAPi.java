/*
 * Queries HttpService.queryClass with a cid and a phone. The values can come from the
 * three-argument constructor or stay unset with the one-argument one. getObservable wraps them in
 * a map, passes it through addBaseData, and hands NetUtils.mapToDESStr's string to the service.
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

public class QureyClassAPi extends BaseApi {
    private String cid;
    private String phone;

    public QureyClassAPi(HttpResultListener onResultListener) {
        super(onResultListener);
    }

    /**
     * Without setters, this constructor is the only way to give cid and phone values. With the
     * one-argument constructor, both go out as null map values.
     */
    public QureyClassAPi(HttpResultListener onResultListener, String cid, String phone) {
        super(onResultListener);
        this.cid = cid;
        this.phone = phone;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService service = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("cid", cid);
        map.put("phone", phone);
        return service.queryClass(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
