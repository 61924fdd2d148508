/*
 * Submits an evaluation. Callers set the teacher uid, job_id, the stu_job_ids, goods and bads
 * lists, and the comment text, and getObservable puts all of them into one map that goes through
 * addBaseData and NetUtils.mapToDESStr to HttpService.comment.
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
 * 评价及提交
 */
public class CommentApi extends BaseApi {
    public CommentApi(HttpResultListener listener) {
        super(listener);
    }

    /*
    教师uid
     */
    String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }

    /*
    job_id
     */
    String job_id;

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }


    /*
    stu_job_ids
     */
    List stu_job_ids;

    /**
     * Keeps the caller's list reference, so any change the caller makes to that list before
     * getObservable runs is included in the request.
     */
    public void setStu_job_ids(List stu_job_ids) {
        this.stu_job_ids = stu_job_ids;
    }

    /*
    好评登统计
     */
    List goods;

    public void setGoods(List goods) {
        this.goods = goods;
    }

    /**
     * 差评登统计
     */
    List bads;

    public void setBads(List bads) {
        this.bads = bads;
    }

    /**
     * 评论内容
     */
    String comment;

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        // A raw Map lets List values sit next to String values; a Map<String, String> would reject
        // the three lists.
        Map map = new HashMap<>(16);
        map.put("uid", uid);
        map.put("job_id", job_id);
        map.put("stu_job_ids", stu_job_ids);
        map.put("goods", goods);
        map.put("bads", bads);
        map.put("comment", comment);
        return httpService.comment(NetUtils.mapToDESStr(addBaseData(map)));
    }

}
