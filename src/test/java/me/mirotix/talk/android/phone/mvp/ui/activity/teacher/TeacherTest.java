package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import me.mirotix.talk.android.phone.JobTestSupport;

import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;

/** Base of the teacher tests: teacher 101 signed in, and the teacher screens' lists and confirmations. */
public abstract class TeacherTest extends JobTestSupport {

    @Before
    public void signInTeacher() {
        store(seedUser("101"));
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits for the list to hold count rows, then taps the row. */
    protected static ListView tapRow(View screen, int listId, int count, int row) throws Exception {
        ListView list = screen.findViewById(listId);
        idleUntil(() -> list.getCount() == count);
        list.performItemClick(null, row, row);
        return list;
    }

    protected static ListView tapRow(Activity screen, int listId, int count, int row) throws Exception {
        return tapRow(screen.getWindow().getDecorView(), listId, count, row);
    }

    protected JSONObject row(String kind, Object... kv) {
        return server.state().find(kind, kv);
    }

    /** Presses "确定" of the confirmation shown last. */
    protected static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
