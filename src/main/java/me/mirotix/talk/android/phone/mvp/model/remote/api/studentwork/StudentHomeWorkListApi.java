/*
 * Builds one page of the current student's homework list in a class. type, page, size and cid are
 * Strings set by the caller, while uid comes from UserUtil.getUid when getObservable runs. All
 * five are mapped, passed through addBaseData and NetUtils.mapToDESStr, and sent to
 * HttpService.getHomeWorkList. Unset fields are sent as null.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api.studentwork;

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
 * 学生查看作业 (homework/listofstudent): one page of the signed-in student's homework in a class; type 1
 * open, 2 expired.
 */
public class StudentHomeWorkListApi extends BaseApi {
    private String type;
    private String page;
    private String size;
    private String cid;

    public StudentHomeWorkListApi(HttpResultListener listener) {
        super(listener);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        // type goes out as the exact string given; nothing here restricts it to the two values the
        // service understands.
        map.put("type", type);
        map.put("page", page);
        map.put("size", size);
        map.put("cid", cid);
        // uid is added last, but HashMap keeps no insertion order, so the order of these puts does
        // not decide the order in the mapped result.
        map.put("uid", UserUtil.getUid());
        return httpService.getHomeWorkList(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
