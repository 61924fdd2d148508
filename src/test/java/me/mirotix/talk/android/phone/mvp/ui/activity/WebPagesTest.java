/*
 * Robolectric tests of the app's web screens: the agreement page, the account cancellation page
 * with its JavaScript bridge, and the competition page. They read what each web view loaded
 * through Robolectric's shadow. Navigation is simulated by calling the web view client's URL
 * override directly. The bridge object registered under "AndroidJs" is called the way the page
 * would call it.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import me.mirotix.talk.android.phone.R;

import me.mirotix.talk.android.phone.mvp.ui.activity.jsinterface.WebAndroidtoJs;
import me.mirotix.talk.android.phone.mvp.ui.activity.jsinterface.WebTitleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends ShellTestBase {

    @Test
    public void agreementPagesOpenTheirAddressOrTheBundledAgreement() {
        // Given a url extra, the agreement screen loads it with a numeric "data" query parameter
        // appended, so the assert matches a pattern. Without extras it loads the bundled asset
        // page.
        AgreementActivity a = Robolectric.buildActivity(AgreementActivity.class, new Intent()
                .putExtra("title", "用户协议").putExtra("url", "https://app.example/userAgreement.html")).setup().get();
        assertEquals("用户协议", ((TextView) a.findViewById(R.id.text_title)).getText().toString());
        assertTrue(shadowOf(a.webView).getLastLoadedUrl().matches("https://app\\.example/userAgreement\\.html\\?data=\\d+"));
        AgreementActivity b = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        assertEquals("file:///android_asset/agreement.html", shadowOf(b.webView).getLastLoadedUrl());
    }

    @Test
    public void theCancellationPagePostsThroughTheBridgeAndTheAccountIsGone() throws Exception {
        // Seed user 104 is signed in, so the cancellation url carries user_id=104 and 104 is the
        // account removed at the end.
        signIn("104");
        WebTitleActivity a = Robolectric.buildActivity(WebTitleActivity.class).setup().get();
        WebView web = a.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url.startsWith("https://service.example/usercancle/user/canclemessage?") && url.contains("user_id=104"));
        // A page opened twice in a row is kept once, so one back leads to the first page.
        String page = server.getBaseUrl() + "page/cancel.html";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page);
        // The title bar's back handler is called directly; any view serves as its argument.
        a.OnClickTitleImageBack(web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The bridge object is looked up by the name under which it was registered on the web
        // view.
        WebAndroidtoJs js = (WebAndroidtoJs) shadowOf(web).getJavascriptInterface("AndroidJs");
        // What the page's button sends (its h5url is the page's own server).
        js.h5todo("{\"type\":\"1\",\"action\":\"usercancellation\",\"h5url\":\"" + server.getBaseUrl()
                + "usercancle/user/cancel\",\"data\":{\"reason\":\"user\"}}");
        // The wait ends when the confirmation dialog appears, and by then the server state must no
        // longer hold user 104.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("您已经成功注销帐号！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(server.state().user("104"));
    }

    @Test
    public void competitionPageOpensItsDetailsAndReportsTheApplication() throws Exception {
        // "souce" 1 with a "right" url makes the title bar show the details link. Tapping it opens
        // this screen again for the right url with "souce" 3.
        Intent start = new Intent().putExtra("url", server.getBaseUrl() + "page/competition.html")
                .putExtra("title", "口语大赛").putExtra("right", server.getBaseUrl() + "page/detail.html").putExtra("souce", 1);
        SkipWebView a = Robolectric.buildActivity(SkipWebView.class, start).setup().get();
        TextView right = a.findViewById(R.id.text_right);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("大赛详情", right.getText().toString());
        tap(right);
        Intent details = next(a);
        assertEquals(server.getBaseUrl() + "page/detail.html", details.getStringExtra("url"));
        assertEquals(3, details.getIntExtra("souce", 0));
        // Navigating to an apply_success url finishes the screen with RESULT_OK and
        // "apply_success" under "competition". That is the result the competition bar receives in
        // BarScreensTest.
        shadowOf(a.wvZbSkip).getWebViewClient().shouldOverrideUrlLoading(a.wvZbSkip, server.getBaseUrl() + "competition/yy/apply_success?id=1");
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("apply_success", shadowOf(a).getResultIntent().getStringExtra("competition"));
    }
}
