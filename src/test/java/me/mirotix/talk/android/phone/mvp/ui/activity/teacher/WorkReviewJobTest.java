/*
 * Drives the teacher's homework screens under Robolectric. Each test starts activities with
 * extras, waits on the looper with idleUntil, and checks both what the views show and which rows
 * remain in the server's tables. The first test lists a class's two jobs, opens one and removes
 * both. The second follows one job's statistics into a student's work and then to the per-class
 * averages. The third comments on work 2102 and then picks that student from the statistics
 * screen, building each next screen from the Intent the previous one started, taken with next.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.local.db.DbTeacherComment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkReviewJobTest extends TeacherTest {

    @Test
    public void aClassesHomeworkIsListedAndOneUnderWayIsCancelledAndAnEndedOneDeleted() throws Exception {
        // Changed before the screen starts, so the first load already sees job 201 with this
        // deadline.
        row("jobs", "job_id", "201").put("deadline", 1000);
        ClassWorkCheckActivity check = start(ClassWorkCheckActivity.class, "cid", "1001");
        RecyclerView list = check.findViewById(R.id.recyclerview);
        // The list fills only after a request, hence the wait; newest first puts 201 at position
        // 1, which the click below relies on.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        rowAt(list, 1).performClick();
        assertEquals("201", next(check).getStringExtra("job_id"));
        // Each removal needs confirm() after confirmRemove before the list shrinks; position 0 is
        // always the newest job still listed, so the second call below removes 201.
        check.confirmRemove(0); // 202, newest first
        confirm();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertNull(row("jobs", "job_id", "202"));
        check.confirmRemove(0);
        confirm();
        idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertNull(row("jobs", "job_id", "201"));
    }

    @Test
    public void aHomeworksStatisticsShowBandsWeakSentencesSortedNamesAndEachClass() throws Exception {
        // Marking user 102 as ended makes one of the job's two students finished, which gives the
        // 已完成 1/2 人 that the next wait expects.
        row("users", "uid", "102").put("end_time", "2020-01-01");
        ClassWorkStatisticsActivity stats = start(ClassWorkStatisticsActivity.class, "job_id", "201");
        idleUntil(() -> text(stats, R.id.tv_proportion).equals("已完成 1/2 人"));
        click(stats.findViewById(R.id.A));
        assertEquals("A 1人：张华", text(stats, R.id.tv_chart_info));
        click(stats.findViewById(R.id.unpaid)); // 李明 has not finished, with no VIP and no bound teacher
        assertEquals("未开通 1人：李明", text(stats, R.id.tv_chart_info));
        tapRow(stats, R.id.lv_weak_sentence, 3, 0); // the sentence read worst
        idleUntil(() -> text(stats, R.id.tv_sort).equals("Nice to meet you."));
        // Once a sentence is chosen, the student list shows each name with that sentence's score,
        // so 张华 reads 80 here against 86 overall in the third test.
        assertEquals("张华  80分", ((ListView) stats.findViewById(R.id.lv_listview)).getItemAtPosition(0));
        click(stats.findViewById(R.id.radio_middle));
        idleUntil(() -> text(stats, R.id.tv_sort).equals("按用时排序"));
        // The extras checked below are the same ones the third test passes to
        // SeeStudentWorkActivity by hand.
        tapRow(stats, R.id.lv_listview, 2, 0);
        Intent work = next(stats);
        assertEquals("2102", work.getStringExtra("stu_job_id"));
        assertEquals("2", work.getStringExtra("status"));

        ClassStatisticsActivity classes = start(ClassStatisticsActivity.class);
        RecyclerView perClass = classes.findViewById(R.id.recyclerview);
        idleUntil(() -> perClass.getAdapter().getItemCount() == 2);
        assertEquals("86", text(rowAt(perClass, 0), R.id.tv_work_score_avg));
    }

    @Test
    public void aStudentsWorkIsShownAndCommentedAndStudentsArePickedForAComment() throws Exception {
        SeeStudentWorkActivity work = start(SeeStudentWorkActivity.class,
                "job_id", "201", "stu_job_id", "2102", "isEvaluated", false, "status", "2");
        ExpandableListView quizzes = work.findViewById(R.id.elv);
        idleUntil(() -> quizzes.getExpandableListAdapter() != null && quizzes.getExpandableListAdapter().getGroupCount() == 2);
        click(work.findViewById(R.id.text_right));
        ClassWorkCommentActivity comment = start(ClassWorkCommentActivity.class, next(work));
        ((CheckBox) ((LinearLayout) comment.findViewById(R.id.ll_goods)).getChildAt(0)).setChecked(true);
        type(comment, R.id.et_comment, "读得很好！");
        click(comment.findViewById(R.id.btn_commit));
        idleUntil(comment::isFinishing);
        // The server row for 2102 is looked up together with evaluated 1, and its goods hold the
        // label of the first checkbox ticked above.
        assertEquals("[\"发音标准\"]", row("stu_jobs", "stu_job_id", "2102", "evaluated", 1).getJSONArray("goods").toString());
        assertEquals("读得很好！", DbTeacherComment.getComment().get(0).getComment());

        ClassWorkStatisticsActivity stats = start(ClassWorkStatisticsActivity.class, "job_id", "201");
        click(stats.findViewById(R.id.text_right));
        ClassWorkCommentSelectStudentActivity pick = start(ClassWorkCommentSelectStudentActivity.class, next(stats));
        // 已评 comes from the comment committed above; the ids the right-hand button sends back,
        // only 2102 here, come from the tapped row.
        assertEquals("张华  86分  已评", tapRow(pick, R.id.capter_recyclerview, 1, 0).getItemAtPosition(0));
        click(pick.findViewById(R.id.text_right));
        assertEquals("[2102]", next(pick).getIntegerArrayListExtra("stu_job_ids").toString());
    }
}
