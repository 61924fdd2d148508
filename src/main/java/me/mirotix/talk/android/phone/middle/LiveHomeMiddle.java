/*
 * Requests one page of the live-stream home list for the current user and a given type, tagged
 * LIVEHOME with a LiveHomeBean for the response.
 */
package me.mirotix.talk.android.phone.middle;

import android.content.Context;
import android.util.Log;

import com.DFHT.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.bean.LiveHomeBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

/**
 * 直播首页列表请求
 */

public class LiveHomeMiddle extends BaseMiddle {

    public final static int LIVEHOME = 1127;

    public LiveHomeMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }

    public void getLiveList(String type, int page) {
        Map<String, String> data = new HashMap<String, String>();
        data.put("uid", UserUtil.getUid());
        data.put("type", type);
        // The map holds only strings, so the page number is turned into text; for example, 3
        // becomes "3".
        data.put("page", page + "");
        Log.e("type---page", type + "===page" + page);
        send("http://api.talk.example/v1_0_1/live/home", LIVEHOME, data, new LiveHomeBean());
    }
}
