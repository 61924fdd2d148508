package me.mirotix.talk.android.phone.mvp.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import me.mirotix.talk.android.phone.JobTestSupport;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Base of the start/account/home tests: the microphone granted (the entry and login gate). */
public abstract class ShellTestBase extends JobTestSupport {

    @Before
    public void grantMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }
}
