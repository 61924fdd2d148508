/*
 * Requests textbooks for a grade from HttpService.getGradeTextbook. setGrade_id stores the id, and
 * getObservable sends it as the single map entry grade_id after addBaseData and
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

public class GradeTextbookApi extends BaseApi {

    private String grade_id;

    public GradeTextbookApi(HttpResultListener httpResultListener) {
        super(httpResultListener);
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        // A null grade_id, left by a skipped setter, is put into the map as it is; the map is
        // rebuilt on each call.
        Map<String, String> map = new HashMap<>(16);
        map.put("grade_id",grade_id);
        return httpService.getGradeTextbook(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
