/*
 * Calls HttpService.WeikePlay for one series. setSeries_id stores the id. getObservable puts it
 * beside the uid under the key series_id, then passes the map through addBaseData and
 * NetUtils.mapToDESStr.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api.weike;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;
import me.mirotix.talk.android.phone.utils.UserUtil;

import retrofit2.Retrofit;

public class WeikePlayApi extends BaseApi {
    private String Series_id;

    public void setSeries_id(String series_id) {
        Series_id = series_id;
    }

    public WeikePlayApi(HttpResultListener listener) {
        super(listener);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid", UserUtil.getUid());
        // Series_id is read at call time, so if the setter never ran, null is stored under this
        // key.
        map.put("series_id", Series_id);
        return httpService.WeikePlay(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
