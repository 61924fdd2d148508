/*
 * Sends a name change in which both the uid and the new name come from setters rather than from
 * UserUtil. They are put in a map, extended by addBaseData, turned into one string by
 * NetUtils.mapToDESStr and passed to HttpService.modifyName.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api.setting;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;

import retrofit2.Retrofit;

/**
 *  修改姓名
 */
public class ModifyNameApi extends BaseApi {

    private String name;
    /**
     * Unlike its sibling requests, this class takes the uid from the caller; if setUid is not
     * called, the map holds null under "uid".
     */
    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ModifyNameApi(HttpResultListener listener) {
        super(listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        // HashMap accepts null values, so unset fields are stored as null here instead of failing.
        map.put("uid", uid);
        map.put("name", name);

        String md5Str= NetUtils.mapToDESStr(addBaseData(map));

        return httpService.modifyName(md5Str);
    }
}
