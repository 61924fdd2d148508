/*
 * Builds the create-class request. A teacher uid and a class name are set, then getObservable puts
 * them in a map, passes it through addBaseData and NetUtils.mapToDESStr, and sends the string
 * through HttpService.classCreate. Both setters must be called first, because the fields are read
 * only inside getObservable.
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
 *创建班级 Api
 *
 */
public class ClassCreateApi extends BaseApi {

    /**
     * 教师id
     */
    private String uid;

    /**
     * 班级名称
     */
    private String classname;

    public ClassCreateApi(HttpResultListener listener) {
        super(listener);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid", uid);
        // The field classname is sent under the key "class_name", so the Java name and the request
        // key differ here.
        map.put("class_name", classname);
        return httpService.classCreate(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
