/*
 * Loads a fixed server page in a WebView and lets its JavaScript trigger posts to the server.
 * toStart builds the start URL from an spm string, an MD5 token, the device uuid and the user id.
 * The WebViewClient allows only links under two prefixes and records them in a history list that
 * both back actions walk. Page calls reach sendPostUrl through the AndroidJs bridge, which tags
 * each call with a new request code and stores it under that code before the presenter posts.
 * onPostSuccess or onPostError look up the code, call onSuccess or onFailed in the page, and drop
 * the entry; a successful usercancellation action wipes local data and restarts the app.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.jsinterface;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.App;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.SplashActivity;
import me.mirotix.talk.android.phone.utils.ComposeSpmUtil;
import me.mirotix.talk.android.phone.utils.FileUtil;
import me.mirotix.talk.android.phone.utils.MD5Util;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.ToastUtils;
import me.mirotix.talk.android.phone.utils.UserUtil;
import me.mirotix.talk.android.phone.utils.Utils;

/**
 * @功能 :直接加载网络界面, 无本地界面
 */
public class WebTitleActivity extends BaseMvpActivity<WebTitleContract.IPresenter> implements WebTitleContract.IView, WebNetCallBack {


    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * URLs loaded so far, newest last. The start URL is the first entry, so back actions stop
     * popping when one entry is left.
     */
    ArrayList<String> arrayList;
    /**
     * Last issued request code, bumped under the activity lock, so the first post gets 1 and each
     * later post a new value.
     */
    int requestcode = 0;
    /**
     * Raw page command for each pending post, keyed by request code, sent back to the page when
     * the post ends.
     */
    HashMap<Integer, String> datacodeparam;
    /**
     * Action of each pending post, keyed by request code ("---" when absent), checked on success.
     */
    HashMap<Integer, String> actioncodeparam;

    @Override
    protected WebTitleContract.IPresenter createPresenter() {
        return new WebTitlePresenter();
    }

