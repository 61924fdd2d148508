/*
 * Receives the WeChat Pay result and relays it to the rest of the app. onCreate creates the IWXAPI
 * and hands the launching Intent to handleIntent, which calls onResp here, while onReq ignores
 * requests. For a pay response, onResp shows a toast and posts a Bundle keyed "wpresult" on the
 * default EventBus. The activity finishes after any response.
 */
package me.mirotix.talk.android.phone.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import me.mirotix.talk.android.phone.utils.UIUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final Logger mLogger = LoggerFactory.getLogger(WXPayEntryActivity.class);

    private IWXAPI mIwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onNewIntent is not overridden, so an intent delivered to a running instance is never
        // passed to handleIntent.
        mIwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        this.mIwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        mLogger.debug("onPayFinish, resp.getType = " + resp.getType());

        Bundle bundle = new Bundle();
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            mLogger.debug("wxpay result : " + String.valueOf(resp.errCode) + "\n" + resp.errStr);
            // For codes other than 0, -1 and -2 the Bundle stays empty but is still posted, so
            // subscribers must allow a missing "wpresult".
            if (resp.errCode == 0) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                bundle.putString("wpresult", "success");

            } else if (resp.errCode == -1) {
                UIUtils.showToastSafe("支付失败，请确定是否安装了微信");
                bundle.putString("wpresult", "fail");
            } else if (resp.errCode == -2) {
                UIUtils.showToastSafe("支付取消");
                bundle.putString("wpresult", "fail");

            }
            // Only pay responses are posted; other response types just finish.
            EventBus.getDefault().post(bundle);
        }


        finish();
    }

}
