/*
 * Builds a paged homework list request for a class. uid and cid are strings, while page and
 * dueTime are ints that default to 0 until set. getObservable converts both ints to text, maps all
 * four, and sends the map through addBaseData and NetUtils.mapToDESStr to HttpService.checkWork.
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
 * 班级作业列表 (homework/bigdata): one page of a class's homework; dueTime is the chosen display span.
 */
public class WorkCheckApi extends BaseApi {
    private String uid;
    private String cid;
    private int page;
    private int dueTime;

    public WorkCheckApi(HttpResultListener listener) {
        super(listener);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setDueTime(int dueTime) {
        this.dueTime = dueTime;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid", uid);
        map.put("cid", cid);
        map.put("page", String.valueOf(page));
        // The field is dueTime but the key is due_time, so renaming the field leaves the wire name
        // unchanged. setDueTime(7), for example, sends due_time "7".
        map.put("due_time", String.valueOf(dueTime));
        return httpService.checkWork(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