    // 标题栏返回
    @Override
    public void OnClickTitleImageBack(View v) {
        // Pops the current page and reloads the previous one: history [A, B, C] becomes [A, B] and
        // B is loaded. With one entry, the normal title-back handling runs.
        if (arrayList != null && arrayList.size() > 1) {
            arrayList.remove(arrayList.size() - 1);
            String url = arrayList.get(arrayList.size() - 1);
            webView.loadUrl(url);
        } else {
            super.OnClickTitleImageBack(v);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_title;
    }

    @Override
    protected void initView() {
        toStart();
    }

    protected void toStart() {
        // 加载前显示标题栏
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        // Role 1 gets one progress bar style; every other role gets the other.
        if(PreferencesUtils.getUserInfo().getRole() == 1){
            Drawable drawable = getResources().getDrawable(R.drawable.t_webprogress_style);
            progress.setProgressDrawable(drawable);
        }
        else{
            Drawable drawable = getResources().getDrawable(R.drawable.s_webprogress_style);
            progress.setProgressDrawable(drawable);
        }

        // 新建一个数组保存加载网页网址记录,记录历史记录
        arrayList = new ArrayList<String>();
        initWebView();

        String uid = "", fullclientid;

        if(GlobalParams.userInfo != null){
            uid = GlobalParams.userInfo.getUid();
        }else {
            uid = "0";
        }

        final String spm =ComposeSpmUtil.composeSpm(App.getInstance(),uid,true,true,Utils.getAppVersionName(App.getInstance()),Utils.getAPPInfo(App.getInstance()));
        // The token is the MD5 of the spm, the version name and a fixed suffix, joined with "--".
        String token = MD5Util.MD5encrypt(spm+ "--" + Utils.getAppVersionName(App.getInstance()) + "--YOUR_SPM_SALT");

        fullclientid = App.getDeviceUuid();


        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("spm", spm);
        hashMap.put("token", token);
        hashMap.put("tokenlogin", fullclientid);
        hashMap.put("user_id", UserUtil.getUid());

        // The first pair gets "?" and later pairs get "&", e.g. "?spm=a&token=b"; HashMap
        // iteration decides the order of the pairs.
        StringBuilder stringBuilder = new StringBuilder();

        Set<Map.Entry<String, String>> set = hashMap.entrySet();

        for (Map.Entry<String, String> entry : set) {
            if (stringBuilder.toString().equals("")) {
                stringBuilder.append("?");
            } else {
                stringBuilder.append("&");
            }
            stringBuilder.append(entry.getKey());
            stringBuilder.append("=");
            stringBuilder.append(entry.getValue());
        }

        String url = "https://service.example/usercancle/user/canclemessage" + stringBuilder.toString();

        arrayList.add(url);
        // Created before loadUrl, so calls from the loaded page find the maps already in place.
        datacodeparam = new HashMap<>();
        actioncodeparam = new HashMap<>();
        webView.loadUrl(url);
    }

    private void initWebView() {
        // Drops any objects under these interface names, so AndroidJs is the bridge object the
        // page is given.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.getSettings().setSavePassword(false);
        // 设置使用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        //设置程序和JavaScript的交互,AndroidJs是在JS中使用的对象名称
        WebAndroidtoJs webAndroidtoJs = new WebAndroidtoJs(this);
        webView.addJavascriptInterface(webAndroidtoJs, "AndroidJs");
        // The cache is cleared and bypassed, so each load fetches the page from the network.
        webView.clearCache(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels the navigation, so only non-null URLs under the service
                // prefix or App.getBaseUrl() load; a link to another host is ignored and not
                // recorded.
                if (url == null || !url.startsWith("https://service.example/") && !url.startsWith(App.getBaseUrl())) {
                    return true;
                }
                // Skips a URL equal to the newest entry, so reloading the same page does not take
                // two back presses to leave.
                if (!arrayList.get(arrayList.size() - 1).equals(url)) {
                    arrayList.add(url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The default implementation forwards to the String overload, so the prefix check
                // and the history also apply here.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mTextViewTitle.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Below 100 the bar is shown with the current value; at 100 it is hidden.
                if (newProgress < 100) {
                    if (progress.getVisibility() != View.VISIBLE) {
                        progress.setVisibility(View.VISIBLE);
                    }
                    progress.setProgress(newProgress);
                } else {
                    progress.setVisibility(View.GONE);
                }
            }
        });
    }

    // 返回键回退到上一个网页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Walks the same history as the title back button; super is skipped, so the activity stays
        // open while earlier pages remain.
        if (keyCode == KeyEvent.KEYCODE_BACK && arrayList != null && arrayList.size() > 1) {
            arrayList.remove(arrayList.size() - 1);
            String url = arrayList.get(arrayList.size() - 1);
            webView.loadUrl(url);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * JSON.toJSONString quotes the original command, so onSuccess receives a JavaScript string,
     * e.g. onSuccess("{\"type\":\"1\"}").
     */
    public void webNetSuccess(String cmd) {

        hideMyprogressDialog();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                runJavascript("onSuccess(" + JSON.toJSONString(cmd) + ")");
            }
        });
    }

    private void runJavascript(String script) {
        // evaluateJavascript exists from KitKat on. Older systems run the script as a javascript:
        // URL, whose percent escapes loadUrl decodes, so a literal % must become %25.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(script, null);
        } else {
            webView.loadUrl("javascript:" + script.replace("%", "%25"));
        }
    }

    public void webNetFailed(String cmd) {
        hideMyprogressDialog();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike onSuccess, the page parses the quoted command with JSON.parse first, so
                // onFailed gets an object; an unknown code yields JSON.parse(null).
                runJavascript("onFailed(JSON.parse(" + JSON.toJSONString(cmd) + "))");
            }
        });
    }

    @Override
    public void sendPostUrl(String cmd) {
        BaseWebData baseWebData = JSON.parseObject(cmd, BaseWebData.class);
        if (baseWebData.getAction() == null) {
            baseWebData.setAction("---");
        }
        WebDataVerCode webDataVerCode = JSON.parseObject(cmd, WebDataVerCode.class);
        final int code;
        // The same lock guards the result callbacks, so the counter bump and both map writes
        // happen as one step, and a completion never sees a half-registered request.
        synchronized (this) {
            requestcode = requestcode + 1;
            code = requestcode;
            datacodeparam.put(code, cmd);
            actioncodeparam.put(code, baseWebData.getAction());
        }
        mPresenter.post(webDataVerCode.data, webDataVerCode.h5url, code);
        showMyprogressDialog();
    }

    @Override
    public void onPostSuccess(BaseBean baseBean, int requestcode) {
        runOnUiThread(() -> {
            synchronized (WebTitleActivity.this) {
                // Any status other than 1 is a failure: the server message, if any, is toasted and
                // the page gets onFailed.
                if (baseBean.getStatus() != 1) {
                    if (baseBean.getMsg() != null) {
                        ToastUtils.showShotToast(WebTitleActivity.this, baseBean.getMsg());
                    }
                    webNetFailed(datacodeparam.get(requestcode));
                } else {

                    // Only usercancellation gets extra handling; the page still receives onSuccess
                    // right after the dialog is shown.
                    if (actioncodeparam.get(requestcode) != null) {
                        switch (actioncodeparam.get(requestcode)) {
                            case "usercancellation":
                                zhuxiao();
                                break;
                        }
                    }
                    webNetSuccess(datacodeparam.get(requestcode));
                }
                // Both branches remove the entries, so each code is answered once.
                datacodeparam.remove(requestcode);
                actioncodeparam.remove(requestcode);
            }
        });
    }

    @Override
    public void onPostError(int requestcode) {
        synchronized (this) {
            // Reads the command before removing it; webNetFailed then schedules the page callback
            // on the UI thread.
            webNetFailed(datacodeparam.get(requestcode));
            datacodeparam.remove(requestcode);
            actioncodeparam.remove(requestcode);
        }
    }


    void zhuxiao() {

        // The dialog cannot be cancelled; its only button wipes the databases, the shared
        // preferences and the download directory, then restarts.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您已经成功注销帐号！")
                .setPositiveButton("确定", (dialog, which) -> {
                    // 清除本地数据
                    FileUtil.cleanDatabases(this);
                    FileUtil.cleanSharedPreference(this);
                    FileUtil.RecursionDeleteFile(new File(FileUtil.DOWNLOAD_DIR));
                    // 重启应用
                    reStartApp();
                }).setCancelable(false)
                .show();

    }

    public void reStartApp() {
        // Starts the splash screen in a new task, then kills the current process.
        Intent intent = new Intent(WebTitleActivity.this,SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
