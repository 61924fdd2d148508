/*
 * Posts a page-supplied map to a given URL with OkHttp and reports the outcome to the view by
 * request code. post adds the user id, merges in the base fields, encodes everything with
 * mapToDESStr into the single form field data, and enqueues the call. A response body that parses
 * to a non-null BaseBean goes to onPostSuccess; network failures and null results go to
 * onPostError. Both callbacks run on OkHttp's worker thread, so the view has to switch threads
 * itself.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.jsinterface;

import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.utils.UserUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WebTitlePresenter extends BaseMvpPresenter<WebTitleContract.IView> implements WebTitleContract.IPresenter {

    @Override
    public void post(Map<String,String> map, String url, int requestcount) {
        // Writes into the caller's map, so the page's form data also carries user_id.
        map.put("user_id", UserUtil.getUid());
        String data = NetUtils.mapToDESStr(BaseApi.addBaseData(map));
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("data", data)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getView().onPostError(requestcount);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                BaseBean baseBean = JSON.parseObject(str, BaseBean.class);
                if (baseBean != null) {
                    getView().onPostSuccess(baseBean, requestcount);
                } else {
                    getView().onPostError(requestcount);
                }
            }
        });
    }

    /**
     * Joins the lines without separators, so lines "a" and "b" become "ab"; 1024 is only the
     * initial capacity.
     */
    public static String stremToString(InputStream is) throws IOException {

        int maxLineChar = 1024;
        StringBuilder sb = new StringBuilder(maxLineChar);
        BufferedReader br = new BufferedReader(new InputStreamReader(is));

        String contentStr = null;

        while ((contentStr = br.readLine()) != null) {
            sb.append(contentStr);
        }

        return sb.toString();
    }
}
