/*
 * Fetches a page of practice books for the stored user and school. The request code is chosen from
 * the type, so one endpoint serves two kinds of book list.
 */
package me.mirotix.talk.android.phone.middle;

import android.content.Context;

import com.DFHT.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.bean.ExerciseTextBookChoseBean;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;

public class ExerciseTextbookChoseMiddle extends BaseMiddle {

    public final static int EXAM_TEXTBOOK_TYPES = 59;
    public final static int EXERCISE_TEXTBOOK_CHOSE = 35;

    public ExerciseTextbookChoseMiddle(Context context, BaseActivityIF activityIF){
        super(activityIF,context);
    }

    public void getExerciseTextbook(String type,int page,int size){

        // The map is raw, so page and size go in as Integer values next to the String entries.
        Map data = new HashMap<>();
        data.put("uid", PreferencesUtils.getUid());
        data.put("school_id", PreferencesUtils.getSchoolid());
        data.put("type", type);
        data.put("page", page);
        data.put("size",size);

        // Only type "1" is tagged EXERCISE_TEXTBOOK_CHOSE. Any other value, including null, falls
        // to EXAM_TEXTBOOK_TYPES with the same URL and bean.
        if ("1".equals(type)) {
            send("http://api.talk.example/v1_0_1/practice/books", EXERCISE_TEXTBOOK_CHOSE, data, new ExerciseTextBookChoseBean());
        } else {
            send("http://api.talk.example/v1_0_1/practice/books", EXAM_TEXTBOOK_TYPES, data, new ExerciseTextBookChoseBean());
        }
    }
}
