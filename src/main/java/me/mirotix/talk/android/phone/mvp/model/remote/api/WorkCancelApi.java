/*
 * Builds the request for one homework job, identified by uid, cid and job_id, which are each set
 * separately and read in getObservable. The three go into a map, through addBaseData and
 * NetUtils.mapToDESStr, and on to HttpService.cancleWork.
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
 * 撤销作业 (homework/delete).
 */
public class WorkCancelApi extends BaseApi {
    private String uid;
    private String cid;
    private String job_id;

    public WorkCancelApi(HttpResultListener listener) {
        super(listener);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid", uid);
        map.put("cid", cid);
        map.put("job_id", job_id);
        // WorkDeleteApi sends the same three keys, so the HttpService method chosen here is the
        // only thing that tells the two requests apart.
        return httpService.cancleWork(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
