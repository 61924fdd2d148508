/*
 * Shows a web page in a WebView under a title bar: either a URL and title passed in the intent
 * extras, or a bundled agreement page with a fixed title. initView hands all setup to toStart,
 * which locks down the WebView before choosing what to load. The EntranceContract view callbacks
 * are empty, so nothing the presenter from createPresenter reports changes this screen.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.EntranceContract;
import me.mirotix.talk.android.phone.mvp.presenter.EntrancePresenter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AgreementActivity extends BaseMvpActivity<EntranceContract.IPresenter> implements EntranceContract.IView {
    private static final Logger mLogger = LoggerFactory.getLogger(EntranceActivity.class);

    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected void initView() {
        toStart();
    }

    @Override
    public void enableButtonEntry(boolean enable) {

    }

    protected void toStart() {
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setVisibility(View.VISIBLE);
        // Removes these three named JavaScript bridges and then turns off JavaScript and password
        // saving; all of this happens before loadUrl so the settings already hold for the first
        // page.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setSavePassword(false);
        // A remote page is used only when extras exist and carry a "title"; in every other case
        // the bundled agreement page and the user_agree title are used.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null && bundle.getString("title") != null) {
            mTextViewTitle.setText(bundle.getString("title"));
            String url = bundle.getString("url");
            // Appends the current time in seconds as a "data" query parameter, joined with "&" if
            // the URL already has a query: "page?x=1" becomes "page?x=1&data=" plus the seconds,
            // while "page" becomes "page?data=" plus the seconds.
            if (url.contains("?")) {
                webView.loadUrl(url + "&data=" + System.currentTimeMillis() / 1000);
            } else {
                webView.loadUrl(url + "?data=" + System.currentTimeMillis() / 1000);
            }
        } else {
            mTextViewTitle.setText(R.string.user_agree);
            webView.loadUrl("file:///android_asset/agreement.html");
        }
        // Only when the shown title is empty, for example from an empty "title" extra, is a chrome
        // client installed that replaces it with the page's own title once the page reports one.
        if (mTextViewTitle.getText().equals("")) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    mTextViewTitle.setText(title);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected EntranceContract.IPresenter createPresenter() {
        return new EntrancePresenter();
    }

    @Override
    public void showStartPage(String user_state) {

    }

    @Override
    public void updateVipFlag(boolean vip_flag) {

    }
}
