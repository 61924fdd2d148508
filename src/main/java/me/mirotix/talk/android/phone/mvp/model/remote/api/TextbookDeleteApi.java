/*
 * Builds the request that removes one book from a class, keyed by uid, cid and book_id. The
 * setters only store the values, and getObservable reads them once. It maps the three, passes the
 * map through addBaseData and NetUtils.mapToDESStr, and hands the resulting string to
 * HttpService.textbookDelete.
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
 * 删除班级课本 (class/deletebook).
 */
public class TextbookDeleteApi extends BaseApi {
    private String uid;
    private String cid;
    private String book_id;

    public TextbookDeleteApi(HttpResultListener listener) {
        super(listener);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid", uid);
        map.put("cid", cid);
        // Uses the same uid, cid and book_id keys as the bind request; only the HttpService method
        // chosen below differs.
        map.put("book_id", book_id);
        return httpService.textbookDelete(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
