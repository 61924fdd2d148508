/*
 * Calls HttpService.getLessonInfo with the lesson_id stored by setLesson_id, sent as a one-entry
 * map passed through addBaseData and NetUtils.mapToDESStr.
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

public class LessonInfoApi extends BaseApi {

    private String lesson_id;

    public LessonInfoApi(HttpResultListener httpResultListener) {
        super(httpResultListener);
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        // The map is built fresh here from the current field, so setLesson_id must run before
        // getObservable; otherwise a null value is sent under lesson_id.
        Map<String, String> map = new HashMap<>(16);
        map.put("lesson_id",lesson_id);
        return httpService.getLessonInfo(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
