/*
 * Sends the live-login request. Both livelogin and liveloginV39 put the given uid and device info
 * into a map and log it as rendered by NetworkUtil.mapToDESStr. Both then post it to the same v3_9
 * endpoint under LOGIN with a LiveLoginBean.
 */
package me.mirotix.talk.android.phone.middle;

import android.content.Context;
import android.util.Log;

import com.DFHT.base.engine.BaseActivityIF;
import com.DFHT.net.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.mvp.model.remote.bean.LiveLoginBean;

public class LiveLoginMiddle extends BaseMiddle {
    public final static int LOGIN = 1002;
    /**
     * Keeps its own reference to the Context passed to the constructor, which is also handed to
     * the superclass.
     */
    private Context context;

    public LiveLoginMiddle(Context context, BaseActivityIF activityIF){
        super(activityIF,context);
        this.context = context;
    }
    public void livelogin(String uid, String appInfo){
        Map<String,String> data = new HashMap<String, String>();
        data.put("uid",uid);
        data.put("device",appInfo);
        Log.i("uid========>", NetworkUtil.mapToDESStr(data));
        send("http://api.talk.example/v3_9/user/livelogin",LOGIN,data,new LiveLoginBean());
    }

    public void liveloginV39(String uid,String appInfo){
        Map<String,String> data = new HashMap<String, String>();
        data.put("uid",uid);
        data.put("device",appInfo);
        Log.i("uid========>", NetworkUtil.mapToDESStr(data));
        send("http://api.talk.example/v3_9/user/livelogin",LOGIN,data,new LiveLoginBean());
    }
}
