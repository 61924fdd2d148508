/*
 * Lists popular content for a category through HttpService.WeikeContentList. It differs from
 * WeikeAllContentApi only in sending heat as "true". Category, page and size must be set as
 * strings before getObservable reads them and builds the map it passes through addBaseData and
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

public class WeikeHotContentApi extends BaseApi {
    private String category_id;
    private String page;
    private String size;

    public void setPage(String page) {
        this.page = page;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public WeikeHotContentApi(HttpResultListener listener) {
        super(listener);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("uid", UserUtil.getUid());
        map.put("category_id", category_id);
        // page and size go out exactly as set, for example "1" and "10", and no numeric check is
        // made here.
        map.put("page", page);
        map.put("size", size);
        map.put("heat", "true");
        return httpService.WeikeContentList(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
