/*
 * Requests unit details from HttpService.getUnitInfo for the unit_id set through setUnit_id.
 * getObservable sends it through addBaseData and NetUtils.mapToDESStr.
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

public class UnitInfoApi extends BaseApi {
    private String unit_id;

    public UnitInfoApi(HttpResultListener onResultListener) {
        super(onResultListener);
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    /**
     * unit_id is sent under the key of the same name. If the setter was skipped, the value is
     * null.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService service = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("unit_id", unit_id);
        return service.getUnitInfo(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
