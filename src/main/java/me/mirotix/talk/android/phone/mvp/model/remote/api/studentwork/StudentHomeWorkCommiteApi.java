/*
 * Submits homework through HttpService.uploadWork. The caller supplies the whole parameter map
 * through setData, and getObservable adds no keys of its own before addBaseData.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api.studentwork;

import io.reactivex.Observable;

import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;

import retrofit2.Retrofit;

public class StudentHomeWorkCommiteApi extends BaseApi {
    private Map Mapdata;
    public void setData(Map map){
        Mapdata =map;
    }

    public StudentHomeWorkCommiteApi(HttpResultListener listener) {
        super(listener);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        // Unlike the other requests in this package, this one uses the two-argument form of
        // mapToDESStr, with a fixed string as the second argument.
        return httpService.uploadWork(NetUtils.mapToDESStr(addBaseData(Mapdata),"HOHOHO"));
    }
}
