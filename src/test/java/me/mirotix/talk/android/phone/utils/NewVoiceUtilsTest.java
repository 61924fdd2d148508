/*
 * Exercises the teacher's playback in New_VoiceUtils with Robolectric's ShadowMediaPlayer.
 * Sentences from the work detail play one after another, with progress and state published in the
 * static GlobalParams.read_state and location_id. The static mPlayer is set while playing and is
 * null again after the last sentence or after stopVoice. A third test checks that a WAV file's
 * length is computed from its header.
 */
package me.mirotix.talk.android.phone.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.DetailOfStudentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class NewVoiceUtilsTest {

    @Test
    public void theTeachersPlayReadsTheRecordingsInTurnSkippingMissingOnesAndStopsAfterTheLast() throws IOException {
        String first = recording("first.wav");
        String second = recording("second.wav");
        // Gson parses this leniently, so the unquoted keys and single-quoted strings are accepted;
        // q1's second sentence has an empty mp3, the gap that playback must step over.
        DetailOfStudentBean work = new Gson().fromJson("{status:1,data:{list:["
                + "{quiz_name:'q1',sentences:[{mp3:'" + first + "'},{mp3:''}]},"
                + "{quiz_name:'q2',sentences:[{mp3:'" + second + "'}]}]}}", DetailOfStudentBean.class);
        List<DetailOfStudentBean.DataBean.ListBean> list = work.getData().getList();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        new New_VoiceUtils().clickPlay(0, screen, list);
        assertEquals(DataSource.toDataSource(first), shadowOf(New_VoiceUtils.mPlayer).getDataSource());
        // read_state is 1 while the reading runs and returns to 0 when it ends or is stopped, as
        // the later checks show.
        assertEquals(1, GlobalParams.read_state);

        // Each recording reports 1000 ms, so idling 1100 ms lets the first one complete. The
        // player then skips the empty sentence and loads second.wav, and location_id 2 counts
        // sentences across quizzes: first 0, empty 1, second 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(2, GlobalParams.location_id);
        assertEquals(DataSource.toDataSource(second), shadowOf(New_VoiceUtils.mPlayer).getDataSource());

        // A further 1100 ms completes the last recording, after which the player is null and both
        // shared fields are back at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(New_VoiceUtils.mPlayer);
        assertEquals(0, GlobalParams.read_state);
        assertEquals(0, GlobalParams.location_id);
    }

    @Test
    public void stoppingTheVoiceAsTheTeachersScreenLeavesEndsTheReading() throws IOException {
        DetailOfStudentBean work = new Gson().fromJson("{status:1,data:{list:[{quiz_name:'q1',sentences:[{mp3:'"
                + recording("first.wav") + "'},{mp3:'" + recording("second.wav") + "'}]}]}}", DetailOfStudentBean.class);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        new New_VoiceUtils().clickPlay(0, screen, work.getData().getList());

        // Called right after clickPlay, before any recording completes, stopVoice still clears the
        // static player and read_state.
        New_VoiceUtils.stopVoice();
        assertNull(New_VoiceUtils.mPlayer);
        assertEquals(0, GlobalParams.read_state);
    }

    @Test
    public void aWavRecordingIsMeasuredFromItsHeader() throws IOException {
        // 16 kHz, 16-bit mono for 1.5 s: 48000 bytes of samples at 32000 bytes a second.
        File wav = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.wav");
        // A 44-byte header precedes the 48000 sample bytes. Its fields are little-endian: 16 at
        // offset 16 is the fmt size, 1 at 20 is PCM, 1 at 22 is one channel, 0x3e80 at 24 is 16000
        // Hz, 0x7d00 at 28 is 32000 bytes a second, 2 at 32 is the block size, 16 at 34 is the bit
        // depth, and 0xbb80 at 40 is the 48000-byte data size.
        byte[] bytes = new byte[44 + 48000];
        System.arraycopy("RIFF".getBytes("US-ASCII"), 0, bytes, 0, 4);
        System.arraycopy("WAVEfmt ".getBytes("US-ASCII"), 0, bytes, 8, 8);
        bytes[16] = 16;
        bytes[20] = 1;
        bytes[22] = 1;
        bytes[24] = (byte) 0x80;
        bytes[25] = 0x3e;
        bytes[28] = 0x00;
        bytes[29] = 0x7d;
        bytes[32] = 2;
        bytes[34] = 16;
        System.arraycopy("data".getBytes("US-ASCII"), 0, bytes, 36, 4);
        bytes[40] = (byte) 0x80;
        bytes[41] = (byte) 0xbb;
        try (FileOutputStream out = new FileOutputStream(wav)) {
            out.write(bytes);
        }
        // 48000 data bytes / 32000 bytes a second = 1.5 s, which is 1500 ms.
        assertEquals(1500, New_VoiceUtils.getVoiceLength(wav.getAbsolutePath()));
    }

    /**
     * Writes a small real file and registers it with ShadowMediaPlayer as 1000 ms long with no
     * preparation delay, so a player given its path prepares and completes on looper time alone.
     */
    private static String recording(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return file.getAbsolutePath();
    }
}
