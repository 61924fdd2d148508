/*
 * Posts a study-statistics request for the stored user and school to the practice books endpoint,
 * with type fixed to "1" and a plain BaseBean.
 */
package me.mirotix.talk.android.phone.middle;

import android.content.Context;

import com.DFHT.base.BaseBean;
import com.DFHT.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.utils.PreferencesUtils;

public class StudyStatisticsMiddle extends BaseMiddle {

    /**
     * Private and non-final, so this request code can be used or changed only within this class.
     */
    private static int STATISTICS = 101;

    public StudyStatisticsMiddle(BaseActivityIF baseActivityIF,Context context){
        super(baseActivityIF,context);
    }

    public void StudyStatistics(){
        Map<String, String> data = new HashMap<String, String>();
        data.put("uid", PreferencesUtils.getUid());
        data.put("school_id",PreferencesUtils.getSchoolid());
        data.put("type","1");
        send("http://api.talk.example/v1_0_1/practice/books", STATISTICS, data, new BaseBean());
    }
}
