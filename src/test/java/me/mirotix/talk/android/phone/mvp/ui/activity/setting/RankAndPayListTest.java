/*
 * Robolectric tests of two setting screens that read their data from the test server's seeded
 * state: the diligent-study ranking and the payment history. Each test signs user 102 in and
 * builds the activity through its full lifecycle. It then waits until the list has been filled and
 * checks the shown text against the seed.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import me.mirotix.talk.android.phone.JobTestSupport;
import me.mirotix.talk.android.phone.mvp.ui.adapter.PayHistoricalRecordAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankAndPayListTest extends JobTestSupport {

    @Test
    public void theRankingPutsTheMostPractisedStudentFirstAndShowsTheUsersPlace() throws Exception {
        signIn("102");
        final DiligentStudyListActivity a = Robolectric.buildActivity(DiligentStudyListActivity.class).setup().get();
        // The list fills asynchronously, so the leader and personal-place labels are checked only
        // after the adapter holds at least one row.
        idleUntil(() -> a.recRankDiligentstudylist.getAdapter().getItemCount() > 0);
        // Seed practice: 张华 (103) twice, 李明 (102) once, the other students never.
        assertEquals("张华", a.tvRankFirstNameDiligentstudylist.getText().toString());
        assertEquals("学习次数：2次", a.tvFirstScoreDiligentstudylist.getText().toString());
        assertEquals("李明", a.tvMyRankUsernameDiligentstudylist.getText().toString());
        assertEquals("2", a.tvMyNumberDiligentstudylist.getText().toString());
        assertEquals("1次", a.tvStudyNumDiligentstudylist.getText().toString());
        // The ranking has one row for every user whose role is 2 in the server state, so students
        // who never practised are counted too.
        assertEquals(server.state().where("users", "role", 2).size(), a.recRankDiligentstudylist.getAdapter().getItemCount());
    }

    @Test
    public void thePaymentHistoryListsTheUsersPaidOrders() throws Exception {
        // The seeded order is marked paid before the screen loads, and the test expects it to be
        // the single row listed for user 102.
        server.state().find("orders", "orderNumber", "YK20240901001").put("payState", 1);
        signIn("102");
        final PayHistoricalRecordActivity a = Robolectric.buildActivity(PayHistoricalRecordActivity.class).setup().get();
        final PayHistoricalRecordAdapter adapter = (PayHistoricalRecordAdapter) a.recPayhistoricalrecord.getAdapter();
        idleUntil(() -> adapter.getItemCount() > 0);
        assertEquals(1, adapter.getItemCount());
        assertEquals("YK20240901001", adapter.getItem(0).getOrderNumber());
        // Only the presence of 298 is checked, so any currency sign or decimal formatting around
        // the price still passes.
        assertTrue(adapter.getItem(0).getPayPrice().contains("298"));
    }
}
