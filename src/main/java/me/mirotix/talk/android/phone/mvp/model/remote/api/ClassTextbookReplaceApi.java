/*
 * Builds the request that swaps one book of a class for another. The old book_id and the new
 * book_id_new are set separately next to uid and cid, and all four are read only in getObservable.
 * That method maps them under their field names, runs the map through addBaseData and
 * NetUtils.mapToDESStr, and hands the one resulting string to HttpService.classTextbookReplace.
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
 * 替换课本 (class/replacebook): book_id is replaced by book_id_new in the class.
 */
public class ClassTextbookReplaceApi extends BaseApi {
    private String uid;
    private String cid;
    private String book_id;
    private String book_id_new;

    public ClassTextbookReplaceApi(HttpResultListener listener) {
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

    public void setBook_id_new(String book_id_new) {
        this.book_id_new = book_id_new;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid", uid);
        map.put("cid", cid);
        map.put("book_id", book_id);
        // If setBook_id_new was never called, the new id is still sent, as a null value rather
        // than a missing key, because HashMap stores null values.
        map.put("book_id_new", book_id_new);
        return httpService.classTextbookReplace(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
