/*
 * Subclass of BaseApi that only passes the result listener to the superclass. Its getObservable
 * override creates no HttpService and builds no map.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api;

import io.reactivex.Observable;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;

import retrofit2.Retrofit;

/**
 * 查询学生作品
 */
public class StudentWorkApi extends BaseApi {

    public StudentWorkApi(HttpResultListener onResultListener) {
        super(onResultListener);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return null;
    }
}
