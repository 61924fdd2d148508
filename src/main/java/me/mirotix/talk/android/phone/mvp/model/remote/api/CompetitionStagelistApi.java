/*
 * Lists the stages of one competition. The teacher uid and competition cid are set through setters
 * and read when getObservable builds the map, which goes through addBaseData and
 * NetUtils.mapToDESStr to HttpService.getCompetitionStagelist.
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
 * 竞赛阶段列表
 */
public class CompetitionStagelistApi extends BaseApi {

    public CompetitionStagelistApi(HttpResultListener listener) {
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

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        // Only uid and cid are sent, without the sid and gid keys that the catalog, detail and
        // rank requests carry; an unset field is sent as a null value.
        map.put("uid", uid);
        map.put("cid", cid);
        return httpService.getCompetitionStagelist(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
