/*
 * Sends a create-work request. The caller stores a WorkDataBean through setDataBean, and
 * getObservable turns that bean's data map into the single string argument for
 * HttpService.createWork.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api;

import io.reactivex.Observable;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDataBean;

import retrofit2.Retrofit;

public class CreateWorkApi extends BaseApi {
    private WorkDataBean dataBean;

    public CreateWorkApi(HttpResultListener httpResultListener) {
        super(httpResultListener);
    }

    public void setDataBean(WorkDataBean dataBean) {
        this.dataBean = dataBean;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // setDataBean must run first: with no bean stored, dataBean.getDataMap() throws a
        // NullPointerException before any request is built. The bean's map then goes through
        // addBaseData and NetUtils.mapToDESStr.
        return retrofit.create(HttpService.class).createWork(NetUtils.mapToDESStr(addBaseData(dataBean.getDataMap())));
    }


}
