/*
 * Sends one textbook-download request: getTextBookData posts the book id and the stored user id to
 * the practice download endpoint. The request is tagged with DOWNLOAD and uses a plain BaseBean as
 * the response object.
 */
package me.mirotix.talk.android.phone.middle;

import android.content.Context;

import com.DFHT.base.BaseBean;
import com.DFHT.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.utils.PreferencesUtils;

public class DownloadTextBookMiddle extends BaseMiddle {

    public static final int DOWNLOAD = 1001;

    /**
     * Takes the Context first, but passes the arguments on to the superclass in its (activity,
     * context) order.
     */
    public DownloadTextBookMiddle(Context context, BaseActivityIF activityIF){
        super(activityIF,context);
    }


    /**
     * 下载教材数据
     * */
    public void getTextBookData(String bid) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("bid", bid);
        params.put("uid", PreferencesUtils.getUid());

        send("http://api.talk.example/v1_0_1/practice/download", DOWNLOAD,params, new BaseBean());

    }

}
