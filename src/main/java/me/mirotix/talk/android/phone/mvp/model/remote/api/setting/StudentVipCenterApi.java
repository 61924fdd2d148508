/*
 * Requests VIP center information for the current user. The only parameter is the uid from
 * UserUtil, which is merged with addBaseData, converted by NetUtils.mapToDESStr and sent through
 * HttpService.getVipCenterInform.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api.setting;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;
import me.mirotix.talk.android.phone.utils.UserUtil;

import retrofit2.Retrofit;

/**
 *  VIP信息
 */
public class StudentVipCenterApi extends BaseApi {
    /**
     * There are no setters, so getObservable can be used right after construction.
     */
    public StudentVipCenterApi(HttpResultListener listener) {
        super(listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String,String> map = new HashMap<>(16);
        map.put("uid", UserUtil.getUid());
        String md5Str = NetUtils.mapToDESStr(addBaseData(map));
        return httpService.getVipCenterInform(md5Str);
    }
}
