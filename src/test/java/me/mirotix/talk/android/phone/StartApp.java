/*
 * Starts a StubServer on port 0 so the system picks a free one, and points the app.baseUrl system
 * property at it. It then resolves the launcher activity through the package manager and builds it
 * with Robolectric. After one idle of the main looper it reads the latest dialog's title and
 * message and prints them. It checks the launched class, that no next screen was started, and that
 * the dialog's positive button finishes the activity. The try/finally stops the server and clears
 * the JVM-wide property even when an assertion fails.
 */
package me.mirotix.talk.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/**
 * The start command (`mvn test -Dtest=StartApp`): the stand-in server behind the base-URL setting,
 * then the manifest's launcher activity as the system starts it. It prints the screen reached and
 * the dialog it shows; under Robolectric the APK signature check stops the launch with its warning.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("app.baseUrl", server.getBaseUrl());
        try {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // get(0) takes the first resolved activity; with no launcher entry this throws
            // IndexOutOfBoundsException instead of failing an assertion.
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
            Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
            // The intent gets an explicit component so exactly the resolved class is built;
            // setup() takes the activity through create, start and resume and makes it visible.
            Activity a = Robolectric.buildActivity(cls, main.setClassName(launcher.activityInfo.packageName, cls.getName())).setup().get();
            // Idling runs whatever the screen posted to the main looper before the latest dialog
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog d = ShadowDialog.getLatestDialog();
            // With no dialog both strings stay empty, so the print still works and the title
            // assertion fails instead of a NullPointerException.
            String title = d == null ? "" : String.valueOf(((TextView) d.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText());
            String message = d == null ? "" : String.valueOf(((TextView) d.findViewById(android.R.id.message)).getText());
            System.out.println("Screen reached: " + cls.getName() + " (server " + server.getBaseUrl() + ")"
                    + (d != null && d.isShowing() ? "; dialog: " + title + " - " + message : ""));
            assertEquals("me.mirotix.talk.android.phone.mvp.ui.activity.SplashActivity", cls.getName());
            assertEquals("风险警告", title);
            assertEquals("签名不正确，请下载官方正版安装包", message);
            // A null next intent shows the launch stopped before any navigation.
            assertNull(shadowOf(a).getNextStartedActivity());
            ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // isFinishing() is true once finish() has been called, here by the positive button's
            // handler.
            assertEquals(true, a.isFinishing());
        } finally {
            server.stop();
            System.clearProperty("app.baseUrl");
        }
    }
}
