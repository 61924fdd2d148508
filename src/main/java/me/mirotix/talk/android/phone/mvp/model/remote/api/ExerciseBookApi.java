/*
 * Calls HttpService.getExerciseBook for a user and a book. setUid and setBookid store the values;
 * getObservable builds a two-entry map, passes it through addBaseData and NetUtils.mapToDESStr,
 * and returns the service's observable.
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

public class ExerciseBookApi extends BaseApi {

    String uid;
    String bookid;

    public ExerciseBookApi(HttpResultListener httpResultListener) {
        super(httpResultListener);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid",uid);
        // As in ExamRankApi, bookid is sent under the key bid, not bookid; any value left unset is
        // sent as null.
        map.put("bid",bookid);
        return httpService.getExerciseBook(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
