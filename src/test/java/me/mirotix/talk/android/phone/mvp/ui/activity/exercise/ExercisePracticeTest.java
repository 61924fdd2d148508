/*
 * Robolectric tests of the exercise practice flow: the exercise bar's book tabs, downloading a
 * dubbing book's videos, the unit catalog, video dubbing, audio sentence practice and sharing a
 * dubbing result. Tests run as student 102. Results are read back from the local exercise database
 * and practice records from the test server state. `speak(amplitude)` sets the simulated
 * microphone tone before recording. Scores are awaited by polling the stored sentence until its
 * current score is set. The static `VoiceEngCreateUtils` fields hold engine state that the screens
 * wait on and that some tests set directly.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.exercise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.file.Files;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseBookDownloadBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.local.db.DBExerciseDownloadManager;
import me.mirotix.talk.android.phone.mvp.model.local.db.DBExerciseManager;
import me.mirotix.talk.android.phone.mvp.ui.activity.PronunciationsAnalysisActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.bar.ExerciseBarActivity;
import me.mirotix.talk.android.phone.mvp.ui.adapter.ExerciseBarBookListAdapter;
import me.mirotix.talk.android.phone.mvp.ui.view.ButtomDialogView;
import me.mirotix.talk.android.phone.utils.FileUtil;
import me.mirotix.talk.android.phone.utils.UserUtil;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngCreateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExercisePracticeTest extends PracticeScreenTest {

    @Before
    public void student() {
        // The three-argument `signIn` comes from the base class. Uid 102 is the one practice
        // records are looked up by below.
        signIn("102", "1001", "1");
    }

    @Test
    public void theBarOpensOnTheDubbingTabWithItsBooksAndTheCourseTabHasTheOthers() throws Exception {
        // Extra "page" 1 opens the bar on its dubbing tab. `books(a, 1)` waits for that tab's view
        // before its list is read.
        ExerciseBarActivity a = Robolectric.buildActivity(ExerciseBarActivity.class, new Intent().putExtra("page", 1)).setup().get();
        final RecyclerView dubbing = books(a, 1);
        idleUntil(() -> dubbing.getChildCount() > 0);
        assertEquals("趣味英语配音", ((ExerciseBarBookListAdapter) dubbing.getAdapter()).getItem(0).getName());
        // The first dubbing book shows its not-downloaded state before any tap.
        assertEquals("未下载", text(dubbing.getChildAt(0), R.id.tv_item_exercise_tv_item_download_state_name_tv));
        ((ViewPager) a.findViewById(R.id.vp_exercisebar)).setCurrentItem(0);
        final RecyclerView course = books(a, 0);
        idleUntil(() -> course.getAdapter() != null && course.getAdapter().getItemCount() > 0);
        assertEquals("英语 七年级上册", ((ExerciseBarBookListAdapter) course.getAdapter()).getItem(0).getName());
    }

    @Test
    public void tappingADubbingBookDownloadsItsVideosThenOpensItsUnits() throws Exception {
        final ExerciseBarActivity a = Robolectric.buildActivity(ExerciseBarActivity.class, new Intent().putExtra("page", 1)).setup().get();
        final RecyclerView dubbing = books(a, 1);
        idleUntil(() -> dubbing.getChildCount() > 0);
        // Tapping a dubbing book downloads its videos and then opens the catalog. Once the catalog
        // intent is returned, the download must already be recorded as finished for book 2.
        click(dubbing.getChildAt(0));
        Intent next = nextStarted(a, ExerciseCatalogActivity.class);
        assertEquals(2L, next.getLongExtra("bookid", 0));
        assertTrue(DBExerciseDownloadManager.hasFinishDownload(2L));
        // The video is expected in unit 21's example directory as 2111q2111.mp4. The file must be
        // non-empty and its path registered for part 2111.
        File video = new File(FileUtil.getExerciseExamplePath(a, 21) + "2111q2111.mp4");
        assertEquals(video.getPath(), DBExerciseDownloadManager.getVideoPath(2111L));
        assertTrue(video.length() > 0);
    }

    @Test
    public void aDubbingBookWhoseVideoCannotBeFetchedClosesTheWaitAndSaysSo() throws Exception {
        // The first quiz's mp4 is pointed at a file the server cannot supply, so the download
        // fails.
        server.state().find("books", "book_id", 2).getJSONArray("units").getJSONObject(0).getJSONArray("lessons_list")
                .getJSONObject(0).getJSONArray("quizs_list").getJSONObject(0).put("mp4", "upload/none.mp4");
        final ExerciseBarActivity a = Robolectric.buildActivity(ExerciseBarActivity.class, new Intent().putExtra("page", 1)).setup().get();
        final RecyclerView dubbing = books(a, 1);
        idleUntil(() -> dubbing.getChildCount() > 0);
        tap(dubbing.getChildAt(0));
        idleUntil(() -> toast() != null);
        assertEquals("下载失败，请重试", toast());
        // The latest popup is the download wait, recognised by its download button. It must be
        // closed, the failure toast shown and no activity started.
        PopupWindow wait = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(wait.getContentView().findViewById(R.id.downLoadBtn));
        assertFalse(wait.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void theCatalogStoresTheBookAndOpensAnAudioUnit() throws Exception {
        // Opening book 1's catalog stores the book locally, after which part 1111 has two
        // sentences in the database.
        ExerciseCatalogActivity c = catalog(1L, "人教版");
        assertEquals("Unit 1 My name's Gina", text(c.mRecyclerView.getChildAt(0), R.id.tv_unit_name));
        assertEquals(2, DBExerciseManager.getSentenceList(1111L).size());
        // An audio book's unit opens the audio exercise screen with unit id 11.
        click(c.mRecyclerView.getChildAt(0));
        Intent next = nextStarted(c, ExerciseAudioActivity.class);
        assertEquals(11L, next.getLongExtra("unitid", 0));
    }

    @Test
    public void aDubbingUnitPlaysItsDownloadedVideoAndStartsDubbingThePart() throws Exception {
        // A download row for part 2111 is added by hand, so the catalog opens the video screen
        // straight away. The path given is the one the player and the dubbing screen must receive.
        TableExerciseBookDownloadBean row = new TableExerciseBookDownloadBean();
        row.setPart_id(2111L);
        row.setFullpath("/videos/2111q2111.mp4");
        DBExerciseDownloadManager.addDownload(row);
        ExerciseCatalogActivity c = catalog(2L, "视频配音");
        click(c.mRecyclerView.getChildAt(0));
        Intent next = nextStarted(c, ExerciseVideoActivity.class);
        ExerciseVideoActivity v = Robolectric.buildActivity(ExerciseVideoActivity.class, next).setup().get();
        assertEquals("/videos/2111q2111.mp4", shadowOf(v.vp_video).getVideoPath());
        assertEquals("视频素材仅供练习使用", v.copyrightTv.getText().toString());
        click(v.findViewById(R.id.start_dobbing_tv));
        Intent dub = nextStarted(v, DoExerciseVideoActivity.class);
        assertEquals(2111L, dub.getLongExtra("part_id", 0));
        assertEquals("/videos/2111q2111.mp4", dub.getStringExtra("video_path"));
    }

    @Test
    public void eachSentenceIsDubbedOverItsClipScoredSavedAndCountedThenThePreviewIsMerged() throws Exception {
        // The catalog is opened first so part 2111's sentences exist in the database before
        // dubbing.
        catalog(2L, "视频配音");
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "2111q2111.mp4");
        // A small file is written as the video, and the merged preview's video must later have the
        // same length as this file.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        final DoExerciseVideoActivity d = Robolectric.buildActivity(DoExerciseVideoActivity.class, new Intent()
                .putExtra("part_id", 2111L).putExtra("unitid", 21L).putExtra("bookname", "Part").putExtra("video_path", video.getPath())).setup().get();
        // The wait needs both an engine chosen (`ENGINE_CHOOSE` is no longer 0) and three rows:
        // two sentences plus row 2, which holds the merge button.
        idleUntil(() -> VoiceEngCreateUtils.ENGINE_CHOOSE != 0 && d.rlyDoubbingList.getChildCount() == 3);
        idleFor(300);
        // Row 0's clip ends at 2000 ms. A loud tone must score at least 85, leave a recording
        // longer than a 44-byte WAV header and store per-word details as JSON.
        TableExerciseSentenceBean s = dub(d, 0, 2000);
        assertTrue(s.getSorce_current() >= 85);
        assertTrue(new File(s.getUrl_current()).length() > 44);
        assertTrue(s.getDetails().startsWith("[{\"word\":"));
        // Each scored sentence posts one practice record for unit 21.
        idleUntil(() -> server.state().where("practice", "uid", "102", "unit_id", "21").size() == 1);
        // The analysis link passes the stored word details on as "wordscore".
        click(d.rlyDoubbingList.getChildAt(0).findViewById(R.id.li_see_analysis));
        assertEquals(s.getDetails(), nextStarted(d, PronunciationsAnalysisActivity.class).getStringExtra("wordscore"));
        // Tapping row 1 selects it before it is dubbed with a clip ending at 4000 ms.
        click(d.rlyDoubbingList.getChildAt(1));
        // The comprehensive score is the integer mean of the two current scores. For example, 90
        // and 87 give 177 / 2 = 88.
        int average = (s.getSorce_current() + dub(d, 1, 4000).getSorce_current()) / 2;
        click(d.rlyDoubbingList.getChildAt(2).findViewById(R.id.btn_start_synthesis));
        Intent done = nextStarted(d, CompleteVideoActivity.class);
        assertEquals(average, done.getIntExtra("comprehensiveScore", 0));
        assertTrue(new File(done.getStringExtra("audioPath")).length() > 44);
        assertEquals(video.length(), new File(done.getStringExtra("videoPath")).length());
    }

    /** Records a sentence row while its clip plays, the clip ending at end ms; the stored sentence. */
    private static TableExerciseSentenceBean dub(DoExerciseVideoActivity d, final int row, int end) throws Exception {
        speak(8000);
        click(d.rlyDoubbingList.getChildAt(row).findViewById(R.id.sound_recording_img));
        idleFor(1500);
        // Seeking the player to end marks the clip as over. The score then arrives asynchronously,
        // so the stored sentence is polled.
        d.pyVideo.seekTo(end);
        idleUntil(() -> sentence(2111L, row).getSorce_current() != null);
        return sentence(2111L, row);
    }

    @Test
    public void theDubbingResultUploadsTheAudioAndOffersItsLinkForWeChat() throws Exception {
        File wav = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mute.wav");
        // A short file is written as the audio, and the upload must equal it byte for byte.
        Files.write(wav.toPath(), new byte[]{'R', 'I', 'F', 'F', 1, 2, 3});
        ActivityController<CompleteVideoActivity> screen = Robolectric.buildActivity(CompleteVideoActivity.class, new Intent().putExtra("comprehensiveScore", 82)
                .putExtra("quizid", "2111").putExtra("audioPath", wav.getPath()).putExtra("bookname", "Part").putExtra("videoPath", "/mute.mp4")).setup();
        CompleteVideoActivity c = screen.get();
        // The share button uploads the audio, records a share for quiz 2111 and then opens the
        // bottom share dialog.
        click(c.findViewById(R.id.share_release_tv));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ButtomDialogView);
        JSONObject share = server.state().all("shares").getJSONObject(0);
        assertEquals("2111", share.getString("quiz_id"));
        // The upload key is the share's file value with its first seven characters dropped.
        assertArrayEquals(Files.readAllBytes(wav.toPath()), server.state().uploads.get(share.getString("file").substring(7)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing WeChat closes the dialog.
        click(dialog.findViewById(R.id.li_share_wechat));
        assertFalse(dialog.isShowing());
        screen.destroy();
    }

    @Test
    public void anAudioLessonPartIsPractisedByHoldingTheButton() throws Exception {
        catalog(1L, "人教版");
        // Existing practice records are counted first, so exactly one new record is expected.
        int practised = server.state().where("practice", "uid", "102", "unit_id", "11").size();
        ExerciseAudioActivity e = Robolectric.buildActivity(ExerciseAudioActivity.class, new Intent().putExtra("subject", 0).putExtra("unitid", 11L)).setup().get();
        assertEquals(2, e.lv_exericises.getAdapter().getCount());
        click(e.findViewById(R.id.bt_goexercise));
        Intent next = nextStarted(e, DoExerciseAudioActivity.class);
        assertEquals(1111L, next.getLongExtra("partid", 0));
        // A loud tone held 1.5 s must score at least 85. As the first attempt, that score is also
        // the best.
        TableExerciseSentenceBean s = practise(next, 8000, 1500);
        assertTrue(s.getSorce_current() >= 85);
        assertEquals(s.getSorce_current(), s.getSorce_best());
        idleUntil(() -> server.state().where("practice", "uid", "102", "unit_id", "11").size() == practised + 1);
        // One practice day is counted for the user.
        assertEquals(1, UserUtil.getExerciseDay(e));
    }

    @Test
    public void aPracticeAfterAnExamIsScoredAsASentenceNotAsTheExamsChoice() throws Exception {
        catalog(1L, "人教版");
        // `typeNew` "10" and `ENGINE_CHOOSE` 2 are set as an exam leaves them. A quiet tone (900)
        // must still be scored as a sentence, strictly between 30 and 90.
        VoiceEngCreateUtils.typeNew = "10";
        VoiceEngCreateUtils.ENGINE_CHOOSE = 2;
        int score = practise(new Intent().putExtra("partid", 1111L).putExtra("unitid", 11L), 900, 1500).getSorce_current();
        assertTrue(score > 30 && score < 90);
    }

    @Test
    public void aPressAndReleaseTooShortForTheSentencesWordsHearsNoWord() throws Exception {
        catalog(1L, "人教版");
        // A 100 ms press with a loud tone is too short for the sentence's words, so the score
        // stays at 20 or less.
        assertTrue(practise(new Intent().putExtra("partid", 1111L).putExtra("unitid", 11L), 8000, 100).getSorce_current() <= 20);
    }

    @Test
    public void holdingTheButtonOfAPartWithNoSentencesRecordsNothing() throws Exception {
        // This test never opens a catalog, so part 1111 has no sentences stored and a press and
        // release must leave the recording overlay hidden.
        final DoExerciseAudioActivity d = Robolectric.buildActivity(DoExerciseAudioActivity.class, new Intent()
                .putExtra("partid", 1111L).putExtra("unitid", 11L)).setup().get();
        idleUntil(() -> VoiceEngCreateUtils.ENGINE_CHOOSE != 0);
        touch(d.ll_exercise_start, MotionEvent.ACTION_DOWN);
        touch(d.ll_exercise_start, MotionEvent.ACTION_UP);
        idleFor(1500);
        assertEquals(View.GONE, d.rl_exercise_recordbg.getVisibility());
    }

    /** Holds the record button of the audio practice for hold ms while the microphone gives a tone. */
    private TableExerciseSentenceBean practise(Intent in, int amplitude, long hold) throws Exception {
        final DoExerciseAudioActivity d = Robolectric.buildActivity(DoExerciseAudioActivity.class, in).setup().get();
        // The engine must be chosen before the tone is set and the button pressed. The press and
        // release are `hold` ms apart.
        idleUntil(() -> VoiceEngCreateUtils.ENGINE_CHOOSE != 0);
        speak(amplitude);
        touch(d.ll_exercise_start, MotionEvent.ACTION_DOWN);
        idleFor(hold);
        touch(d.ll_exercise_start, MotionEvent.ACTION_UP);
        // Scoring is asynchronous, so the first sentence of part 1111 is polled until its current
        // score is set.
        idleUntil(() -> sentence(1111L, 0).getSorce_current() != null);
        return sentence(1111L, 0);
    }

    /**
     * Opens the catalog for a book and version and waits for the first unit row. Opening it is
     * what stores the book's sentences that later steps read.
     */
    private ExerciseCatalogActivity catalog(long bookId, String version) throws Exception {
        final ExerciseCatalogActivity c = Robolectric.buildActivity(ExerciseCatalogActivity.class, new Intent()
                .putExtra("bookid", bookId).putExtra("version", version).putExtra("name", "Book")).setup().get();
        idleUntil(() -> c.mRecyclerView.getChildCount() > 0);
        return c;
    }

    /**
     * Reads sentence i of a part fresh from the database on each call, so polling sees new scores.
     * `List.get` throws if the part has fewer than i + 1 sentences.
     */
    private static TableExerciseSentenceBean sentence(long partId, int i) {
        return DBExerciseManager.getSentenceList(partId).get(i);
    }

    /** The book list of the bar's tab (0 course, 1 dubbing, 2 other). */
    private static RecyclerView books(ExerciseBarActivity a, int tab) throws Exception {
        // Both the tab's fragment and its view are awaited before the book list is looked up in
        // it.
        idleUntil(() -> tab(a, tab) != null && tab(a, tab).getView() != null);
        return (RecyclerView) tab(a, tab).getView().findViewById(R.id.rcv_fragment_exercisebar);
    }
}
