/*
 * Requests exam book data. getExamBookUnits fetches the units of a book. getExamCatalog fetches
 * the catalog for one unit within a book. Each uses its own request code and response bean.
 */
package me.mirotix.talk.android.phone.middle;

import android.content.Context;
import android.util.Log;

import com.DFHT.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExamBarCatalogBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExamBookUnitsBean;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;

public class ExamBookUnitMiddle extends BaseMiddle {

    public static final int EXAM_BOOK_UNITS = 113;
    public static final int EXAM_CATALOG = 114;


    public ExamBookUnitMiddle(Context context, BaseActivityIF activityIF){
        super(activityIF,context);
    }

    public void getExamBookUnits(String book_id){


        Map<String, String> data = new HashMap<String, String>();
        // This endpoint takes the user id under the key user_id, whereas getExamCatalog below
        // sends it as uid.
        data.put("user_id", PreferencesUtils.getUid());
        data.put("book_id", book_id);

        // The value logged here is the book id.
        Log.i("book unit userID",book_id);

        send("http://api.talk.example/v3_7/book/unitsofbook", EXAM_BOOK_UNITS, data, new ExamBookUnitsBean());
    }

    public void getExamCatalog(String bid,String unit_id) {
        Map<String, String> data = new HashMap<String, String>();
        data.put("uid", PreferencesUtils.getUid());
        data.put("bid", bid);
        data.put("unit_id", unit_id);
        send("http://api.talk.example/v1_0_1/exam/catalog", EXAM_CATALOG, data, new ExamBarCatalogBean());
    }
}
