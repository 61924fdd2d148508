/*
 * Fetches detail for a student and a job. uid, job_id and stu_job_id are set through setters;
 * getObservable then packs them into a fresh map, passes it through addBaseData and
 * NetUtils.mapToDESStr, and hands the string to HttpService.getDetailStudent.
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

public class DetailStudentApi extends BaseApi {
    String uid;
    String job_id;
    String stu_job_id;
    public DetailStudentApi(HttpResultListener httpResultListener) {
        super(httpResultListener);
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }
    public void setStu_job_id(String stu_job_id){ this.stu_job_id=stu_job_id; }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        // The setters do no checks and the fields start as null, so any id not set before this
        // call is stored as a null value in the map.
        Map<String, String> map = new HashMap<>();
        map.put("uid",uid);
        map.put("job_id",job_id);
        map.put("stu_job_id",stu_job_id);
        return httpService.getDetailStudent(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
