/*
 * Calls HttpService.unitBook with the book_id set through setBook_id. getObservable packs it into
 * a map and sends it through addBaseData and NetUtils.mapToDESStr.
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

public class UnitBookApi extends BaseApi {
    private String book_id;

    public UnitBookApi(HttpResultListener onResultListener) {
        super(onResultListener);
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    /**
     * book_id is read at call time and sent under its own name. If it was not set, it goes out as
     * a null value.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService service = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("book_id", book_id);
        return service.unitBook(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
