/*
 * Builds the request that renames a class. uid, cid and classname go into a map that passes
 * through addBaseData and NetUtils.mapToDESStr to HttpService.classModify. The fields are public
 * and also have setters, so either route can set them, and both are read only when getObservable
 * runs.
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

public class ClassModifyApi extends BaseApi {

    /**
     * 教师ID
     */
    public String uid;

    /**
     *  班级ID
     */
    public String cid;

    /**
     *  班级名称
     */
    public String classname;

    public ClassModifyApi(HttpResultListener listener) {
        super(listener);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid", uid);
        map.put("cid", cid);
        // As in class creation, classname is sent under the key "class_name".
        map.put("class_name", classname);
        return httpService.classModify(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
