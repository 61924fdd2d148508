/*
 * Calls HttpService.startKYDSPayZhifubao for the stored uid and st_id and adds a fixed pay_source
 * of "2". The map goes through addBaseData and NetUtils.mapToDESStr before the observable is
 * returned.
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

public class KYDSPayZhifubaoApi extends BaseApi {

    private String uid;
    private String st_id;

    public KYDSPayZhifubaoApi(HttpResultListener httpResultListener) {
        super(httpResultListener);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSt_id(String st_id) {
        this.st_id = st_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid",uid);
        map.put("st_id",st_id);
        // pay_source is the only map entry that differs from KYDSPayWeixinApi, which sends "1";
        // uid and st_id are sent as null if their setters were skipped.
        map.put("pay_source","2");
        return httpService.startKYDSPayZhifubao(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
