/*
 * Builds the request that uploads homework. The map given to setMap is extended by addBaseData,
 * encoded to one string by NetUtils.mapToDESStr, and sent through HttpService.uploadWork.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api;

import io.reactivex.Observable;

import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;

import retrofit2.Retrofit;

/**
 * 类描述: 上传作业
 */
public class UploadWorkApi extends BaseApi {

    private Map map;

    public UploadWorkApi(HttpResultListener listener) {
        super(listener);
    }

    public void setMap(Map map) {
        this.map = map;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService service = retrofit.create(HttpService.class);
        // setMap keeps the caller's map by reference, so the map's contents at this moment are
        // what gets sent.
        return service.uploadWork(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
