/*
 * Robolectric tests of the exam bar and the competition bar, two list screens inside a
 * SmartRefreshLayout with paging and pull-to-refresh. The exam-bar test adds book copies so the
 * list spans two pages. It checks load-more, the end-of-data footer, refresh and the intent for a
 * chosen book. The competition-bar test follows a sign-up round trip. The bar starts the web form
 * for a result and the form's success navigation returns RESULT_OK. The bar then shows a share
 * popup, reloads, and opens the stages and the history.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.net.URL;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.ui.activity.CompetitionActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.CompetitionHistoryActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.ExamScreenTest;
import me.mirotix.talk.android.phone.mvp.ui.activity.ExamSelectActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.SkipWebView;
import me.mirotix.talk.android.phone.mvp.ui.adapter.CompetitionBarAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarScreensTest extends ExamScreenTest {

    @Test
    public void theExamBarPagesItsBooksAndOpensTheChosenOne() throws Exception {
        // Eleven clones of book 3 get ids 40 to 50. With the seeded book this gives 12 books: a
        // first page of 10 and a second of 2.
        for (int i = 0; i < 11; i++) {
            JSONObject book = (JSONObject) server.state().find("books", "book_id", 3).clone();
            book.put("book_id", 40 + i);
            book.put("name", "口语测试卷 " + i);
            server.state().all("books").add(book);
        }
        final ExamBarActivity bar = start(ExamBarActivity.class, new Intent());
        // The first page holds 10 books; one load-more brings the count to 12.
        idleUntil(() -> bar.mRecExambar.getAdapter().getItemCount() == 10);
        bar.mRefresExambar.autoLoadMore();
        idleUntil(() -> bar.mRecExambar.getAdapter().getItemCount() == 12);
        // Past the last page the server answers status 1 without the list: the footer ends, and a pull refreshes.
        final TextView footer = (TextView) ((ViewGroup) bar.mRefresExambar.getRefreshFooter().getView()).getChildAt(0);
        // `autoLoadMore` is retried on each idle pass until the footer shows the no-more-data
        // text.
        idleUntil(() -> {
            bar.mRefresExambar.autoLoadMore();
            return "没有更多数据了".equals(footer.getText().toString());
        });
        // After the end of data the layout is idle, and a refresh must still start and reset the
        // list to the first 10.
        assertEquals(RefreshState.None, bar.mRefresExambar.getState());
        assertTrue(bar.mRefresExambar.autoRefresh());
        idleUntil(() -> bar.mRecExambar.getAdapter().getItemCount() == 10);
        // The first row shows its book's paper count. Tapping it passes book id and unit count as
        // strings.
        assertEquals("更新至1试卷", ((TextView) row(bar.mRecExambar, 0, R.id.tv_item_number_exambar)).getText().toString());
        bar.mRecExambar.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = next(bar);
        assertEquals(ExamSelectActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("bookId"));
        assertEquals("1", open.getStringExtra("umit_num"));
    }

    @Test
    public void aSignUpFromTheCompetitionBarReloadsItSharesAndOpensTheStages() throws Exception {
        signIn("104", "赵雪");
        final CompetitionBarAtivity bar = start(CompetitionBarAtivity.class, new Intent());
        idleUntil(() -> bar.recComptitionbar.getAdapter().getItemCount() == 1);
        bar.recComptitionbar.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Before sign-up, a tap starts the form for a result, so the intent is taken from the
        // for-result queue. After sign-up the same tap starts the stages screen normally.
        Intent signUp = shadowOf(bar).getNextStartedActivityForResult().intent;
        assertEquals(SkipWebView.class.getName(), signUp.getComponent().getClassName());
        // The form page signs the student up (what the web view loads), then leads to the success page.
        new URL(signUp.getStringExtra("url")).openStream().close();
        SkipWebView page = start(SkipWebView.class, signUp);
        WebView web = page.findViewById(R.id.wv_zb_skip);
        // The success navigation finishes the form with RESULT_OK. `receiveResult` then hands that
        // result to the bar as if the form had returned.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.getBaseUrl() + "competition/yy/apply_success");
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadowOf(bar).receiveResult(signUp, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        // The bar answers the result with a share popup titled as a successful sign-up. After its
        // share button is tapped, the list reloads until the first item's `is_apply` reads 1.
        PopupWindow share = shadowOf(bar.getApplication()).getLatestPopupWindow();
        assertEquals("报名成功", ((TextView) share.getContentView().findViewById(R.id.title)).getText().toString());
        share.getContentView().findViewById(R.id.btn_share_contest).performClick();
        final CompetitionBarAdapter list = (CompetitionBarAdapter) bar.recComptitionbar.getAdapter();
        idleUntil(() -> list.getItem(0).getIs_apply() == 1);
        // `row` is called only to wait until the reloaded first row is laid out before it is
        // clicked.
        row(bar.recComptitionbar, 0, R.id.tv_item_competitionbar_title);
        bar.recComptitionbar.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent stages = next(bar);
        assertEquals(CompetitionActivity.class.getName(), stages.getComponent().getClassName());
        assertEquals("1", stages.getStringExtra("cp_id"));
        // The title's right text opens the competition history.
        bar.findViewById(R.id.text_right).performClick();
        assertEquals(CompetitionHistoryActivity.class.getName(), next(bar).getComponent().getClassName());
        // Once no competition is open, a pull empties the bar and the refresh ends.
        server.state().all("competitions").clear();
        // `autoRefresh` returns true when a refresh starts. The wait needs both an empty list and
        // the layout back to idle, so a refresh that never finishes fails the test.
        assertTrue(bar.refresCompetitionbar.autoRefresh());
        idleUntil(() -> list.getItemCount() == 0 && bar.refresCompetitionbar.getState() == RefreshState.None);
    }
}
