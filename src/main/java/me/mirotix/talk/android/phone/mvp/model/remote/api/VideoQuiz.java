/*
 * Requests the questions of a video quiz. It sends quiz_id, together with whatever addBaseData
 * adds, as one string encoded by NetUtils.mapToDESStr to HttpService.getVideoQuiz.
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
 * 类描述: 获取视频题目
 */
public class VideoQuiz extends BaseApi {

    private String quiz_id;

    public VideoQuiz(HttpResultListener listener) {
        super(listener);
    }

    public void setQuiz_id(String quiz_id) {
        this.quiz_id = quiz_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService service = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        // If setQuiz_id was never called, the key is still added with a null value, because
        // HashMap accepts null values.
        map.put("quiz_id", quiz_id);
        return service.getVideoQuiz(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
