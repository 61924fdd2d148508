/*
 * Runs the competition screens under Robolectric against the test server. It covers the history of
 * entered competitions, the stage list with its paper, payment and details links, an ended stage's
 * catalog, a stage payment that cannot complete, and the stage ranking. Each test starts a screen
 * and waits for the list loaded from the server to reach its expected size. It then clicks rows
 * and checks the next intent or the server's stored orders. Server data is changed before a screen
 * starts whenever that screen must load the changed state.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompetitionTest extends ExamScreenTest {
    /**
     * Intent for competition 1, reused by the tests that open its stage list.
     */
    private static final Intent CP1 = new Intent().putExtra("cp_id", "1");

    @Test
    public void theHistoryListsTheEnteredCompetitionsAndOpensTheirStages() throws Exception {
        final CompetitionHistoryActivity history = start(CompetitionHistoryActivity.class, new Intent());
        // Rows arrive after a server call, so the test polls until the single entered competition
        // is listed.
        idleUntil(() -> history.mRecyclerView.getAdapter().getItemCount() == 1);
        assertEquals("第一届英语口语大赛", ((TextView) row(history.mRecyclerView, 0, R.id.tv_item_competitionbar_title)).getText().toString());
        history.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = next(history);
        assertEquals(CompetitionActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("cp_id"));
    }

    @Test
    public void theStagesOpenTheirPaperTheirPaymentAndTheCompetitionDetails() throws Exception {
        final CompetitionActivity stages = start(CompetitionActivity.class, CP1);
        // The list holds four items; rows 1 and 2 are the two stages used below.
        idleUntil(() -> stages.mRecyclerView.getAdapter().getItemCount() == 4);
        View answer = row(stages.mRecyclerView, 1, R.id.btn_start_answer);
        assertEquals("开始答题", ((Button) answer).getText().toString());
        answer.performClick();
        Intent paper = next(stages);
        assertEquals(ExamCatalogActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals("11", paper.getStringExtra("sid"));
        assertEquals(3, paper.getIntExtra("model", 0));
        // Opening the paper also sets the global work type to 2, which is checked as a side effect
        // of the click.
        assertEquals(2, GlobalParams.isWorkType);
        // Row 2 hides its answer button and offers the payment button instead, which opens payment
        // for stage 12.
        assertEquals(View.GONE, row(stages.mRecyclerView, 2, R.id.btn_start_answer).getVisibility());
        row(stages.mRecyclerView, 2, R.id.btn_cans).performClick();
        assertEquals("12", next(stages).getStringExtra("st_id"));
        // 大赛详情 in the title bar.
        TextView details = stages.findViewById(R.id.text_right);
        assertEquals("大赛详情", details.getText().toString());
        tap(details);
        // The details link is the server's base URL plus the competition page path.
        assertEquals(server.getBaseUrl() + "page/competition.html", next(stages).getStringExtra("url"));
    }

    @Test
    public void anEndedStageShowsItsCatalogTheBestScoreAndThePaper() throws Exception {
        submitted("102", "96.5");
        JSONObject stage = server.state().find("competitions", "id", "1").getJSONArray("stages").getJSONObject(0);
        // The first stage is marked ended, with a result, before the screen starts, so the list
        // loads it in that state.
        stage.put("end", "2024-10-31");
        stage.put("result", "1");
        final CompetitionActivity stages = start(CompetitionActivity.class, CP1);
        idleUntil(() -> stages.mRecyclerView.getAdapter().getItemCount() == 4);
        // An ended stage's button offers to view results rather than to start.
        assertEquals("查看结果", ((Button) row(stages.mRecyclerView, 1, R.id.btn_start_answer)).getText().toString());
        row(stages.mRecyclerView, 1, R.id.ll_item).performClick();
        // Clicking the row itself queues the stage's catalog, which is started here from that
        // intent.
        final ExamCatalogActivity details = start(ExamCatalogActivity.class, next(stages));
        idleUntil(() -> details.mRecyclerView.getAdapter().getItemCount() == 2);
        // The catalog shows the score submitted earlier.
        assertEquals("96.5", details.commit_score.getText().toString());
        // The look-answer click is repeated until an activity start is queued, as a single click
        // may land before the catalog is ready.
        idleUntil(() -> {
            details.tv_look_answer.performClick();
            return shadowOf(details).peekNextStartedActivity() != null;
        });
        assertEquals(DoExamActivity.class.getName(), next(details).getComponent().getClassName());
    }

    @Test
    public void aStagePaymentAnswersUnpaidAndTheStageStaysLocked() throws Exception {
        final CompetitionPayActivity pay = start(CompetitionPayActivity.class, new Intent().putExtra("st_id", "12"));
        // Waits for the price loaded from the server before paying.
        idleUntil(() -> "20.00元".equals(pay.tvRmbNumber.getText().toString()));
        // The default source is tried first. The server records an unpaid order with pay_source 2,
        // and the screen shows the unpaid message.
        pay.findViewById(R.id.li_confirm_pay).performClick();
        idleUntil(() -> "支付服务不可用，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.state().find("orders", "uid", "102", "st_id", "12", "pay_source", "2", "payState", 0));
        // The row is clicked until the radio button reflects it, and a second attempt then goes
        // through that source.
        idleUntil(() -> {
            pay.findViewById(R.id.rl_pay_wx).performClick();
            return pay.rbWx.isChecked();
        });
        // Clearing the toast lets the wait below detect any new toast, whatever its text.
        ShadowToast.reset();
        idleUntil(() -> {
            pay.findViewById(R.id.li_confirm_pay).performClick();
            return ShadowToast.getTextOfLatestToast() != null;
        });
        // This attempt is stored as an unpaid order with pay_source 1.
        assertNotNull(server.state().find("orders", "uid", "102", "st_id", "12", "pay_source", "1", "payState", 0));
        final CompetitionActivity stages = start(CompetitionActivity.class, CP1);
        idleUntil(() -> stages.mRecyclerView.getAdapter().getItemCount() == 4);
        // Once reopened, stage 12 still offers payment and no answer button, since neither order
        // was paid.
        assertEquals(View.VISIBLE, row(stages.mRecyclerView, 2, R.id.btn_cans).getVisibility());
        assertEquals(View.GONE, row(stages.mRecyclerView, 2, R.id.btn_start_answer).getVisibility());
    }

    @Test
    public void theStageRankingShowsTheBestAndMyOwnScore() throws Exception {
        submitted("102", "70");
        submitted("103", "95");
        // Opens the ranking with cid 1, sid 11, gid 1 and type 1, after users 102 and 103
        // submitted 70 and 95.
        final RankDailyActivity rank = start(RankDailyActivity.class, new Intent().putExtra("cid", "1").putExtra("sid", "11")
                .putExtra("gid", "1").putExtra("type", 1));
        idleUntil(() -> rank.ry_rank.getAdapter() != null);
        // Both submissions are ranked. The top slot shows user 103's 95, and the header shows user
        // 102, whose best is 70.
        assertEquals(2, rank.ry_rank.getAdapter().getItemCount());
        assertEquals("张华", rank.tv_rank_one_name.getText().toString());
        assertEquals("95分", rank.tv_first_score.getText().toString());
        assertEquals("李明", rank.tv_user_name.getText().toString());
        assertEquals("最高得分70分", rank.tv_my_rankings.getText().toString());
    }

    @Test
    public void aStageRankingBeforeAnySubmissionOpensEmpty() throws Exception {
        final RankDailyActivity rank = start(RankDailyActivity.class, new Intent().putExtra("cid", "1").putExtra("sid", "11")
                .putExtra("gid", "1").putExtra("type", 1));
        idleUntil(() -> rank.ry_rank.getAdapter() != null);
        // With no submissions the ranking list is empty, but the signed-in user's name still
        // shows.
        assertEquals(0, rank.ry_rank.getAdapter().getItemCount());
        assertEquals("李明", rank.tv_user_name.getText().toString());
    }
}
