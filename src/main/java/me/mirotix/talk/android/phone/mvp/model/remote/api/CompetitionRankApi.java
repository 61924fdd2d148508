/*
 * Requests a stage ranking. Callers set uid, cid, sid and gid, and getObservable sends them with a
 * fixed type through addBaseData and NetUtils.mapToDESStr to HttpService.getCompetitionRank. Apart
 * from that extra key and the HttpService method it calls, the map matches the catalog and detail
 * requests.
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
 * 竞赛阶段排名
 */
public class CompetitionRankApi extends BaseApi {
    public CompetitionRankApi(HttpResultListener listener) {
        super(listener);
    }


    /*
    创建者或领导老师id
     */
    String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }


    /*
    竞赛id
     */
    String cid;

    public void setCid(String cid) {
        this.cid = cid;
    }


    /*
     阶段id
     */
    String sid;

    public void setSid(String sid) {
        this.sid = sid;
    }

    /*
    成绩组id
     */
    String gid;

    public void setGid(String gid) {
        this.gid = gid;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid", uid);
        map.put("cid", cid);
        map.put("sid", sid);
        map.put("gid", gid);
        // type is the constant "2" in every request from this class, while the history request
        // sends "1"; there is no setter to change it.
        map.put("type", "2");
        return httpService.getCompetitionRank(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
