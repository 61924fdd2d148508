/*
 * Requests the sentence content for a list of quizzes. The list given to setQuiz_ids is put whole
 * into a map, which addBaseData extends and NetUtils.mapToDESStr encodes for
 * HttpService.getWorkContentSentence.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;

import retrofit2.Retrofit;

/**
  * 类描述: 作业句子内容
 */
public class WorkContentSentenceApi extends BaseApi {
    private List<String> quiz_ids;

    public WorkContentSentenceApi(HttpResultListener listener) {
        super(listener);
    }

    public void setQuiz_ids(List<String> quiz_ids) {
        this.quiz_ids = quiz_ids;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService service = retrofit.create(HttpService.class);
        // The raw Map type lets a List be stored as a value next to string entries. How that list
        // is written out is decided by NetUtils.mapToDESStr.
        Map map = new HashMap<>(16);
        map.put("quiz_ids", quiz_ids);
        return service.getWorkContentSentence(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
