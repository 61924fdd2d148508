/*
 * Calls HttpService.studentIndexBannerImage without parameters of its own. An empty map goes
 * through addBaseData and NetUtils.mapToDESStr to become the service argument.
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

public class StudentIndexBannerImageApi extends BaseApi {

    public StudentIndexBannerImageApi(HttpResultListener onResultListener) {
        super(onResultListener);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService service = retrofit.create(HttpService.class);
        // No fields or setters exist, so every instance sends the same request content from the
        // empty map.
        Map<String, String> map = new HashMap<>(16);
        return service.studentIndexBannerImage(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
