/*
 * Builds the exam catalog request for one unit of one book. uid, bid and unit_id come in through
 * setters and are read in getObservable. That method places them in a map, passes it through
 * addBaseData and NetUtils.mapToDESStr, and gives the single string to
 * HttpService.getExamBarCatalog. Unset ids are sent as null values.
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
 * 考试目录 (exam/catalog): one exam paper (unit) of a book.
 */
public class ExamBarCatalogApi extends BaseApi {
    private String uid;
    private String bid;
    private String unit_id;

    public ExamBarCatalogApi(HttpResultListener listener) {
        super(listener);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid", uid);
        map.put("bid", bid);
        // The key is unit_id, matching the field name exactly, while the book goes under bid
        // rather than book_id as in the class book requests.
        map.put("unit_id", unit_id);
        return httpService.getExamBarCatalog(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
