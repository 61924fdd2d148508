/*
 * Sends four requests of the exam catalog through BaseMiddle.send: a homework's catalog, a
 * homework's detail, the engine choice and an exam upload. Each reply class is given as the type
 * to parse into, and each request carries its own code as what. The codes let one screen's
 * onSuccess and onFailed tell the replies apart.
 */
package me.mirotix.talk.android.phone.middle;

import android.content.Context;

import com.DFHT.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.mvp.model.remote.bean.ChooseEngineBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.SubmitBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkCatalogBean;
import me.mirotix.talk.android.phone.utils.DetailNew;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;

/**
 * Requests of the older exam catalog: a homework's catalog and its parts with the student's
 * scores, the engine the server picks, and the upload of an exam.
 */
public class WorkCatalogMiddle extends BaseMiddle {
    /**
     * Each code must differ from the others a screen handles, since it is the only tag on a reply.
     */
    public static final int ENGINE_CHOOSE = 60;
    public static final int WORK_CATALOG = 70;
    public static final int TASK_DETAIL = 180;
    public static final int EXERCISE_UPLOAD = 711;

    public WorkCatalogMiddle(Context context, BaseActivityIF activityIF) {
        super(activityIF, context);
    }

    /**
     * The numbers are sent as text; for example, stu_job_id 1024 and type 2 become "1024" and "2".
     * The uid comes from the caller, not from PreferencesUtils.
     */
    public void getWorkCatalog(String uid, String job_id, long stu_job_id, int type) {
        Map<String, String> data = new HashMap<String, String>();
        data.put("uid", uid);
        data.put("job_id", job_id);
        data.put("stu_job_id", stu_job_id + "");
        data.put("type", type + "");
        send("http://api.talk.example/v1_0_1/homework/homeworkcatalog", WORK_CATALOG, data, new HomeWorkCatalogBean());
    }

    /**
     * Sends the same three ids as getWorkCatalog without type; the reply is parsed into a
     * DetailNew.
     */
    public void getTaskNewDetail(String uid, long stu_job_id, String job_id) {
        Map<String, String> data = new HashMap<String, String>();
        data.put("uid", uid);
        data.put("job_id", job_id);
        data.put("stu_job_id", stu_job_id + "");
        send("http://api.talk.example/v1_0_1/homework/detail", TASK_DETAIL, data, new DetailNew());
    }

    /**
     * Unlike the two methods above, this one reads uid and school_id from PreferencesUtils.
     */
    public void sendEngCreate(int type) {
        Map<String, String> data = new HashMap<String, String>();
        data.put("uid", PreferencesUtils.getUid());
        data.put("school_id", PreferencesUtils.getSchoolid());
        data.put("type", type + "");
        send("http://api.talk.example/v1_0_1/app/chooseengine", ENGINE_CHOOSE, data, new ChooseEngineBean());
    }

    /**
     * Sends the caller's map as given, with values of any type; nothing is added to it, so its
     * entries are the whole request.
     */
    public void ExerciseUploadText(Map<String, Object> data) {
        send("http://api.talk.example/v1_0_1/exam/submit", EXERCISE_UPLOAD, data, new SubmitBean());
    }
}
