/*
 * Drives the student homework screens under Robolectric, checking what they show, which activity
 * and extras they start next, and what they leave in the local task tables (read through
 * DBTaskManager) and in the test server's rows. Each test signs in through the inherited signIn,
 * builds an activity, and waits with idleUntil because loading and scoring finish asynchronously.
 * The private helpers chain together: readingPart signs in and calls catalog, then opens the
 * reading part. record calls press and then scored, and reads back one stored sentence score of
 * quiz part 2011. Tests rely on a held press at amplitude 8000 scoring at least 85.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.local.db.DBTaskManager;
import me.mirotix.talk.android.phone.mvp.ui.activity.MyselfPullulateActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.RankActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.bar.AddClassActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.bar.WorkBarActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.exercise.PracticeScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * helpers such as signIn, idleUntil, click, text and server are not declared here, so they come
 * from PracticeScreenTest or its ancestors.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest extends PracticeScreenTest {

    @Test
    public void theHomeworkBarShowsTheClassItsToDoCountAndOpensAHomework() throws Exception {
        // Student 102 of class 1001 is also the account that catalog and readingPart assume, with
        // stu_job 2101 for homework 201.
        signIn("102", "1001", "1");
        final WorkBarActivity w = Robolectric.buildActivity(WorkBarActivity.class).setup().get();
        // The class name and the to-do count are checked together, since either can still be empty
        // while the bar loads; the count of 2 matches the two rows awaited below.
        idleUntil(() -> "七年级1班".equals(text(w, R.id.tv_classname_workbar)) && "2".equals(text(w, R.id.tv_todo_workbar)));
        final RecyclerView list = (RecyclerView) tab(w, 1).getView().findViewById(R.id.rec_student_homeworklist);
        idleUntil(() -> list.getChildCount() == 2);
        // The second row is expected to be homework 201, whose extras are then read from the
        // intent the bar started.
        click(list.getChildAt(1));
        Intent next = nextStarted(w, TaskCatalogActivity.class);
        assertEquals("201", next.getStringExtra("job_id"));
        assertEquals(2101L, next.getLongExtra("stu_job_id", 0));
        assertTrue(next.getBooleanExtra("isoverdue", false));
    }

    @Test
    public void aWaitingStudentCancelsTheRequestThenJoinsAnotherClassAndTheBarReloads() throws Exception {
        // Student 104 starts out waiting for approval in class 1001, so the bar shows the waiting
        // text instead of homework.
        signIn("104", "1001", "2");
        WorkBarActivity waiting = Robolectric.buildActivity(WorkBarActivity.class).setup().get();
        idleUntil(() -> "正在等待老师审核……".equals(text(waiting, R.id.tv_info_start_workbar)));
        click(waiting.findViewById(R.id.tv_cancle_class_workbar));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_popup_makesure_cancleclass));
        // Quoting the uid keeps the text search from matching a longer uid that merely contains
        // 104.
        idleUntil(() -> !members("1001").toString().contains("\"104\""));
        // A new bar is built rather than reusing the waiting one, and its join button is clicked
        // only once it has become visible.
        final WorkBarActivity w = Robolectric.buildActivity(WorkBarActivity.class).setup().get();
        idleUntil(() -> w.findViewById(R.id.text_right).getVisibility() == View.VISIBLE);
        click(w.findViewById(R.id.text_right));
        // This intent is kept so that the join screen's result can be delivered back for the same
        // request below.
        Intent request = nextStarted(w, AddClassActivity.class);
        final AddClassActivity a = Robolectric.buildActivity(AddClassActivity.class, request).setup().get();
        ((EditText) a.findViewById(R.id.editext)).setText("1003");
        ((EditText) a.findViewById(R.id.phone_edt)).setText("13800000001");
        // The first commit only looks the class up and shows its details; the second commit sends
        // the request and finishes the screen.
        click(a.findViewById(R.id.commit));
        idleUntil(() -> a.findViewById(R.id.class_info).getVisibility() == View.VISIBLE);
        assertEquals("班级：八年级1班", text(a, R.id.class_name));
        click(a.findViewById(R.id.commit));
        idleUntil(a::isFinishing);
        // Index 1 of class 1003's members is the entry the request added, with status 2.
        assertEquals(2, members("1003").getJSONObject(1).getIntValue("status"));
        // Handing the join screen's result to the bar, as the framework would on return, makes the
        // bar reload and show the waiting text again.
        shadowOf(w).receiveResult(request, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        idleUntil(() -> "正在等待老师审核……".equals(text(w, R.id.tv_info_start_workbar)));
    }

    @Test
    public void theCatalogStoresTheHomeworkAndUploadsTheDonePartsThenShowsTheRanking() throws Exception {
        signIn("102", "1001", "1");
        TaskCatalogActivity t = catalog(true);
        // Every sentence of both parts gets score 88 and is marked committed for stu_job 2101, so
        // the upload has a score to send.
        for (long hwQuizId : new long[]{2011L, 2012L}) {
            for (TableTaskWorkSentenceBean s : DBTaskManager.getSentenceByHwQuizId(hwQuizId)) {
                s.setStu_score(88);
                s.setIscommite(true);
                DBTaskManager.updateSentence(s, 2101L);
            }
        }
        DBTaskManager.updateQuizDone(2011L, 1);
        DBTaskManager.updateQuizDone(2012L, 0);
        // Request code 100 with "dowork" set to "changed" is the same return the recording test
        // checks a finished part for.
        t.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("dowork", "changed"));
        idleUntil(() -> "上传作业".equals(t.tvUploadTaskcatelog.getText().toString()));
        click(t.tvUploadTaskcatelog);
        assertEquals("201", nextStarted(t, RankActivity.class).getStringExtra("job_id"));
        // The server copy of stu_job 2101 must now hold status 1, the score "88" kept as a string,
        // and three sentences: the two of part 2011 plus the one of part 2012 that catalog waits
        // for.
        JSONObject stuJob = server.state().find("stu_jobs", "stu_job_id", "2101");
        assertEquals(1, stuJob.getIntValue("status"));
        assertEquals("88", stuJob.getString("score"));
        assertEquals(3, stuJob.getJSONArray("sentences").size());
    }

    @Test
    public void reopeningACatalogWithAnUnchangedScoreKeepsTheStoredResults() throws Exception {
        signIn("102", "1001", "1");
        // The first opening stores the parts; the second reopens after a local score of 70 has
        // been written.
        catalog(false);
        TableTaskWorkSentenceBean s = DBTaskManager.getSentenceByHwQuizId(2011L).get(0);
        s.setStu_score(70);
        DBTaskManager.updateSentence(s, 2101L);
        catalog(false);
        // The fixed 300 ms wait gives any reload time to run, since no view change marks its end.
        idleFor(300);
        assertEquals(Integer.valueOf(70), DBTaskManager.getSentenceByHwQuizId(2011L).get(0).getStu_score());
    }

    @Test
    public void aHomeworkPartIsRecordedKeepingEachSentencesBestThenSaved() throws Exception {
        signIn("102", "1001", "1");
        TaskCatalogActivity t = catalog(true);
        click(t.recTaskcatelog.getChildAt(0).findViewById(R.id.tv_item_read_homeworkresult));
        Intent in = nextStarted(t, DoTaskActivity.class);
        assertEquals(2011L, in.getLongExtra("hw_quiz_id", 0));
        final DoTaskActivity d = Robolectric.buildActivity(DoTaskActivity.class, in).setup().get();
        idleUntil(() -> d.llRecordbtnDooldtypework.getVisibility() == View.VISIBLE);
        int best = record(d, 8000, 0);
        assertTrue(best >= 85);
        // A faint second recording of the same sentence leaves the stored score at the earlier
        // best.
        assertEquals(best, record(d, 900, 0));
        click(d.recDooldtypework.getChildAt(1));
        assertTrue(record(d, 8000, 1) >= 85);
        // Once both sentences of part 2011 are scored, the first quiz part of stu_job 2101 reports
        // its reading done.
        idleUntil(() -> DBTaskManager.getTableTaskWorkQuizBean(2101L).get(0).getReading_is_done());
        // The right title button saves and finishes with the "changed" result that the catalog
        // receives.
        click(d.findViewById(R.id.text_right));
        idleUntil(d::isFinishing);
        assertEquals("changed", shadowOf(d).getResultIntent().getStringExtra("dowork"));
        assertEquals(2, DBTaskManager.getWorkAllSentenceBean(2101L).size());
    }

    @Test
    public void aSentenceTappedWhileTheRecordingIsScoredLeavesTheScoreOnTheRecordedOne() throws Exception {
        final DoTaskActivity d = readingPart();
        press(d, 8000, MotionEvent.ACTION_UP);
        // The second row is tapped while the first recording is still being scored.
        tap(d.recDooldtypework.getChildAt(1));
        scored(d);
        assertTrue(DBTaskManager.getSentenceByHwQuizId(2011L).get(0).getStu_score() >= 85);
        // The tapped row keeps its stored score of 0, so the score went only to the recorded row.
        assertEquals(Integer.valueOf(0), DBTaskManager.getSentenceByHwQuizId(2011L).get(1).getStu_score());
    }

    @Test
    public void aRecordingWhosePressIsCancelledStopsAndIsScored() throws Exception {
        final DoTaskActivity d = readingPart();
        // Ending the press with a cancel instead of a lift must still stop the recording and store
        // a score.
        press(d, 8000, MotionEvent.ACTION_CANCEL);
        scored(d);
        assertTrue(DBTaskManager.getSentenceByHwQuizId(2011L).get(0).getStu_score() >= 85);
    }

    @Test
    public void aVideoPartShowsItsSentencesThenOpensThePart() throws Exception {
        signIn("102", "1001", "1");
        // These extras match what the catalog passes for part 2011 of stu_job 2101.
        Intent in = new Intent().putExtra("quiz_id", 2111L).putExtra("hw_quiz_id", 2011L).putExtra("stu_job_id", 2101L)
                .putExtra("currentType", 1).putExtra("isoverdue", true).putExtra("isevaluated", true).putExtra("description", "跟读");
        final TaskCatalogVideoActivity v = Robolectric.buildActivity(TaskCatalogVideoActivity.class, in).setup().get();
        // Part 2011 has two sentences, so the list is ready once it holds two rows.
        idleUntil(() -> v.listView.getCount() == 2);
        click(v.findViewById(R.id.task_catalog_video_but));
        assertEquals(2011L, nextStarted(v, DoTaskActivity.class).getLongExtra("hw_quiz_id", 0));
    }

    @Test
    public void myGrowthShowsTheScoresAndTheLatestHomeworkAgainstTheClass() throws Exception {
        signIn("103", "1001", "1");
        final Activity m = Robolectric.buildActivity(MyselfPullulateActivity.class, new Intent().putExtra("info", "m")).setup().get();
        // The homework title is awaited first because the name, score and sentence list are read
        // right after it.
        idleUntil(() -> "Unit 1 跟读作业".equals(text(m, R.id.tv_work)));
        assertEquals("张华", text(m, R.id.tv_name));
        assertEquals("得分 86", text(m, R.id.tv_score));
        assertEquals(3, ((ListView) m.findViewById(R.id.lv_sentence)).getCount());
    }

    /** Holds the record button over a sentence row while the microphone gives a tone; its stored score. */
    private static int record(final DoTaskActivity d, int amplitude, int row) throws Exception {
        press(d, amplitude, MotionEvent.ACTION_UP);
        scored(d);
        // The score is always read from part 2011, so callers must be recording that part; row
        // picks the sentence.
        return DBTaskManager.getSentenceByHwQuizId(2011L).get(row).getStu_score();
    }

    /** Holds the record button for 1.5 s while the microphone gives a tone, then ends the press with lift. */
    private static void press(DoTaskActivity d, int amplitude, int lift) throws Exception {
        speak(amplitude);
        touch(d.llRecordbtnDooldtypework, MotionEvent.ACTION_DOWN);
        idleFor(1500);
        // Callers pass MotionEvent.ACTION_UP or ACTION_CANCEL as lift.
        touch(d.llRecordbtnDooldtypework, lift);
    }

    /** Waits until the recording overlay is gone, so the score has been stored. */
    private static void scored(final DoTaskActivity d) throws Exception {
        idleUntil(() -> d.rlDoworkRecordbgDooldtypework.getVisibility() == View.GONE);
        // A further 100 ms of idling runs between the overlay hiding and the caller reading the
        // database.
        idleFor(100);
    }

    /** Opens the reading part of homework 201 of student 102 from its catalog, once it can record. */
    private DoTaskActivity readingPart() throws Exception {
        signIn("102", "1001", "1");
        TaskCatalogActivity t = catalog(true);
        click(t.recTaskcatelog.getChildAt(0).findViewById(R.id.tv_item_read_homeworkresult));
        // The recording screen is built from the very intent the catalog started, so it gets the
        // catalog's extras.
        final DoTaskActivity d = Robolectric.buildActivity(DoTaskActivity.class, nextStarted(t, DoTaskActivity.class)).setup().get();
        idleUntil(() -> d.llRecordbtnDooldtypework.getVisibility() == View.VISIBLE);
        return d;
    }

    /** Opens homework 201 of student 102 as the homework list does, once its parts are stored. */
    private static TaskCatalogActivity catalog(boolean current) throws Exception {
        final TaskCatalogActivity t = Robolectric.buildActivity(TaskCatalogActivity.class, new Intent().putExtra("job_id", "201")
                .putExtra("stu_job_id", 2101L).putExtra("isevaluated", true).putExtra("isoverdue", current)).setup().get();
        // Waiting for the adapter alone is not enough: the sentence rows of both parts (two for
        // 2011 and one for 2012) must be stored before tests read or change them.
        idleUntil(() -> t.recTaskcatelog.getAdapter().getItemCount() == 2 && DBTaskManager.getSentenceByHwQuizId(2012L).size() == 1
                && DBTaskManager.getSentenceByHwQuizId(2011L).size() == 2);
        return t;
    }

    /**
     * The class row keeps members as JSON text, so it is parsed into an array that callers search
     * as text or read by index.
     */
    private JSONArray members(String cid) {
        synchronized (server.state()) { // a copy taken while no request changes it
            return JSON.parseArray(server.state().find("classes", "cid", cid).getString("members"));
        }
    }
}
