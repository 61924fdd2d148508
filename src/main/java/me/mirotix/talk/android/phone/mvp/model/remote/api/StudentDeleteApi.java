/*
 * Builds the request that removes several students from one class. uid and cid are single strings,
 * while setIds takes an array of student ids. getObservable turns that array into a List before
 * mapping it, so the map is raw rather than String to String. The map then goes through
 * addBaseData and NetUtils.mapToDESStr into HttpService.studentDelete.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;

import retrofit2.Retrofit;

/**
 * 删除学生 (class/deletestudents): takes the students out of a class.
 */
public class StudentDeleteApi extends BaseApi {
    private String uid;
    private String cid;
    private String[] ids;

    public StudentDeleteApi(HttpResultListener listener) {
        super(listener);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setIds(String[] ids) {
        this.ids = ids;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        Map map = new HashMap<>(16);
        map.put("uid", uid);
        map.put("cid", cid);
        // Arrays.asList throws NullPointerException when ids is null, so setIds must run before
        // the request is built. The list is a fixed-size view over the same array, so later
        // changes to the array show through it.
        map.put("ids", Arrays.asList(ids));
        return retrofit.create(HttpService.class).studentDelete(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
