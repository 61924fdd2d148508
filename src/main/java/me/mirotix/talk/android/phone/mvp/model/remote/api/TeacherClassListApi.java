/*
 * Asks HttpService.teacherClassList for a teacher's classes one page at a time. uid, page and size
 * come from the setters, and page and size have defaults. getObservable turns them into map
 * entries and sends the map through addBaseData and NetUtils.mapToDESStr.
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

public class TeacherClassListApi extends BaseApi {
    private String uid;
    /**
     * Starts at the int default 0, so an unset page is sent as "0".
     */
    private int page;
    /**
     * Kept as text and sent unchanged, so "25" goes out unless setSize replaces it.
     */
    private String size = "25";

    public TeacherClassListApi(HttpResultListener onResultListener) {
        super(onResultListener);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService service = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid", uid);
        // page is an int and is appended as decimal text; for example, 3 becomes "3".
        map.put("page", page + "");
        map.put("size", size);
        return service.teacherClassList(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
