package me.mirotix.talk.android.phone.httpbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.model.remote.api.StartPageApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.StartPageBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Checks how HttpManager reports a failed request. A JDK HttpServer listens on a free loopback
 * port, and app.baseUrl points at it. A recording listener notes each callback together with the
 * thread it ran on. waitFor idles the main looper until the awaited callback appears. The expected
 * list has onStart and onError both on the main thread, and no onComplete after the error.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {
    private HttpServer server;
    private final List<String> calls = new ArrayList<>();

    /** A server that answers every request with an HTTP 500. */
    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends no response body, so the client gets only the status.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("app.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // stop(0) closes at once without waiting for open exchanges.
        server.stop(0);
        System.clearProperty("app.baseUrl");
    }

    @Test
    public void aServerErrorIsReportedToOnError() throws Exception {
        HttpManager.getInstance().doHttpDeal(new StartPageApi(recorder()));
        waitFor("error");
        // The error message carries the status code and the reason phrase, and the list holds
        // nothing after the error.
        assertEquals("[start main, error main HTTP 500 Internal Server Error]", calls.toString());
    }

    private HttpResultListener<StartPageBean> recorder() {
        return new HttpResultListener<StartPageBean>() {
            @Override
            public void onStart() {
                record("start");
            }

            @Override
            public void onSuccess(StartPageBean bean) {
                record("success", bean.getData().getContent());
            }

            @Override
            public void onError(Throwable e) {
                record("error", e.getMessage());
            }

            @Override
            public void onComplete() {
                record("complete");
            }
        };
    }

    private void record(String call, String... detail) {
        // Each entry is the callback, its thread and the first detail if there is one, for example
        // "error main HTTP 500 Internal Server Error".
        String thread = Looper.myLooper() == Looper.getMainLooper() ? "main" : "other";
        calls.add(call + " " + thread + (detail.length > 0 ? " " + detail[0] : ""));
    }

    /**
     * Polls for up to 10 s and idles the main looper every 10 ms so callbacks posted there can
     * run; the final assertion lists the calls seen when none matches.
     */
    private void waitFor(String call) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (calls.stream().noneMatch(c -> c.startsWith(call)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no " + call + " in " + calls, calls.stream().anyMatch(c -> c.startsWith(call)));
    }
}
