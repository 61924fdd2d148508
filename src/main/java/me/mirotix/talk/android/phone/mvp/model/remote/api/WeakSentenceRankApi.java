/*
 * Requests a ranking for a weak sentence. The three ids set through the setters go into one map,
 * which addBaseData extends and NetUtils.mapToDESStr encodes before HttpService.weakSentenceRank
 * sends it.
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
  * 类描述: 薄弱句子排行
 */
public class WeakSentenceRankApi extends BaseApi {
    private String uid;
    private String job_id;
    private String sentence_id;

    public WeakSentenceRankApi(HttpResultListener listener) {
        super(listener);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public void setSentence_id(String sentence_id) {
        this.sentence_id = sentence_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService service = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid",uid);
        map.put("job_id",job_id);
        // All three keys are always put, even when a setter was skipped. A skipped setter leaves
        // that key with a null value instead of removing it.
        map.put("sentence_id",sentence_id);
        return service.weakSentenceRank(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
