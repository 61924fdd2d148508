/*
 * Sends one BaseApi request and routes its result to that request's listener. getRetrofit keeps a
 * single Retrofit over a shared OkHttpClient with 15 s connect and 30 s read and write timeouts,
 * and rebuilds it when App.getBaseUrl() changes. doHttpDeal asks the api for its Observable, turns
 * a failure or a null result into listener.onError, then runs the call on an io thread and
 * delivers the results on the main thread.
 */
package me.mirotix.talk.android.phone.httpbase.http;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.mirotix.talk.android.phone.app.App;
import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Sends a BaseApi at once: one Retrofit on the app's base URL (rebuilt when the setting changes),
 * the call on an io thread, the listener called on the main thread.
 */
public class HttpManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final HttpManager INSTANCE = new HttpManager();

    /**
     * One client shared by every Retrofit built here, so its connection pool survives a base-URL
     * change.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    private Retrofit retrofit;

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    private synchronized Retrofit getRetrofit() {
        String baseUrl = App.getBaseUrl();
        // Checked on each request, so a new base URL takes effect on the next call. synchronized
        // stops two threads from building at once. Retrofit.Builder.baseUrl throws if the URL's
        // path does not end in '/'; that exception reaches doHttpDeal's catch and becomes onError.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    // Scalars first, so a String part such as "data" is sent as it is, not as JSON.
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    @SuppressWarnings("unchecked")
    public void doHttpDeal(BaseApi api) {
        final HttpResultListener listener = api.getListener();
        Observable observable;
        try {
            observable = api.getObservable(getRetrofit());
            // A null observable becomes an error, so the listener hears of it instead of a
            // NullPointerException at subscribe.
            if (observable == null) {
                throw new IllegalStateException(api.getClass().getSimpleName() + " builds no request");
            }
        } catch (Exception e) {
            // Failures while building the request, including the base-URL check, reach the
            // listener here on the calling thread, and nothing is subscribed.
            listener.onError(e);
            return;
        }
        // subscribeOn moves the network call to an io thread; observeOn moves onNext, onError and
        // onComplete to the main thread, so listeners may touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs on the thread that called doHttpDeal, because onSubscribe is
                        // delivered during subscribe before any work moves to the io thread.
                        listener.onStart();
                    }

                    @Override
                    public void onNext(Object result) {
                        listener.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Reached only when the stream ends without error; after an error, onError
                        // is the last callback.
                        listener.onComplete();
                    }
                });
    }
}
