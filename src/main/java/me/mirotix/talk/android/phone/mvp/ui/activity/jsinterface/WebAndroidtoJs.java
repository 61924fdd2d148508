/*
 * Bridge object exposed to page JavaScript: h5todo parses the command JSON and, only when its type
 * is "1", passes the raw string to the callback, which posts it.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.jsinterface;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;

public class WebAndroidtoJs {
    WebNetCallBack webNetCallBack;

    public WebAndroidtoJs(WebNetCallBack webNetCallBack) {
        this.webNetCallBack = webNetCallBack;
    }

    @JavascriptInterface
    public void h5todo(String cmd) {
        BaseWebData baseWebData = JSON.parseObject(cmd, BaseWebData.class);
        String type = baseWebData.getType();
        if (type.equals("1")) {
            // 类型为1时交给回调发起网络请求
            webNetCallBack.sendPostUrl(cmd);
        }
    }
    public void reStartApp(){}

    void zhuxiao() {
    }
}
