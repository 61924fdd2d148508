/*
 * Reports errors to the server through the inherited send. One sendError reports a sentence error
 * with the user id and a fixed os value. The eleven-argument overload forwards SDK engine failure
 * details and logs them as JSON. Before sending, it trims the call chain with getCallInfo.
 */
package me.mirotix.talk.android.phone.middle;

import android.content.Context;
import android.util.Log;

import com.DFHT.base.BaseBean;
import com.DFHT.base.engine.BaseActivityIF;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.db.bean.ErrorBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

/**
 * 错题上报Middle
 */

public class ErrorMiddle extends BaseMiddle {

    public static int ENGINEERROR = 5024;

    public ErrorMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }

    public void sendError(String sentence_id, String msg, String param) {

        Map<String, String> data = new HashMap<String, String>();
        data.put("uid", UserUtil.getUid());
        data.put("msg", msg);
        data.put("param", param);
        data.put("sentence_id", sentence_id);
        data.put("os", "0");

        send("http://api.talk.example/book/errorsentence", -50, data, new BaseBean());
    }

    /**
     * 上报SDK引擎错误
     */
    public void sendError(String call_info, String engin_param, String error_details, String error_type,
                          String mobile_info, String page_position, String SDK_error_msg, String SDK_log_msg,
                          String user_id, String user_ip, String web_status){
        Map<String, String> data = new HashMap<String, String>();
        // A null call_info throws a NullPointerException inside getCallInfo before anything is
        // sent.
        data.put("call_info", getCallInfo(call_info));
        data.put("engin_param", engin_param);
        data.put("error_details", error_details);
        data.put("error_type", error_type);
        data.put("mobile_info", mobile_info);
        data.put("page_position", page_position);
        data.put("SDK_error_msg", SDK_error_msg);
        data.put("SDK_log_msg", SDK_log_msg);
        data.put("user_id", user_id);
        data.put("user_ip", user_ip);
        data.put("web_status", web_status);

        Log.e("data", JSON.toJSONString(data));
        send("http://api.talk.example/errorsave/save", ENGINEERROR, data, new ErrorBean());
    }

    // 调用栈过长时只保留最后20段
    public static String getCallInfo(String mCallInfo){
        String mLog = "";
        // split drops trailing empty pieces, and an empty string gives one piece and comes back
        // unchanged.
        String[] array = mCallInfo.toString().split("->");
        // With 20 or more pieces, only the last 20 are kept, each followed by "->". For 25 pieces
        // the loop copies indices 5 to 24, and exactly 20 pieces are rebuilt with a trailing arrow
        // added.
        if(array.length >= 20){
            for (int i = array.length-20; i < array.length; i++) {
                mLog += array[i] + "->";
            }
            mCallInfo = mLog;
        }

        return mCallInfo;
    }

}
