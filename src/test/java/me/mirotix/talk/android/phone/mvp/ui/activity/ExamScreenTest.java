package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import me.mirotix.talk.android.phone.JobTestSupport;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;

import org.junit.Before;

/**
 * Base of the exam, competition and ranking tests: a signed-in student (seed user 102 unless a
 * test signs in another).
 */
public abstract class ExamScreenTest extends JobTestSupport {

    @Before
    public void signInStudent() {
        signIn("102", "李明");
    }

    /** Stores the user as the login flow does. */
    protected static void signIn(String uid, String name) {
        LoginBean.DataEntity user = new LoginBean.DataEntity();
        user.setUid(uid);
        user.setRole(2);
        user.setName(name);
        user.setSchool_id("1");
        user.setUser_adress_code("110101");
        PreferencesUtils.saveUserInfo(user);
    }

    /** The view with the id in the row of a recycler view's adapter position, once laid out. */
    protected static View row(final RecyclerView rv, final int position, int id) throws Exception {
        idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The student's competition paper of stage 11, submitted with the score. */
    protected void submitted(String uid, String score) {
        server.state().all("stu_jobs").add(JSONObject.parseObject("{stu_job_id:'9" + uid + "',job_id:'301',uid:'" + uid + "',status:1,score:'"
                + score + "',percent:100,spend_time:200,commit_time:'2024-10-02 10:00:00',evaluated:0,comment:'',sentences:[]}"));
    }
}
