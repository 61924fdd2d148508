package me.mirotix.talk.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.ui.activity.ExamCatalogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens the paper selection screen for book 1 and checks its list against the StubServer's book
 * data. It also checks that a failed request is reported. open() passes bookId and umit_num as
 * string extras. The first test reads the header row and the first unit row, clicks that row and
 * inspects the intent it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamBarPaperSelectActivityTest extends OlderScreenTest {

    private ExamBarPaperSelectActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamBarPaperSelectActivity.class);
        intent.putExtra("bookId", "1");
        intent.putExtra("umit_num", "2");
        return Robolectric.buildActivity(ExamBarPaperSelectActivity.class, intent).setup().get();
    }

    @Test
    public void theBooksPapersAreListedAndOneOpensItsExamCatalog() throws Exception {
        ExamBarPaperSelectActivity a = open();
        RecyclerView list = a.rv_exam_book_unit;
        // Child 0 is the header and child 1 the first unit, so at least two items must be in the
        // adapter and also laid out as children before they are read.
        idleUntil(() -> list.getAdapter().getItemCount() > 1 && list.getChildCount() > 1);
        TextView header = list.getChildAt(0).findViewById(R.id.tv_exam_book_unit_header_unit_num);
        assertEquals("更新至2张试卷", header.getText().toString());
        String firstUnit = ((TextView) list.getChildAt(1).findViewById(R.id.tv_exam_book_unit_item_title)).getText().toString();
        // The expected title is read from the server's books entry with book_id 1, so the test
        // follows the server's data rather than a fixed string.
        assertEquals(server.state().find("books", "book_id", 1).getJSONArray("units").getJSONObject(0).getString("name"), firstUnit);

        list.getChildAt(1).performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so a second call
        // would return null.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ExamCatalogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("bookid"));
        assertEquals(ExamCatalogActivity.MODEL_EXAM, next.getIntExtra("model", 0));
        // A default of -1 makes a missing unitid extra fail, because it cannot equal a real unit
        // id.
        assertEquals(server.state().find("books", "book_id", 1).getJSONArray("units").getJSONObject(0).getLongValue("id"),
                next.getLongExtra("unitid", -1));
    }

    @Test
    public void aFailedRequestIsReported() throws Exception {
        // With the server stopped before open(), the request cannot connect, and the screen is
        // expected to show the failure as a toast.
        server.stop();
        open();
        idleUntil(() -> toast() != null);
        assertEquals("失败", toast());
    }
}
