/*
 * Builds the request that adds a user to a class. getObservable puts cid and uid into a map,
 * passes the map through addBaseData and then NetUtils.mapToDESStr, and hands the resulting string
 * to HttpService.joinClass. Only the constructor sets the fields, so getObservable sends the
 * values given at construction.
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

public class AddClassApi extends BaseApi {

    /**
     * 班级ID
     */
    private String cid;

    /**
     * 用户ID
     */
    private String uid;

    /**
     * Leaves cid and uid null, and the class has no setters, so a request built this way sends
     * both keys with null values.
     */
    public AddClassApi(HttpResultListener listener) {
        super(listener);
    }

    public AddClassApi(HttpResultListener listener, String cid, String uid) {
        super(listener);
        this.cid = cid;
        this.uid = uid;
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("cid", cid);
        map.put("uid", uid);
        return httpService.joinClass(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
