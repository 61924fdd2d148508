/*
 * Requests ranking data from HttpService.getExamRank for a user, a book and a unit. The three
 * setters fill fields that getObservable reads when it builds the request map, which then goes
 * through addBaseData and NetUtils.mapToDESStr.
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

public class ExamRankApi extends BaseApi {

    String uid;
    String bookid;
    String unit_id;

    public ExamRankApi(HttpResultListener httpResultListener) {
        super(httpResultListener);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid",uid);
        // The field is named bookid, but the server key is bid; keep the key as it is if the field
        // is renamed.
        map.put("bid",bookid);
        map.put("unit_id",unit_id);
        return httpService.getExamRank(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
