/*
 * Lists finished competitions for the current user. When called, getObservable reads the uid from
 * UserUtil.getUid() and the area code from PreferencesUtils.getAreaCode(), adds a fixed type, and
 * sends the map through addBaseData and NetUtils.mapToDESStr to HttpService.getCompetitionHistory.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.UserUtil;

import retrofit2.Retrofit;

/**
 * 历史竞赛列表（已经结束的）
 */
public class CompetitionHistoryApi  extends BaseApi {
    public CompetitionHistoryApi(HttpResultListener listener) {
        super(listener);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid", UserUtil.getUid());
        map.put("add_code", PreferencesUtils.getAreaCode());
        // The type is always the literal "1"; callers cannot change it, because the class has no
        // field or setter for it.
        map.put("type", "1");
        return httpService.getCompetitionHistory(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
