package me.mirotix.talk.android.phone.httpbase.api;

import io.reactivex.Observable;

import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;

import retrofit2.Retrofit;

/**
 * One request: a subclass builds its Observable from the shared Retrofit; HttpManager runs it and
 * reports to the listener given here.
 */
public abstract class BaseApi {
    private final HttpResultListener listener;

    public BaseApi(HttpResultListener listener) {
        this.listener = listener;
    }

    public HttpResultListener getListener() {
        return listener;
    }

    public abstract Observable getObservable(Retrofit retrofit);

    /** Adds the fields every request carries (the send time, in seconds) to the caller's map. */
    public static Map<String, String> addBaseData(Map<String, String> map) {
        map.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return map;
    }
}
