/*
 * Fetches the list of students to choose from. uid and job_id are set through setters, and
 * getObservable puts them in a map that goes through addBaseData and NetUtils.mapToDESStr to
 * HttpService.getChoseStudentList. The fields are read when getObservable runs, so a later setter
 * call changes the next request but not one already built.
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
 * 获取选择学生列表
 */
public class ChoseStudentListApi  extends BaseApi {

    /**
     * uid
     */
    private String uid;

    /**
     * job_id
     */
    private String job_id;

    public ChoseStudentListApi(HttpResultListener listener) {
        super(listener);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        // The keys match the field names exactly, and any field that was not set goes in as null.
        map.put("uid", uid);
        map.put("job_id", job_id);
        return httpService.getChoseStudentList(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
