/*
 * Calls HttpService.nameListSort with a uid, a job_id and a sort value, each stored by its own
 * setter. getObservable reads all three at call time, builds the map, and passes it through
 * addBaseData and NetUtils.mapToDESStr.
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

public class NameListSortApi extends BaseApi {

    String uid;
    String job_id;
    String sort;

    public NameListSortApi(HttpResultListener httpResultListener) {
        super(httpResultListener);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid",uid);
        map.put("job_id",job_id);
        // sort is passed on unchanged as a string, and no value is checked or defaulted here, so a
        // missing setSort call sends null.
        map.put("sort",sort);
        return httpService.nameListSort(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
