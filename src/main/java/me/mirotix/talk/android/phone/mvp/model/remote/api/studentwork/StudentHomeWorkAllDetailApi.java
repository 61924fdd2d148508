/*
 * Fetches homework detail through HttpService.getHomeWorkAllDetail. Callers set the quiz id and
 * the student job id. getObservable then builds a map of uid, stu_job_id and hw_quiz_id, runs it
 * through addBaseData and NetUtils.mapToDESStr, and returns the resulting Observable.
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

public class StudentHomeWorkAllDetailApi extends BaseApi {

    private String hw_quiz_id;
    private long stu_job_id;

    public void setHw_quiz_id(String hw_quiz_id) {
        this.hw_quiz_id = hw_quiz_id;
    }

    public void setStu_job_id(long stu_job_id) {
        this.stu_job_id = stu_job_id;
    }

    public StudentHomeWorkAllDetailApi(HttpResultListener listener) {
        super(listener);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid", UserUtil.getUid());
        // String.valueOf turns the long into text, so 1024 becomes "1024". If setStu_job_id was
        // never called, the field keeps its default and "0" is sent.
        map.put("stu_job_id", String.valueOf(stu_job_id));
        map.put("hw_quiz_id", hw_quiz_id);
        return httpService.getHomeWorkAllDetail(NetUtils.mapToDESStr(addBaseData(map)));
    }


}
