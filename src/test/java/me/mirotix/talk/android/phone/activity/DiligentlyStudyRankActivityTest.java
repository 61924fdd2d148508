package me.mirotix.talk.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Opens the study ranking board as the student that OlderScreenTest stores, and checks the user's
 * own row, the first place and the list order once the data has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class DiligentlyStudyRankActivityTest extends OlderScreenTest {

    @Test
    public void theBoardShowsTheUsersPlaceAndTheRowsByStudyCount() throws Exception {
        final DiligentlyStudyRankActivity a = Robolectric.buildActivity(DiligentlyStudyRankActivity.class).setup().get();
        // The list is filled from a server response, so the assertions wait until listBeen has at
        // least one entry.
        idleUntil(() -> a.listBeen.size() > 0);
        assertEquals("勤学榜", a.titleTv.getText().toString());
        assertEquals("李明", a.tvRankUsername.getText().toString());
        assertEquals(a.listBeen.get(0).getName(), a.tvRankOneName.getText().toString());
        assertEquals("学习次数:" + a.listBeen.get(0).getCount() + "次", a.tvFirstScore.getText().toString());
        // Each adjacent pair must not rise in count; for example, counts 12, 9, 9, 4 pass.
        for (int i = 1; i < a.listBeen.size(); i++) {
            assertTrue(a.listBeen.get(i - 1).getCount() >= a.listBeen.get(i).getCount());
        }
        assertEquals(a.listBeen.size(), a.swipeRecyclerView.getRecyclerView().getAdapter().getItemCount());
    }
}
