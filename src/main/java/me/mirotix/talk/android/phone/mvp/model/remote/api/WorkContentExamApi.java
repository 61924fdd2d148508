/*
 * Requests the exam content of a unit. The unit_id given to the setter goes into a map,
 * addBaseData extends it, NetUtils.mapToDESStr encodes it, and HttpService.getWorkContentExam
 * sends it.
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

/**
  * 类描述: 单元考试内容
 */
public class WorkContentExamApi extends BaseApi {
    private String unit_id;

    public WorkContentExamApi(HttpResultListener listener) {
        super(listener);
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService service = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        // The value is read at call time, so setUnit_id has to run before getObservable. Otherwise
        // the key is sent with a null value.
        map.put("unit_id", unit_id);
        return service.getWorkContentExam(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
