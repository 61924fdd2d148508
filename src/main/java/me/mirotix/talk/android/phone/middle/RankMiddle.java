/*
 * Requests one page of the study ranking for the stored user, 20 rows a page, through
 * BaseMiddle.send. The reply is read as a StudyRankBean and comes back to the screen tagged with
 * STUDY_RANK.
 */
package me.mirotix.talk.android.phone.middle;

import android.content.Context;

import com.DFHT.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.bean.StudyRankBean;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;

/**
 * The diligent-study ranking, 20 rows a page, with the user's own place.
 */
public class RankMiddle extends BaseMiddle {
    /**
     * Passed back as what in onSuccess or onFailed, so a screen sharing its callbacks can tell
     * this reply apart.
     */
    public static final int STUDY_RANK = 4;

    public RankMiddle(Context context, BaseActivityIF activityIF) {
        super(activityIF, context);
    }

    public void getStudyRankMsg(int page) {
        Map<String, String> data = new HashMap<String, String>();
        // The user id comes from PreferencesUtils, so it is whatever is stored at the time of the
        // call.
        data.put("uid", PreferencesUtils.getUid());
        data.put("page", page + "");
        // The page size is fixed here; the page number is sent as text, so page 3 becomes "3".
        data.put("size", "20");
        send("http://api.talk.example/v1_0_1/list/list", STUDY_RANK, data, new StudyRankBean());
    }
}
