/*
 * Builds the request that hands a class from one teacher to another. The sender's uid, the class
 * cid and the receiver's id and account go into a map, which passes through addBaseData and
 * NetUtils.mapToDESStr to HttpService.classTransfer. All four fields are public and also have
 * setters, and they are read only when getObservable is called.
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
 * 班级移交 Api
 *
 */
public class ClassTransferApi extends BaseApi {

    /**
     * 转移人UID
     */
    public String uid;

    /**
     * 班级ID
     */
    public String cid;

    /**
     * 接收人ID
     */
    public String toUid;

    /**
     * 接收人帐号
     */
    public String toPhone;

    public ClassTransferApi(HttpResultListener listener) {
        super(listener);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public void setToPhone(String toPhone) {
        this.toPhone = toPhone;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid", uid);
        map.put("cid", cid);
        // Two field names differ from their request keys here: toUid is sent as "tea_uid" and
        // toPhone as "phone".
        map.put("tea_uid", toUid);
        map.put("phone", toPhone);
        return httpService.classTransfer(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
