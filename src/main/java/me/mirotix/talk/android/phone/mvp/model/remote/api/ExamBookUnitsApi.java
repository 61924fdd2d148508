/*
 * Asks HttpService.getExamBookUnits for the units of one book. setBook_id stores the id, and
 * getObservable wraps it in a one-entry map that is run through addBaseData and
 * NetUtils.mapToDESStr.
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

public class ExamBookUnitsApi extends BaseApi {

    String book_id;

    public ExamBookUnitsApi(HttpResultListener httpResultListener) {
        super(httpResultListener);
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        // The map is rebuilt on every call, so a later setBook_id changes only the next request,
        // and an unset book_id is sent as null.
        Map<String, String> map = new HashMap<>();
        map.put("book_id",book_id);
        return httpService.getExamBookUnits(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
