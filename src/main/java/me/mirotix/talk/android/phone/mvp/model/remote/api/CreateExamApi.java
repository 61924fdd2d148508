/*
 * Builds the create-exam request. Callers set the teacher uid, class cid, unit_id, deadline and a
 * list of uids, and getObservable collects them into one map that goes through addBaseData and
 * NetUtils.mapToDESStr to HttpService.createExam. All values are read when getObservable runs, so
 * the setters must be called first.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;

import retrofit2.Retrofit;

/**
 * 创建考试
 */
public class CreateExamApi extends BaseApi {

    /*
    教师id
     */
    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }

    /*
    班级id
     */
    private String cid;

    public void setCid(String cid) {
        this.cid = cid;
    }

    /*
    单元id
     */
    private String unit_id;

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }


    /*
    deadline
     */
    private String deadline;

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }


    /*
    uids
     */
    private ArrayList<String> uids;

    /**
     * Stores the list by reference, so changes the caller makes to it before getObservable runs
     * are sent too.
     */
    public void setUids(ArrayList<String> uids) {
        this.uids = uids;
    }


    public CreateExamApi(HttpResultListener listener) {
        super(listener);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        // The map is raw because uids is an ArrayList while the other values are strings.
        Map map = new HashMap<>(16);
        map.put("uid", uid);
        map.put("cid", cid);
        map.put("unit_id", unit_id);
        map.put("deadline", deadline);
        map.put("uids", uids);
        return httpService.createExam(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
