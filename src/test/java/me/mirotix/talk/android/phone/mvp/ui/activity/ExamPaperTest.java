/*
 * Robolectric tests of screens reached from an exam book: a book's unit list, the details of a
 * competition stage, and the rank lists of a homework and of an exam paper. Each test seeds or
 * edits the test server's JSON state and starts a screen with the extras its callers pass. It then
 * waits for the list or views to fill, and checks the text shown and the next intent started. The
 * base class signs in student 102 before each test and supplies `row` and `submitted`.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import me.mirotix.talk.android.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExamPaperTest extends ExamScreenTest {

    @Test
    public void theUnitsOfABookOpenTheirExamCatalog() throws Exception {
        // Book id and unit count are string extras, the same keys and types the exam bar sends
        // when a book is opened (see BarScreensTest).
        final ExamSelectActivity select = start(ExamSelectActivity.class, new Intent().putExtra("bookId", "3").putExtra("umit_num", "1"));
        // One unit yields two adapter items: position 0 is the header and position 1 the unit, so
        // each row is read with its own view id.
        idleUntil(() -> select.mRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals("七年级 口语测试卷", ((TextView) row(select.mRecyclerView, 0, R.id.tv_exam_book_unit_header_title)).getText().toString());
        TextView unit = (TextView) row(select.mRecyclerView, 1, R.id.tv_exam_book_unit_item_title);
        assertEquals("期中口语测试", unit.getText().toString());
        // Tapping the unit passes the book id as a string under "bookid", the unit id as a long
        // (31) and model 2 to the catalog.
        select.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = next(select);
        assertEquals(ExamCatalogActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("bookid"));
        assertEquals(31L, open.getLongExtra("unitid", 0));
        assertEquals(2, open.getIntExtra("model", 0));
    }

    @Test
    public void theDetailsOfAStageShowTheRankAndOpenThePaperForReviewOrPreview() throws Exception {
        // Stage 11 gets two submitted papers: 102 with 88 and 103 with 70. The signed-in 102
        // scores higher, so the head reads rank 1.
        submitted("102", "88");
        submitted("103", "70");
        // `job_status` is a static field set to 1 here. The preview step below is expected to
        // leave it at 0.
        DoExamActivity.job_status = 1;
        final ExamCatalogActivity details = start(ExamCatalogActivity.class, new Intent().putExtra("model", 3).putExtra("cid", "1")
                .putExtra("sid", "11").putExtra("gid", "1").putExtra("url", "page/result11.html").putExtra("details", true));
        idleUntil(() -> details.mLlHead.getVisibility() == View.VISIBLE && details.tv_look_answer.getVisibility() == View.VISIBLE);
        assertEquals("你的排名：第1名", details.mTvGx.getText().toString());
        assertEquals(View.VISIBLE, details.tv_look_answer.getVisibility());
        // The click is retried on each idle pass until an activity has been started.
        // `peekNextStartedActivity` leaves the intent in place for `next` to consume.
        idleUntil(() -> {
            details.tv_look_answer.performClick();
            return shadowOf(details).peekNextStartedActivity() != null;
        });
        assertEquals(DoExamActivity.class.getName(), next(details).getComponent().getClassName());
        // Opening the answers for review sets the static `DoExamActivity.type` to "2".
        assertEquals("2", DoExamActivity.type);
        details.tvStartPreview.performClick();
        Intent preview = next(details);
        assertEquals(3, preview.getIntExtra("model", 0));
        assertEquals(0, DoExamActivity.job_status);
        // Starting the exam with the preview intent shows the select control, so model 3 reaches
        // the exam screen.
        DoExamActivity exam = start(DoExamActivity.class, preview);
        assertEquals(View.VISIBLE, exam.ivDoExamSelect.getVisibility());
        // The upload link is retried the same way, and it must pass on the result page url given
        // in the "url" extra.
        idleUntil(() -> {
            details.tvUpload.performClick();
            return shadowOf(details).peekNextStartedActivity() != null;
        });
        assertEquals("page/result11.html", next(details).getStringExtra("url"));
    }

    @Test
    public void aHomeworkRanksByScoreOrTimeAndAnExamPaperByScore() throws Exception {
        // The signed-in student's row 2101 in job 201 is marked submitted with 70 points. The
        // other student then ranks above, which gives rank 2 and a 16-point gap to the row above.
        JSONObject mine = server.state().find("stu_jobs", "stu_job_id", "2101");
        mine.put("status", 1);
        mine.put("score", "70");
        mine.put("spend_time", 100);
        mine.put("commit_time", "2024-09-02 19:00:00");
        final RankActivity rank = start(RankActivity.class, new Intent().putExtra("job_id", "201"));
        idleUntil(() -> rank.lv_sort.getAdapter().getCount() == 2);
        assertEquals("第2名", rank.rank.getText().toString());
        assertEquals("16分", rank.up_score.getText().toString());
        assertEquals("张华", name(rank, 0));
        // Checking the other radio re-sorts the list asynchronously. The signed-in student moves
        // to the top, the rank reads 1 and the gap view is hidden.
        rank.textinfo.check(R.id.radio_right);
        idleUntil(() -> "李明".equals(name(rank, 0)));
        assertEquals("第1名", rank.rank.getText().toString());
        assertFalse(rank.up_score.isShown());

        // Exam-paper mode takes the book id as an int and the unit id as a long. It lists one
        // ranked student, retitles the screen and hides the radio group, so only the score order
        // is offered.
        final RankActivity exam = start(RankActivity.class, new Intent().putExtra("examination", true).putExtra("bid", 3).putExtra("unit_id", 31L));
        idleUntil(() -> exam.lv_sort.getAdapter().getCount() == 1);
        assertEquals("张华", name(exam, 0));
        assertEquals("考试排名", exam.rank_title_tv.getText().toString());
        assertTrue(exam.textinfo.getVisibility() == View.GONE);
    }

    /**
     * Builds row i's view straight from the list adapter rather than from the laid-out list, so
     * the name can be read whether or not the row is on screen.
     */
    private static String name(RankActivity rank, int i) {
        return ((TextView) rank.lv_sort.getAdapter().getView(i, null, rank.lv_sort).findViewById(R.id.tv_rank_username)).getText().toString();
    }
}
