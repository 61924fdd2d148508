/*
 * Checks the teacher class list fragment and the join-class screen for teacher 101, through the
 * rows' clicks, the intents they start, and the server rows that the join changes.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDataBean;
import me.mirotix.talk.android.phone.mvp.ui.fragment.TeacherClassFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassListJobTest extends TeacherTest {

    @Test
    public void theClassListShowsTheTeachersClassesItsRowsOpenTheirScreensAndAJoinReloadsIt() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its list view can be looked up on the next
        // line.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TeacherClassFragment()).commitNow();
        RecyclerView list = home.findViewById(R.id.recyclerview);
        idleUntil(() -> list.getAdapter().getItemCount() == 3); // classes 1001 and 1003, then the join row
        click(rowAt(list, 0).findViewById(R.id.tvCheckWork));
        // Each class row opens its screen for its own class: the first row carries cid 1001 and
        // the second carries the data of the second class.
        assertEquals("1001", next(home).getStringExtra("cid"));
        click(rowAt(list, 1).findViewById(R.id.ivCreateWork));
        assertEquals("八年级1班", ((WorkDataBean) next(home).getSerializableExtra("data")).getClass_name());
        click(rowAt(list, 2).findViewById(R.id.llAddClass));
        Intent join = shadowOf(home).getNextStartedActivityForResult().intent;
        // Giving class 1002 to teacher 101 on the server makes the reload return four rows: three
        // classes and the join row.
        row("classes", "cid", "1002").put("teacher", "101");
        shadowOf(home).receiveResult(join, Activity.RESULT_OK, new Intent().putExtra("ischange", "changed"));
        idleUntil(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void aTeacherAsksToJoinAClassWithoutTeacherOfAGradeOfTheSchool() throws Exception {
        JoinClassActivity join = start(JoinClassActivity.class);
        click(join.findViewById(R.id.grade_rl));
        // The grade popup is set only after the click is handled, so it is awaited before its list
        // is used.
        idleUntil(() -> join.gradeChoosePop != null);
        tapRow(join.gradeChoosePop.getContentView(), R.id.list, 2, 0); // 七年级
        click(join.findViewById(R.id.class_rl));
        idleUntil(() -> join.classChoosePop != null);
        tapRow(join.classChoosePop.getContentView(), R.id.list, 1, 0); // 七年级2班, the one without teacher
        // With a grade and a class picked, the next button must be both enabled and clickable.
        assertTrue(join.next_btn.isEnabled() && join.next_btn.isClickable());
        click(join.next_btn);
        idleUntil(join::isFinishing);
        // The request lands in class 1002's teacher_requests, and the screen returns "changed" for
        // the list to react to.
        assertTrue(row("classes", "cid", "1002").getJSONArray("teacher_requests").contains("101"));
        assertEquals("changed", shadowOf(join).getResultIntent().getStringExtra("ischange"));
    }
}
