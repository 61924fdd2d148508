/*
 * Fetches the basic information for the competition bar. The class has no fields: getObservable
 * reads the uid from UserUtil.getUid() and the area code from PreferencesUtils.getAreaCode() at
 * call time, then sends them through addBaseData and NetUtils.mapToDESStr to
 * HttpService.getCompetitionBarInfo.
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
 * 竞赛底部基本信息
 */
public class CompetitionBarApi extends BaseApi {
    public CompetitionBarApi(HttpResultListener listener) {
        super(listener);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid", UserUtil.getUid());
        // The area code is sent under the key "add_code".
        map.put("add_code", PreferencesUtils.getAreaCode());
        return httpService.getCompetitionBarInfo(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
