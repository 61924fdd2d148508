package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.model.local.DbUtil;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubServer;

/** Base of the teacher tests: the stand-in server, teacher 101 signed in, screens and a bounded wait. */
public abstract class TeacherTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("app.baseUrl", server.getBaseUrl());
        LoginBean.DataEntity u = JSON.toJavaObject(server.state().user("101"), LoginBean.DataEntity.class);
        GlobalParams.userInfo = u;
        PreferencesUtils.setUid(u.getUid());
        PreferencesUtils.saveUserInfo(u);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        System.clearProperty("app.baseUrl");
        GlobalParams.HOME_CHANGED = false;
        GlobalParams.userInfo = null;
        Field f = DbUtil.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    protected static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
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

    /** Starts the screen with extras given as name, value, ...; an Integer goes as an int. */
    protected static <T extends Activity> T start(Class<T> screen, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Integer) {
                i.putExtra((String) extras[k], (int) (Integer) extras[k + 1]);
            } else {
                i.putExtra((String) extras[k], (Serializable) extras[k + 1]);
            }
        }
        return start(screen, i);
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent started) {
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The row at the position, the list laid out as on a screen. */
    protected static View rowAt(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses "确定" of the confirmation shown last. */
    protected static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock going on, until the condition holds (at most 5 s). */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; !condition.call(); Thread.sleep(20)) {
            assertTrue("timed out waiting for the screen", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
