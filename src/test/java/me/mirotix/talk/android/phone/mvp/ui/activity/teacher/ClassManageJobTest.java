/*
 * Tests the class detail screen's settings, students and textbooks pages, chosen by the page index
 * that detail passes, together with the transfer, rename and create screens reached from them.
 * Checks compare the views with server rows read through row and with the local DbTeacherClass
 * store. confirm presses the positive button of the last alert shown.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.model.local.db.DbTeacherClass;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TeacherClassBean;
import me.mirotix.talk.android.phone.mvp.ui.view.CreateClassDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ClassManageJobTest extends TeacherTest {

    /**
     * Only the cid is set on the class passed in, so the screen loads the rest itself, and tests
     * wait for the name before acting.
     */
    private ClassDetailActivity detail(String cid, int page) {
        TeacherClassBean.DataEntity.ListEntity c = new TeacherClassBean.DataEntity.ListEntity();
        c.setCid(cid);
        return start(ClassDetailActivity.class, "page", page, "classInfo", c);
    }

    @Test
    public void theSettingsTabShowsTheClassKeepsItsSpanTransfersAndLeavesIt() throws Exception {
        ClassDetailActivity detail = detail("1001", 0);
        idleUntil(() -> text(detail, R.id.tv_classname_set).equals("七年级1班"));
        click(detail.findViewById(R.id.tv_homework_duration_set));
        // The duration dialog lists seven choices; row 3 is shown as "一个月" and stored locally as
        // index 3 for class 1001.
        tapRow(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.lv_class_set, 7, 3);
        assertEquals("一个月", text(detail, R.id.tv_homework_duration_set));
        assertEquals(3, DbTeacherClass.getShowTimeIndex("1001"));

        // User 102 is made a teacher on the server first, so that handing the class to that uid
        // can succeed.
        row("users", "uid", "102").put("role", 1); // a teacher to hand the class to
        click(detail.findViewById(R.id.bt_transferClass));
        // The transfer screen is built from the intent the detail screen started.
        ClassTransferActivity transfer = start(ClassTransferActivity.class, next(detail));
        type(transfer, R.id.uid_edt, "102");
        type(transfer, R.id.phone_edt, "13800000002");
        click(transfer.findViewById(R.id.ok));
        idleUntil(transfer::isFinishing);
        assertEquals("102", row("classes", "cid", "1001").getString("teacher"));

        ClassDetailActivity other = detail("1003", 0);
        click(other.findViewById(R.id.bt_deleteClass));
        confirm();
        idleUntil(other::isFinishing);
        // Leaving class 1003 sets its teacher to an empty string and sets the home-changed flag.
        assertEquals("", row("classes", "cid", "1003").getString("teacher"));
        assertTrue(GlobalParams.HOME_CHANGED);
    }

    @Test
    public void theStudentsAndTextbooksTabsListAndRemove() throws Exception {
        ClassDetailActivity students = detail("1001", 1);
        ListView list = students.findViewById(R.id.slv_student);
        idleUntil(() -> list.getCount() == 2);
        assertEquals("李明", list.getItemAtPosition(0));
        assertEquals(View.VISIBLE, students.findViewById(R.id.rl_check).getVisibility()); // 赵雪 waits
        // The long-click listener is called directly for position 0 with no view, and the
        // confirmed delete removes uid 102.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        confirm();
        idleUntil(() -> list.getCount() == 1);
        assertFalse(row("classes", "cid", "1001").getJSONArray("members").toString().contains("\"102\""));

        ClassDetailActivity books = detail("1001", 2);
        idleUntil(() -> text(books, R.id.tv_bookname).equals("英语 七年级上册"));
        RecyclerView strip = books.findViewById(R.id.rv_book);
        assertEquals(4, strip.getAdapter().getItemCount()); // three books and the add slot
        // Long-clicking the first book and confirming removes book 1, so the next book is shown
        // and the server keeps [2,3].
        rowAt(strip, 0).performLongClick();
        confirm();
        idleUntil(() -> text(books, R.id.tv_bookname).equals("趣味英语配音"));
        assertEquals("[2,3]", row("classes", "cid", "1001").getJSONArray("books").toString());
    }

    @Test
    public void theRenameHandlerOfTheSettingsTabRenamesAndTheCreateScreenCreates() throws Exception {
        ClassDetailActivity detail = detail("1001", 0);
        idleUntil(() -> text(detail, R.id.tv_classname_set).equals("七年级1班"));
        click(detail.findViewById(R.id.rl_classset));
        // Rename is started for a result; that result is delivered back to the detail screen by
        // hand so it shows the new name.
        Intent rename = shadowOf(detail).getNextStartedActivityForResult().intent;
        ClassNewActivity screen = start(ClassNewActivity.class, rename);
        assertEquals("七年级1班", text(screen, R.id.etClassName));
        type(screen, R.id.etClassName, "七年级实验班");
        click(screen.findViewById(R.id.btnCreateClass));
        idleUntil(screen::isFinishing);
        shadowOf(detail).receiveResult(rename, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idleUntil(() -> text(detail, R.id.tv_classname_set).equals("七年级实验班"));

        // Started with no extras, the same screen creates a class instead, ending with a
        // CreateClassDialog and a server row whose teacher is 101.
        ClassNewActivity create = start(ClassNewActivity.class);
        type(create, R.id.etClassName, "口语兴趣班");
        click(create.findViewById(R.id.btnCreateClass));
        idleUntil(() -> ShadowAlertDialog.getLatestDialog() instanceof CreateClassDialog);
        assertEquals("101", row("classes", "class_name", "口语兴趣班").getString("teacher"));
    }
}
