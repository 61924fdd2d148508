/*
 * Calls HttpService.exitDelete for a user id and a class id. Besides the uid and cid set by the
 * caller, getObservable adds the sue and sup values held in GlobalParams, then passes the map
 * through addBaseData and NetUtils.mapToDESStr.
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

public class ExitClassApi extends BaseApi {

    private String uid;
    private String cid;

    public ExitClassApi(HttpResultListener httpResultListener) {
        super(httpResultListener);
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        // GlobalParams.sue and sup are static fields read at call time, so whatever they hold when
        // getObservable runs is what gets sent.
        map.put("sue", GlobalParams.sue);
        map.put("sup", GlobalParams.sup);
        map.put("uid", uid);
        map.put("cid", cid);
        return httpService.exitDelete(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
