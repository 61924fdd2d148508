/*
 * Calls HttpService.switchRole for the uid given through setUid. getObservable puts uid in a map
 * and sends it through addBaseData and NetUtils.mapToDESStr.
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
 * 切换用户角色
 */
public class SwitchRoleApi extends BaseApi {
    //参数
    private String uid;

    public SwitchRoleApi(HttpResultListener onResultListener) {
        super(onResultListener);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * setUid must be called before this. Otherwise uid is put into the map as a null value under
     * "uid".
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService service = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid", uid);
        return service.switchRole(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
