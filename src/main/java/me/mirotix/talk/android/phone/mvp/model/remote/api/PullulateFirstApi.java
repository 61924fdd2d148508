/*
 * Sends the uid and cid set through the setters to HttpService.getPullulateFirst. getObservable
 * copies both into a map, passes it through addBaseData, and turns the result into one string with
 * NetUtils.mapToDESStr.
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

public class PullulateFirstApi extends BaseApi {
    //参数
    String uid;
    String cid;

    public PullulateFirstApi(HttpResultListener onResultListener) {
        super(onResultListener);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * The fields are read when this runs, so both setters must be called first. A field left unset
     * is stored as a null value under its key, which HashMap allows.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService service = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid", uid);
        map.put("cid", cid);
        return service.getPullulateFirst(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
