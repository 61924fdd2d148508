/*
 * Requests the details of one competition stage and score group. uid, cid, sid and gid are set
 * through setters and read only when getObservable builds the map. The map then passes through
 * addBaseData and NetUtils.mapToDESStr to HttpService.getCompetitionDetail.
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
 * 竞赛详情
 */
public class CompetitionDetailApi extends BaseApi {

    public CompetitionDetailApi(HttpResultListener listener) {
        super(listener);
    }

    /**
     * uid
     */
    String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }


    /**
     * 竞赛ID
     */
    String cid;

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * 竞赛阶段id
     */
    String sid;

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * 成绩组id
     */
    String gid;

    public void setGid(String gid) {
        this.gid = gid;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        // These are the same four keys as the catalog request, under the same names as the fields;
        // the two requests differ only in the HttpService method they call.
        map.put("uid", uid);
        map.put("cid", cid);
        map.put("sid", sid);
        map.put("gid", gid);
        return httpService.getCompetitionDetail(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
