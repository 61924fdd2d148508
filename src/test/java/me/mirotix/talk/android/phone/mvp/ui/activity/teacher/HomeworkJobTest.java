/*
 * Tests the two ways teacher 101 publishes work to class 1001. One is a homework built screen by
 * screen from unit, lesson and quiz; the other is a class test opened straight at its preview.
 * Both end by picking one student through pickFirstStudent and checking with studentsOfLastJob
 * that the newest job went to uid 102 alone.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeworkJobTest extends TeacherTest {

    /**
     * The bean carries teacher, class and class name from screen to screen; the class test adds a
     * book and a unit.
     */
    private static WorkDataBean work() {
        WorkDataBean data = new WorkDataBean();
        data.setUid("101");
        data.setCid("1001");
        data.setClass_name("七年级1班");
        return data;
    }

    /** In the picker the screen starts with, picks 李明 only; the picker's answer reaches the screen. */
    private void pickFirstStudent(Activity screen, Class<? extends Activity> picker) throws Exception {
        click(screen.findViewById(R.id.linear_studentlist));
        Intent toPick = next(screen);
        Activity pick = start(picker, toPick);
        ListView students = pick.findViewById(R.id.select_student_recycler);
        idleUntil(() -> students.getCount() == 2);
        // Clearing the selection first leaves only the first student picked, which the preview
        // shows as 1 of 2.
        click(pick.findViewById(R.id.selectnone));
        // The first row view is made by the adapter and clicked directly.
        students.getAdapter().getView(0, null, students).performClick();
        click(pick.findViewById(R.id.text_right));
        shadowOf(screen).receiveResult(toPick, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
    }

    /** The uids of the students the homework published last went to. */
    private String studentsOfLastJob() {
        JSONArray jobs = server.state().all("jobs");
        StringBuilder uids = new StringBuilder();
        // The last entry of jobs is taken as the newest. Its stu_jobs' uids are joined with no
        // separator, so two students would give for example "102103", while "102" means 102 alone.
        for (JSONObject sj : server.state().where("stu_jobs", "job_id", jobs.getJSONObject(jobs.size() - 1).get("job_id"))) {
            uids.append(sj.getString("uid"));
        }
        return uids.toString();
    }

    @Test
    public void aHomeworkIsPutTogetherFromUnitLessonAndQuizAndPublishedToPickedStudents() throws Exception {
        ClassWorkCreateActivity units = start(ClassWorkCreateActivity.class, "data", work());
        // Each screen waits for its list, takes row 0, and passes its selection on in the intent
        // it starts.
        tapRow(units, R.id.capter_recyclerview, 2, 0);
        CreateWorkLessonActivity lessons = start(CreateWorkLessonActivity.class, next(units));
        tapRow(lessons, R.id.capter_recyclerview, 1, 0);
        CreateWorkQuizActivity quizzes = start(CreateWorkQuizActivity.class, next(lessons));
        tapRow(quizzes, R.id.capter_recyclerview, 2, 0);
        click(quizzes.findViewById(R.id.text_right));
        CreateWorkPreviewActivity preview = start(CreateWorkPreviewActivity.class, next(quizzes));
        // One quiz was picked, so the preview counts 1.
        assertEquals("1", text(preview, R.id.tvNumber));
        idleUntil(() -> ((ListView) preview.findViewById(R.id.mylistview_homeworklist)).getCount() == 1);
        pickFirstStudent(preview, CreateWorkSelectStudent2Activity.class);
        assertEquals("七年级1班（已选中1/2）", text(preview, R.id.tv_student));
        click(preview.findViewById(R.id.creatwork));
        idleUntil(preview::isFinishing);
        // Publishing finishes the earlier unit, lesson and quiz screens as well as the preview.
        assertTrue(units.isFinishing() && lessons.isFinishing() && quizzes.isFinishing());
        assertEquals("102", studentsOfLastJob());
    }

    @Test
    public void aClassTestIsPreviewedAndPublishedToPickedStudents() throws Exception {
        WorkDataBean data = work();
        data.setBook_id("3");
        data.setUnitid("31");
        // type_code 3, with book 3 and unit 31, opens the preview of the test whose name is
        // awaited next.
        CreateExamPreviewActivity preview = start(CreateExamPreviewActivity.class, "data", data, "type_code", 3);
        idleUntil(() -> text(preview, R.id.tv_exam_name).equals("期中口语测试"));
        click(preview.findViewById(R.id.ll_exam_content));
        ExpandableListView content = start(CreateWorkContentActivity.class, next(preview)).findViewById(R.id.creatwork_content_expand);
        // The adapter is set asynchronously, so it is checked for null before its two groups are
        // counted.
        idleUntil(() -> content.getExpandableListAdapter() != null && content.getExpandableListAdapter().getGroupCount() == 2);
        pickFirstStudent(preview, CreateWorkSelectStudentActivity.class);
        assertEquals("已选：1/2", text(preview, R.id.tv_student));
        click(preview.findViewById(R.id.creatwork));
        idleUntil(preview::isFinishing);
        assertEquals("102", studentsOfLastJob());
    }
}
