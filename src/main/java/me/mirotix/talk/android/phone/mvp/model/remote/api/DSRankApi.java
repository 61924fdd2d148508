/*
 * Builds the ranking request from four ids: uid, cid, sid and gid. Each is stored by its own
 * setter, and getObservable reads all four at the moment the request is made, so values set later
 * do not reach an Observable that was already built. The map goes through addBaseData and
 * NetUtils.mapToDESStr before HttpService.getDSRank receives it.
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
 * 决赛排行榜 (competitionhomework/ranks without a type): the user and the ranked list of a stage.
 */
public class DSRankApi extends BaseApi {
    private String uid;
    private String cid;
    private String sid;
    private String gid;

    public DSRankApi(HttpResultListener listener) {
        super(listener);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The HashMap starts with room for 16 entries and resizes only past 12, so the four ids
        // plus whatever addBaseData puts in fit without rehashing in most cases.
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid", uid);
        map.put("cid", cid);
        map.put("sid", sid);
        map.put("gid", gid);
        return httpService.getDSRank(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
