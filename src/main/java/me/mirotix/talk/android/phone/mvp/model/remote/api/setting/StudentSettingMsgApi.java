/*
 * Builds one page of the message list request for the current user. page and size are Strings, so
 * they are mapped as set, and null is mapped if they were never set; unlike int paging fields,
 * they never fall back to "0". uid is read from UserUtil.getUid inside getObservable. The map goes
 * through addBaseData and NetUtils.mapToDESStr into HttpService.getStudentSettingMessage.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api.setting;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;
import me.mirotix.talk.android.phone.utils.UserUtil;

import retrofit2.Retrofit;

/**
 *  系统消息列表 (sysmsg/list): the user's messages, a page at a time.
 */
public class StudentSettingMsgApi extends BaseApi {
    //  page    页码
    private String page;
    //  size    每页条数
    private String size;

    public void setPage(String page) {
        this.page = page;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public StudentSettingMsgApi(HttpResultListener listener) {
        super(listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String,String> map = new HashMap<>(16);
        // Taken from UserUtil at call time rather than from a setter, so this object has no way to
        // ask for another user's messages.
        map.put("uid", UserUtil.getUid());
        map.put("page", page);
        map.put("size", size);
        String md5Str = NetUtils.mapToDESStr(addBaseData(map));
        return httpService.getStudentSettingMessage(md5Str);
    }
}
