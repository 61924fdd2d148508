/*
 * Builds two video-on-demand requests and hands them to the inherited send. getVodDetail posts the
 * user id with a series id and expects a DianPlayBean. getVodOne posts the user id with a course
 * id and expects a CourseIntroBan. Each method passes its own request code constant.
 */
package me.mirotix.talk.android.phone.middle;

import android.content.Context;

import com.DFHT.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.bean.CourseIntroBan;
import me.mirotix.talk.android.phone.bean.DianPlayBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class DianPlayMiddle extends BaseMiddle {
    public static final int VOD_DETAIL = 1129;
    public static final int VOD_ONE = 1205;

    public DianPlayMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }

    public void getVodDetail(String series_id) {
        Map<String, String> data = new HashMap<String, String>();
        // UserUtil.getUid() is called on every request rather than cached in this object.
        data.put("uid", UserUtil.getUid());
        data.put("series_id", series_id);
        send("http://api.talk.example/v1_0_1/vod/detail", VOD_DETAIL, data, new DianPlayBean());
    }

    public void getVodOne(String course_id) {
        Map<String, String> data = new HashMap<String, String>();
        data.put("uid", UserUtil.getUid());
        data.put("course_id", course_id);
        send("http://api.talk.example/v4/vod/getone", VOD_ONE, data, new CourseIntroBan());
    }
}
