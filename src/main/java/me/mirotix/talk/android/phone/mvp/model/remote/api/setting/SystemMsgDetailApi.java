/*
 * Sends one system message id to HttpService.getReadMsg. The id set by setMsgId is wrapped in a
 * one-element list under "msg_ids" beside the uid, and the map goes straight to
 * NetUtils.mapToDESStr.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api.setting;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;
import me.mirotix.talk.android.phone.utils.UserUtil;

import retrofit2.Retrofit;

/**
 *  系统消息-详情
 */
public class SystemMsgDetailApi extends BaseApi {

    //  msg_id    消息ID
    private String msgId;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public SystemMsgDetailApi(HttpResultListener listener) {
        super(listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService =  retrofit.create(HttpService.class);
        // The values are typed Object because "msg_ids" holds a List, not a String.
        Map<String,Object> map = new HashMap(16);
        // The list always has exactly one element; an unset msgId becomes a single null element.
        List<String> list = new ArrayList<>();
        list.add(msgId);
        map.put("uid", UserUtil.getUid());
        map.put("msg_ids",list);

        // The map is converted without addBaseData, so it carries only uid and msg_ids.
        String md5Str = NetUtils.mapToDESStr(map);
        return httpService.getReadMsg(md5Str);
    }
}
