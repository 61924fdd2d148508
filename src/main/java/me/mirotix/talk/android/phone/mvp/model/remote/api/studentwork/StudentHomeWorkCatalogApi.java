/*
 * Requests the homework catalog through HttpService.getHomeWorkCatalog. getObservable reads the
 * job id and student job id set beforehand and puts them beside the uid in a map. It passes the
 * map through addBaseData and NetUtils.mapToDESStr and returns the service Observable.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api.studentwork;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;
import me.mirotix.talk.android.phone.utils.UserUtil;

import retrofit2.Retrofit;

public class StudentHomeWorkCatalogApi extends BaseApi {
    private String job_id;
    private long stu_job_id;

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public void setStu_job_id(long stu_job_id) {
        this.stu_job_id = stu_job_id;
    }

    public StudentHomeWorkCatalogApi(HttpResultListener listener) {
        super(listener);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        // The map is a raw type here, so the compiler does not check that its keys and values are
        // strings.
        Map map = new HashMap<>(16);
        map.put("uid", UserUtil.getUid());
        map.put("job_id", job_id);
        // Concatenating with an empty string gives the same text as String.valueOf, so 7 becomes
        // "7" and an unset field becomes "0".
        map.put("stu_job_id", stu_job_id + "");
        return httpService.getHomeWorkCatalog(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
