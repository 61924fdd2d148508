/*
 * Requests one textbook's details from HttpService.textbookInfo using the book_id set through
 * setBook_id. getObservable sends it through addBaseData and NetUtils.mapToDESStr.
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
 * 查询课本详情
 */
public class TextbookInfoApi extends BaseApi {
    //参数
    private String book_id;

    public TextbookInfoApi(HttpResultListener onResultListener) {
        super(onResultListener);
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    /**
     * book_id is sent under the same key. If setBook_id was never called, the map holds a null
     * value for it.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService service = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("book_id", book_id);
        return service.textbookInfo(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
