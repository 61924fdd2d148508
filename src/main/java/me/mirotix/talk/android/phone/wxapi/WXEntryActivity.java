/*
 * Receives callbacks from the WeChat Open SDK and turns them into app events. onCreate builds the
 * IWXAPI and passes the launching Intent to handleIntent, which then calls onReq or onResp on this
 * activity. onNewIntent does the same for an Intent delivered to an instance that is already
 * running. onResp shows a toast and posts a Bundle with key "wsresult" on the default EventBus.
 * Both callbacks finish the activity, so it never stays on screen.
 */
package me.mirotix.talk.android.phone.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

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

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final Logger mLogger = LoggerFactory.getLogger(WXEntryActivity.class);

    private IWXAPI mIwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onNewIntent relies on the mIwxapi created here, so handleIntent on a later intent
        // depends on onCreate having run first.
        mIwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mIwxapi.registerApp("YOUR_WECHAT_APP_ID");
        //如果没回调onResp，八成是这句没有写
        mIwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the intent just handled; without it, getIntent()
        // would still return the launching one.
        setIntent(intent);
        mIwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                mLogger.debug("ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX");
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                mLogger.debug("ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX");
                break;
        }
        // The activity finishes for every request type, including types the switch does not match,
        // so it never lingers.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        mLogger.debug("onResp : " + resp.toString());
        Bundle bundle = new Bundle();
        // Error codes other than these three post nothing, so subscribers hear no result, but the
        // activity still finishes.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                UIUtils.showToastSafe("分享成功");
                bundle.putString("wsresult", "success");
                EventBus.getDefault().post(bundle);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                UIUtils.showToastSafe("分享取消");
                bundle.putString("wsresult", "cacel");
                EventBus.getDefault().post(bundle);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                UIUtils.showToastSafe("分享拒绝");
                bundle.putString("wsresult", "reject");
                EventBus.getDefault().post(bundle);
                break;
        }

        finish();
    }
}
