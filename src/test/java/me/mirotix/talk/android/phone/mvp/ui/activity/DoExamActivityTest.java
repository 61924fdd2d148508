/*
 * Drives the exam screens under Robolectric. A catalog opens DoExamActivity, rows are recorded by
 * pressing and releasing the record button at a chosen amplitude, and the paper is submitted
 * through the select dialog. Results are checked in the server state and in the static
 * DoExamActivity.submitTask list, whose newest entry holds the points of the latest take. Some
 * tests add their own papers to book 3 before starting the catalog, which then loads the paper
 * from the server. The helpers list, adapter, answer and submit work on the first page's fragment
 * unless given another page, and they unwrap the header-wrapped list adapter to reach the exam
 * rows.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.ui.adapter.exam.DoExamAllBaseAdapter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.exam.DoExamFragmentAdapter;
import me.mirotix.talk.android.phone.utils.New_VoiceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class DoExamActivityTest extends ExamScreenTest {
    /**
     * Base intent for book 3, unit 31, model 2; tests copy it and change unitid or bookid.
     */
    private static final Intent EXAM = new Intent().putExtra("bookid", "3").putExtra("unitid", 31L).putExtra("model", 2);
    /** A paper of our own: a see-and-talk of two pictures and a choice of three options. */
    private static final String PAPER = "{id:32,name:'看图测试',allow_time:'15',total_score:'100',lessons_list:[{lesson_id:321,quizs_list:["
            + "{quiz_id:3211,quiz_name:'一、看图说话',quiz_type:'see and talk',homework_type:'repeat',description:'看图说话。',click_number:'2',"
            + "score_proportion:'40',sentences_list:[{sentences_id:32111,en:'',answer:'A cat is sleeping.',img:['media/p1.jpg']},"
            + "{sentences_id:32112,en:'',answer:'A dog is running.',img:['media/p2.jpg']}]},"
            + "{quiz_id:3212,quiz_name:'二、选择答案',quiz_type:'choose answer',homework_type:'repeat',description:'选出正确答案。',click_number:'2',"
            + "score_proportion:'30',sentences_list:[{sentences_id:32121,en:'What is it?#A.a cat#B.a dog#C.a bird',answer:'B'}]}]}]}";

    @Test
    public void anExamPaperIsAnsweredByVoiceScoredAndSubmitted() throws Exception {
        final ExamCatalogActivity catalog = start(ExamCatalogActivity.class, new Intent().putExtra("bookid", "1")
                .putExtra("unitid", 11L).putExtra("model", 2));
        // The catalog's two rows come from the server, so the test waits before starting.
        idleUntil(() -> catalog.mRecyclerView.getAdapter().getItemCount() == 2);
        catalog.tvStartAnswer.performClick();
        DoExamActivity exam = start(DoExamActivity.class, next(catalog));
        // The reading is scored against its text: read quietly it earns less of its 25 points.
        double quiet = answer(exam, 0, 900);
        assertTrue(quiet > 0 && quiet < 20);
        // A second take of the same row at amplitude 8000 earns all 25 points.
        assertEquals(25.0, answer(exam, 0, 8000), 0.01);
        submit(exam);
        JSONObject result = server.state().find("exam_results", "uid", "102", "unit_id", "11");
        // Only the later take is stored for the sentence, and the paper's total is the same 25.
        assertEquals(25.0, result.getJSONArray("sentences").getJSONObject(0).getDoubleValue("score"), 0.01);
        assertEquals("25.0", result.getString("score"));
        // Back in the catalog, the result bar offers the analysis and the ranking.
        shadowOf(catalog).receiveResult(shadowOf(catalog).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        // Once the result is delivered to the catalog's pending request, the result bar appears.
        idleUntil(() -> catalog.catalog_result.getVisibility() == View.VISIBLE);
        assertEquals("查看答题分析", catalog.tvUpload.getText().toString());
        assertEquals("查看排名", catalog.tv_look_answer.getText().toString());

        // Each picture keeps its own take, and every option of a choice shows and can be picked.
        server.state().find("books", "book_id", "3").getJSONArray("units").add(JSONObject.parseObject(PAPER));
        // The extra paper, unit 32, is already in the server's book 3 when this catalog starts, so
        // the catalog loads that paper.
        final ExamCatalogActivity own = start(ExamCatalogActivity.class, new Intent(EXAM).putExtra("unitid", 32L));
        idleUntil(() -> own.mRecyclerView.getAdapter().getItemCount() == 2);
        own.tvStartAnswer.performClick();
        DoExamActivity paper = start(DoExamActivity.class, next(own));
        final ListView pictures = list(paper, 0);
        // Rows are laid out after the adapter is set, so the test waits for more than the header
        // view.
        idleUntil(() -> pictures.getChildCount() > 1);
        // Child 0 is the header, so child 1 is the first picture, and its image must show.
        assertTrue(pictures.getChildAt(1).findViewById(R.id.exam_img).isShown());
        answer(paper, 0, 8000);
        // Picture one is answered loudly and picture two quietly, so each stores its own score.
        answer(paper, 1, 900);
        paper.mViewPager.setCurrentItem(1);
        final ListView page = list(paper, 1);
        idleUntil(() -> page.getChildCount() > 1);
        // Row 1, below the header, is the only question on the choice page.
        ListView options = page.getChildAt(1).findViewById(R.id.lv_do_exam_item_three_item);
        // The three option rows match the three '#'-separated choices after the question text.
        assertEquals(3, options.getChildCount());
        // Option B, the paper's answer, is picked.
        options.performItemClick(options.getChildAt(1), 1, 1);
        assertEquals(View.VISIBLE, options.getChildAt(1).findViewById(R.id.iv_choosed).getVisibility());
        submit(paper);
        JSONArray stored = server.state().find("exam_results", "uid", "102", "unit_id", "32").getJSONArray("sentences");
        // A full take earns 20, which is half of the picture quiz's score_proportion of 40 shared
        // by its two pictures; the correct choice earns the choice quiz's whole 30.
        assertEquals(20.0, score(stored, "32111"), 0.01);
        assertTrue(score(stored, "32112") > 0 && score(stored, "32112") < 20);
        assertEquals(30.0, score(stored, "32121"), 0.01);
    }

    @Test
    public void anOptionIsPickedInAChoiceFollowedByOneWithMoreOptions() throws Exception {
        // Unit 33 holds two choice questions, the second with four options.
        server.state().find("books", "book_id", "3").getJSONArray("units").add(JSONObject.parseObject("{id:33,name:'选择测试',"
                + "allow_time:'15',total_score:'100',lessons_list:[{lesson_id:331,quizs_list:[{quiz_id:3311,quiz_name:'选择答案',"
                + "quiz_type:'choose answer',homework_type:'repeat',description:'选出正确答案。',click_number:'2',score_proportion:'100',"
                + "sentences_list:[{sentences_id:33111,en:'What is it?#A.a cat#B.a dog#C.a bird',answer:'B'},"
                + "{sentences_id:33112,en:'Which day?#A.Monday#B.Friday#C.Sunday#D.Tuesday',answer:'D'}]}]}]}"));
        final ExamCatalogActivity own = start(ExamCatalogActivity.class, new Intent(EXAM).putExtra("unitid", 33L));
        // Waits for the start button to show as well as the rows.
        idleUntil(() -> own.mRecyclerView.getAdapter().getItemCount() > 0 && own.tvStartAnswer.isShown());
        own.tvStartAnswer.performClick();
        DoExamActivity paper = start(DoExamActivity.class, next(own));
        final ListView page = list(paper, 0);
        idleUntil(() -> page.getChildCount() > 1);
        // Scrolled down till the next question shows below the first one.
        page.scrollListBy(200);
        // Once position 1, the first question, is the first visible row, child 0 is that question,
        // and the four-option question lies below it.
        idleUntil(() -> page.getChildCount() > 1 && page.getFirstVisiblePosition() == 1);
        ListView options = page.getChildAt(0).findViewById(R.id.lv_do_exam_item_three_item);
        // Only the first question's three options appear in its list, not the four of the next
        // question.
        assertEquals(3, options.getChildCount());
        options.performItemClick(options.getChildAt(1), 1, 1);
        assertEquals(View.VISIBLE, options.getChildAt(1).findViewById(R.id.iv_choosed).getVisibility());
        // Unpicked options keep their mark INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, options.getChildAt(2).findViewById(R.id.iv_choosed).getVisibility());
    }

    @Test
    public void thePaperIsLeftRightAfterTheRecordButtonIsReleased() throws Exception {
        final ExamCatalogActivity catalog = start(ExamCatalogActivity.class, new Intent(EXAM).putExtra("bookid", "1").putExtra("unitid", 11L));
        idleUntil(() -> catalog.mRecyclerView.getAdapter().getItemCount() == 2);
        catalog.tvStartAnswer.performClick();
        ActivityController<DoExamActivity> paper = Robolectric.buildActivity(DoExamActivity.class, next(catalog)).setup();
        // Uses the paper for book 1, unit 11, and selects its first row by clicking a row view
        // built straight from the adapter.
        adapter(paper.get()).getView(0, null, null).findViewById(R.id.rlItem).performClick();
        View record = paper.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.llRecordBtn);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The button is held for 600 ms, as in the answer helper.
        idleFor(600);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The activity is torn down right after release. The idle time then lets any pending
        // recording or scoring work run; the test passes if nothing throws.
        paper.pause().stop().destroy();
        idleFor(1500);
    }

    @Test
    public void aCompetitionPaperIsSubmittedToItsStage() throws Exception {
        // Model 3 opens the competition paper for cid 1, sid 11 and gid 1.
        final ExamCatalogActivity catalog = start(ExamCatalogActivity.class, new Intent().putExtra("model", 3)
                .putExtra("cid", "1").putExtra("sid", "11").putExtra("gid", "1"));
        idleUntil(() -> catalog.mRecyclerView.getAdapter().getItemCount() == 2 && catalog.tvStartAnswer.isShown());
        // Clicks until a start is queued, as one click may land before the catalog is ready to
        // open the paper.
        idleUntil(() -> {
            catalog.tvStartAnswer.performClick();
            return shadowOf(catalog).peekNextStartedActivity() != null;
        });
        DoExamActivity exam = start(DoExamActivity.class, next(catalog));
        assertEquals(3, exam.getIntent().getIntExtra("model", 0));
        // A loud take earns the row's full 60 points.
        assertEquals(60.0, answer(exam, 0, 8000), 0.01);
        submit(exam);
        // The submission lands on the student's row for job 301, marked status 1 with score 60.0.
        JSONObject mine = server.state().find("stu_jobs", "job_id", "301", "uid", "102");
        assertEquals(1, mine.getIntValue("status"));
        assertEquals("60.0", mine.getString("score"));
        // A weaker retry: the head shows it as the latest score, the best one stays the big score.
        idleUntil(() -> {
            catalog.tvStartAnswer.performClick();
            return shadowOf(catalog).peekNextStartedActivity() != null;
        });
        DoExamActivity retry = start(DoExamActivity.class, next(catalog));
        double weaker = answer(retry, 0, 900);
        submit(retry);
        // The retry's result is delivered to the catalog so that it refreshes its head.
        shadowOf(catalog).receiveResult(retry.getIntent(), Activity.RESULT_OK, new Intent());
        // The latest score is shown to one decimal. For example, 12.34 gives Math.round(123.4) =
        // 123, and dividing by 10.0 gives 12.3.
        idleUntil(() -> ("最新分数：" + Math.round(weaker * 10) / 10.0).equals(catalog.tvBestScore.getText().toString()));
        // The big score keeps the earlier best, 60.0.
        assertEquals("60.0", catalog.commit_score.getText().toString());
    }

    @Test
    public void aHomeworkTestIsPreviewedThenAnsweredAgainstTheClockAndSubmitted() throws Exception {
        final ExamCatalogActivity catalog = start(ExamCatalogActivity.class, new Intent().putExtra("model", 1)
                .putExtra("job_id", "202").putExtra("stu_job_id", 2201L));
        // A homework job is opened with model 1, job 202 and student job 2201. The preview click
        // is repeated until it opens something.
        idleUntil(() -> {
            catalog.tvStartPreview.performClick();
            return shadowOf(catalog).peekNextStartedActivity() != null;
        });
        Intent open = next(catalog);
        // The paper's time limit is passed on as allowTime 15.
        assertEquals(15L, open.getLongExtra("allowTime", 0));
        DoExamActivity preview = start(DoExamActivity.class, open);
        // The preview runs its own countdown, and the wait needs it to have ticked to a value
        // ending in 09:59.
        idleUntil(() -> preview.cv_yulan_countdown.getText().toString().endsWith("09:59"));
        preview.ivDoExamSelect.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        // Saving in the preview's dialog sets the static type to 1 and starts the timed exam for a
        // result.
        assertEquals("1", DoExamActivity.type);
        DoExamActivity exam = start(DoExamActivity.class, shadowOf(preview).getNextStartedActivityForResult().intent);
        // The exam countdown starts from the allowTime of 15, read as minutes, and shows 14:59
        // after the first tick.
        idleUntil(() -> "14:59".equals(exam.cv_countdown.getText().toString()));
        assertEquals(60.0, answer(exam, 0, 8000), 0.01);
        submit(exam);
        JSONObject mine = server.state().find("stu_jobs", "stu_job_id", "2201");
        assertEquals(1, mine.getIntValue("status"));
        assertEquals(50, mine.getIntValue("percent"));
        assertEquals("60.0", mine.getString("score"));
    }

    @Test
    public void theReviewOfASubmittedExamOpensThePronunciationAnalysis() throws Exception {
        String words = "[{\"word\":\"I\",\"score\":95},{\"word\":\"like\",\"score\":40}]";
        // A stored result for unit 31 is added before the catalog starts. Its words_score is a
        // JSON string embedded in the record that rates two words.
        server.state().all("exam_results").add(JSONObject.parseObject("{uid:'102',bid:'3',unit_id:'31',score:'50',"
                + "commit_time:'2024-09-06 10:00:00',spend_time:60,sentences:[{hw_quiz_id:'3111',sentence_id:'31111',score:80,"
                + "accuracy:90,fluency:70,integrity:85,seconds:2,mp3:'media/u102.mp3',words_score:'" + words + "'}]}"));
        final ExamCatalogActivity catalog = start(ExamCatalogActivity.class, EXAM);
        // The catalog offers the analysis once it finds this result.
        idleUntil(() -> "查看答题分析".equals(catalog.tvUpload.getText().toString()));
        catalog.tvUpload.performClick();
        // Opening the analysis sets the static type to 2 before the review paper starts.
        assertEquals("2", DoExamActivity.type);
        DoExamActivity review = start(DoExamActivity.class, next(catalog));
        adapter(review).getView(0, null, null).findViewById(R.id.tv_see_analysis).performClick();
        PronunciationsAnalysisActivity analysis = start(PronunciationsAnalysisActivity.class, next(review));
        // The sentence's stored score of 80 is shown with one decimal, and accuracy is shown as
        // stored.
        assertEquals("80.0", analysis.btvScorePronunciation.getText().toString());
        assertEquals("90", analysis.btvAccuracyPronunciation.getText().toString());
        Spanned text = (Spanned) analysis.tvContentPronunciation.getText();
        // The sentence text carries at least two colour spans, built from the per-word scores.
        assertTrue(text.getSpans(0, text.length(), ForegroundColorSpan.class).length > 1);
        // Every media source reports a length of 2000 ms and no preparation delay, so the
        // recording can play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        analysis.tvDurationPronunciation.performClick();
        // Playback is seen through the voice icon's running animation and the playing flag of
        // New_VoiceUtils.
        idleUntil(() -> ((AnimationDrawable) analysis.ivVoicePronunciation.getBackground()).isRunning());
        assertTrue(New_VoiceUtils.isPlaying());
    }

    /** The list of the quiz on the page, once it has its rows. */
    private static ListView list(final DoExamActivity exam, int page) throws Exception {
        final Fragment quiz = ((DoExamFragmentAdapter) exam.mViewPager.getAdapter()).getItem(page);
        // Polls for both the fragment's view and the list's adapter, since either can be missing
        // right after the page is created.
        idleUntil(() -> quiz.getView() != null && ((ListView) quiz.getView().findViewById(R.id.lv_do_exam)).getAdapter() != null);
        return quiz.getView().findViewById(R.id.lv_do_exam);
    }

    private static DoExamAllBaseAdapter adapter(final DoExamActivity exam) throws Exception {
        // The exam list is wrapped in a HeaderViewListAdapter, and this cast fails if the list
        // loses that wrapper.
        return (DoExamAllBaseAdapter) ((HeaderViewListAdapter) list(exam, 0).getAdapter()).getWrappedAdapter();
    }

    /** The score the server stored for the sentence. */
    private static double score(JSONArray stored, String sentenceId) {
        for (int i = 0; i < stored.size(); i++) {
            if (sentenceId.equals(stored.getJSONObject(i).getString("sentence_id"))) {
                return stored.getJSONObject(i).getDoubleValue("score");
            }
        }
        // Returning -1 for an unknown sentence makes every score assertion above fail.
        return -1;
    }

    /**
     * Picks the row of the first quiz and speaks at the amplitude while holding the record button;
     * returns the points the take earned.
     */
    private static double answer(DoExamActivity exam, int row, int amplitude) throws Exception {
        // A fresh row view for the index is built from the first quiz's adapter, and its item area
        // is clicked to select it.
        adapter(exam).getView(row, null, null).findViewById(R.id.rlItem).performClick();
        // The record button sits in the first fragment's view.
        View record = exam.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.llRecordBtn);
        speak(amplitude);
        // submitTask is static and keeps entries from earlier takes, so its newest entry is
        // remembered before pressing; the wait below then needs a different newest entry.
        final Object last = DoExamActivity.submitTask.isEmpty() ? null : DoExamActivity.submitTask.get(DoExamActivity.submitTask.size() - 1);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Holds the button for 600 ms of idle time before release.
        idleFor(600);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idleUntil(() -> !DoExamActivity.submitTask.isEmpty() && DoExamActivity.submitTask.get(DoExamActivity.submitTask.size() - 1) != last);
        // The new entry's points are the take's result.
        return DoExamActivity.submitTask.get(DoExamActivity.submitTask.size() - 1).getMyNumDouble();
    }

    private static void submit(DoExamActivity exam) throws Exception {
        // Submission goes through the select button and then the save button of the dialog it
        // opens.
        exam.ivDoExamSelect.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        // Finishing with RESULT_OK is what the catalog's pending request receives.
        idleUntil(exam::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(exam).getResultCode());
    }
}
