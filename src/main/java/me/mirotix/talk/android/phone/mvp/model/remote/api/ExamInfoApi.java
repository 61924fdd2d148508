/*
 * Requests exam information from HttpService.getExamInfo, sending the unit_id stored by setUnit_id
 * as a one-entry map passed through addBaseData and NetUtils.mapToDESStr.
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

public class ExamInfoApi extends BaseApi {

    private String unit_id;

    public ExamInfoApi(HttpResultListener httpResultListener) {
        super(httpResultListener);
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        // If setUnit_id was never called, unit_id is null and the map carries a null value under
        // that key; the map is rebuilt on each call.
        Map<String, String> map = new HashMap<>(16);
        map.put("unit_id",unit_id);

        return httpService.getExamInfo(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
