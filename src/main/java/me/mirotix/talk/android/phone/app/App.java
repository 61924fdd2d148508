package me.mirotix.talk.android.phone.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;

import com.DFHT.ENGlobalParams;
import com.ixdarix.videoplay.VideoApp;

import java.net.URI;
import java.util.UUID;

/**
 * The application: keeps itself, the main looper and the main thread id for the whole app,
 * and holds the one base-URL setting that every request goes through.
 */
public class App extends Application {
    /** The product's own address; the system property "app.baseUrl" points the app elsewhere. */
    public static final String DEFAULT_BASE_URL = "https://www.app.example/";

    private static App instance;
    private static Looper mainThreadLooper;
    private static int mainThreadId;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainThreadLooper = getMainLooper();
        mainThreadId = Process.myTid();
        ENGlobalParams.applicationContext = this;
        VideoApp.instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static Looper getMainThreadLooper() {
        return mainThreadLooper;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    public static String getBaseUrl() {
        String url = System.getProperty("app.baseUrl", DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /** Sends a full URL of the app to the base-URL setting: its scheme and host are replaced. */
    public static String toBaseUrl(String fullUrl) {
        URI uri = URI.create(fullUrl);
        String rest = uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        return getBaseUrl() + rest.replaceFirst("^/", "");
    }

    /** A random id made once per installation. */
    public static String getDeviceUuid() {
        SharedPreferences sp = instance.getSharedPreferences("device", MODE_PRIVATE);
        String uuid = sp.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
