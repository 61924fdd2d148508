/*
 * Requests a competition catalog for a teacher uid, a competition cid, a stage sid and a score
 * group gid. Callers set the four fields, and getObservable maps each under its own name and sends
 * the map through addBaseData and NetUtils.mapToDESStr to HttpService.getCompetitionCatalog. The
 * detail and rank requests carry the same four keys; rank also adds a type key.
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
 * 竞赛目录
 */
public class CompetitionCatalogApi extends BaseApi {


    public CompetitionCatalogApi(HttpResultListener listener) {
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
        // The fields are package-private and read only here, so any field that was not set is sent
        // as a null value.
        map.put("uid", uid);
        map.put("cid", cid);
        map.put("sid", sid);
        map.put("gid", gid);
        return httpService.getCompetitionCatalog(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
