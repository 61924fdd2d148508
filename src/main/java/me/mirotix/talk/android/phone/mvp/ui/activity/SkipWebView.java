/*
 * Shows the web page named by the "url" extra under the given "title". When "souce" is 1, a
 * right-hand title button opens a nested SkipWebView on the "right" URL with souce 3, which shows
 * no button. MyWebViewClient watches each navigation, and when a URL contains
 * competition/yy/apply_success it returns RESULT_OK with competition=apply_success and closes, so
 * a caller that started this screen for a result learns of the application.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SkipWebView extends BaseActivity {
    private static final Logger mLogger = LoggerFactory.getLogger(SkipWebView.class);
    @BindView(R.id.wv_zb_skip)
    WebView wvZbSkip;
    private String mRight;
    /**
     * 1 shows the right-hand button; the default 0 and the nested screen's 3 both hide it.
     */
    private int mSouce;
    @Override
    protected void initView() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        mRight = intent.getStringExtra("right");
        mSouce = intent.getIntExtra("souce",0);
        if (mSouce==1){
            mTextViewTitleRight.setVisibility(View.VISIBLE);
            mTextViewTitleRight.setText("大赛详情");
            mTextViewTitleRight.setTextColor(getResources().getColor(R.color.white));
        }
        mLogger.debug("SkipWebView url=:" + url);
        mTextViewTitle.setText(title);
        // Removes these three named objects from the page's JavaScript scope before scripts are
        // enabled.
        wvZbSkip.removeJavascriptInterface("searchBoxJavaBridge_");
        wvZbSkip.removeJavascriptInterface("accessibility");
        wvZbSkip.removeJavascriptInterface("accessibilityTraversal");
        wvZbSkip.getSettings().setJavaScriptEnabled(true);//可支持运行js
        wvZbSkip.getSettings().setSavePassword(false);//禁止保存密码
        // Installs the client that detects the apply-success URL.
        wvZbSkip.setWebViewClient(new MyWebViewClient());
        wvZbSkip.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skip_webview;
    }
    @OnClick(R.id.text_title_right)
    public void onClick() {
        Intent intent  =new Intent(this, SkipWebView.class);
        intent.putExtra("url",mRight);
        intent.putExtra("title","大赛详情");
        intent.putExtra("souce",3);
        startActivity(intent);
    }
    /**
     * Inner class, so it can call setResult and finish on the enclosing activity.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Matches by substring, so any URL containing the path triggers it, whatever its
            // query.
            if (url != null && url.contains("competition/yy/apply_success")) {
                Intent intent = new Intent();
                intent.putExtra("competition", "apply_success");
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
            // The base WebViewClient returns false, so the WebView still loads the URL itself,
            // even after finish has been called.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
