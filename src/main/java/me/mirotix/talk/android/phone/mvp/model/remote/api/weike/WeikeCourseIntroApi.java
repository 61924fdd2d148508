/*
 * Fetches a course introduction through HttpService.WeikeCourseIntro. setCourse_id stores the id.
 * getObservable sends it with the uid, after passing the map through addBaseData and
 * NetUtils.mapToDESStr.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api.weike;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;
import me.mirotix.talk.android.phone.utils.UserUtil;

import retrofit2.Retrofit;

public class WeikeCourseIntroApi extends BaseApi {
    private String Course_id;

    public void setCourse_id(String course_id) {
        Course_id = course_id;
    }

    public WeikeCourseIntroApi(HttpResultListener listener) {
        super(listener);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid", UserUtil.getUid());
        // The field name starts with a capital letter, but the request key is lowercase
        // "course_id".
        map.put("course_id", Course_id);
        return httpService.WeikeCourseIntro(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
