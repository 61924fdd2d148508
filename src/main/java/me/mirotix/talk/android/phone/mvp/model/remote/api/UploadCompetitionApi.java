/*
 * Sends a caller-built map to HttpService.uploadCompetition. Unlike the other requests, it builds
 * no map of its own: the map given to setMap goes straight through addBaseData and
 * NetUtils.mapToDESStr.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api;

import io.reactivex.Observable;

import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;

import retrofit2.Retrofit;

public class UploadCompetitionApi extends BaseApi {
    private Map map;

    public UploadCompetitionApi(HttpResultListener onResultListener) {
        super(onResultListener);
    }

    /**
     * Stores the caller's map reference as given, not a copy. Changes the caller makes before the
     * request is built are therefore included.
     */
    public void setMap(Map map) {
        this.map = map;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The stored map is used as is, so setMap must be called before this method.
        return retrofit.create(HttpService.class).uploadCompetition(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
