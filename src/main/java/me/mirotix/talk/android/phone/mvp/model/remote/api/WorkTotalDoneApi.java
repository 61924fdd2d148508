/*
 * Reports that all of a student's homework is finished. uid and stu_job_id go into a map,
 * addBaseData extends it, NetUtils.mapToDESStr encodes it, and HttpService.workTotalDone sends it.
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
  * 类描述: 作业全部完成
 */
public class WorkTotalDoneApi extends BaseApi {

    private String uid;
    /**
     * Here stu_job_id is kept as a String and put into the map as given, so an unset value goes
     * out as null.
     */
    private String stu_job_id;

    public WorkTotalDoneApi(HttpResultListener listener) {
        super(listener);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setStu_job_id(String stu_job_id) {
        this.stu_job_id = stu_job_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService service = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid", uid);
        map.put("stu_job_id", stu_job_id);
        return service.workTotalDone(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
