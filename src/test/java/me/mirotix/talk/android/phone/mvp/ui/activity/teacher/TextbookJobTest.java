/*
 * Tests binding a textbook to class 1003 for teacher 101, either through a grade and a book
 * version or through a search, and replacing it with another. Each bind is checked against the
 * server's books of 1003. The bookid is expected to pass back through the screen that started the
 * bind.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.local.db.DBSearchHistoryManager;
import me.mirotix.talk.android.phone.mvp.ui.view.SearchEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextbookJobTest extends TeacherTest {

    /**
     * Gives the class row's book array as JSON text, which is compared with expected text such as
     * "[1]".
     */
    private String booksOf1003() {
        return row("classes", "cid", "1003").getJSONArray("books").toString();
    }

    @Test
    public void aGradeIsPickedThenABookOfItIsBoundAndAnotherReplacesIt() throws Exception {
        SelectGradeActivity grades = start(SelectGradeActivity.class, "classid", "1003", "type", "add");
        RecyclerView list = grades.findViewById(R.id.recyclerview);
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        rowAt(list, 1).performClick(); // 七年级
        Intent toBind = next(grades);
        ClassTextbookBindActivity bind = start(ClassTextbookBindActivity.class, toBind);
        RecyclerView versions = bind.findViewById(R.id.recyclerview);
        idleUntil(() -> versions.getAdapter().getItemCount() == 3);
        // Pressing the left part of the first version row binds book 1 and finishes the bind
        // screen.
        click(rowAt(versions, 0).findViewById(R.id.rl_left));
        idleUntil(bind::isFinishing);
        assertEquals("[1]", booksOf1003());
        // Delivering the bind result to the grade screen makes it set its own result with bookid
        // 1.
        shadowOf(grades).receiveResult(toBind, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertEquals(1, shadowOf(grades).getResultIntent().getIntExtra("bookid", 0));

        // In replace mode with the current bookid 1, binding the second row leaves only book 2.
        ClassTextbookBindActivity replace = start(ClassTextbookBindActivity.class,
                "gradeid", "7", "classid", "1003", "type", "replace", "bookid", "1");
        RecyclerView rows = replace.findViewById(R.id.recyclerview);
        idleUntil(() -> rows.getAdapter().getItemCount() == 3);
        click(rowAt(rows, 1).findViewById(R.id.rl_left));
        idleUntil(replace::isFinishing);
        assertEquals("[2]", booksOf1003());
    }

    @Test
    public void aSearchIsKeptInTheHistoryAndABookOfItsResultsIsBound() throws Exception {
        TextbookSearchActivity search = start(TextbookSearchActivity.class, "classid", "1003");
        SearchEditText field = search.findViewById(R.id.search_textbook);
        field.getEditText().setText("英语");
        click(field.getIv_searchRight());
        // The result screen is started asynchronously after the search, so the test waits for it
        // before taking its intent.
        idleUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent toResult = next(search);
        RecyclerView history = search.findViewById(R.id.rec_textbooksearch);
        idleUntil(() -> history.getAdapter().getItemCount() == 1); // kept 2 s after the search
        // The keyword is also stored in the local search history.
        assertEquals("英语", DBSearchHistoryManager.getWorkSearchHistory().get(0).getKeyword());

        TextbookResultActivity result = start(TextbookResultActivity.class, toResult);
        RecyclerView books = result.findViewById(R.id.rec_textbookresult);
        assertEquals(2, books.getAdapter().getItemCount()); // 英语 七年级上册 and 趣味英语配音
        // Clicking the first result binds book 1, and its result is then forwarded through the
        // search screen.
        rowAt(books, 0).performClick();
        idleUntil(result::isFinishing);
        assertEquals("[1]", booksOf1003());
        shadowOf(search).receiveResult(toResult, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        assertEquals(1, shadowOf(search).getResultIntent().getIntExtra("bookid", 0));
    }
}
