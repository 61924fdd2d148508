/*
 * Fetches a page of the user's payment history. Three int fields set by the caller (pay state,
 * current page and page size) are turned into text beside the uid. The map is merged with
 * addBaseData, converted by NetUtils.mapToDESStr and sent via HttpService.getPayHistoricalRecord.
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
 *  缴费历史记录
 */
public class PayHistoricalRecordApi extends BaseApi {

    private int paystate;
    //  curPage    页码
    private int curPage;
    /**
     * All three ints default to 0, so an unset page size is sent as "0".
     */
    private int pageSize;

    public void setPaystate(int paystate) {
        this.paystate = paystate;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public PayHistoricalRecordApi(HttpResultListener listener) {
        super(listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable getObservable(Retrofit retrofit) {

        HttpService httpService =  retrofit.create(HttpService.class);
        Map<String,String> map = new HashMap(16);

        map.put("uid", UserUtil.getUid());
        // The field is named paystate but the key is "payState"; the request carries the key
        // spelling.
        map.put("payState", ""+paystate);
        // For example, setCurPage(3) with setPageSize(10) sends curPage "3" and pageSize "10".
        map.put("curPage",""+curPage);
        map.put("pageSize",""+pageSize);

        String md5Str = NetUtils.mapToDESStr(addBaseData(map));
        return httpService.getPayHistoricalRecord(md5Str);
    }
}
