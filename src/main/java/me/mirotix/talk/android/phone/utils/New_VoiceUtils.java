package me.mirotix.talk.android.phone.utils;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.DetailOfStudentBean.DataBean.ListBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.DetailOfStudentBean.DataBean.Sentence;

/**
 * Plays one voice at a time (model audio and the user's recordings) on one shared MediaPlayer.
 * Starting a voice stops the one playing. While the user records (setIsClickForEx(true)) no
 * voice starts. Remote audio can be played from a cached copy, downloaded first.
 * A student's work (the teacher's view) is read out sentence after sentence, over all its
 * quizzes: GlobalParams.location_id is the sentence that plays, read_state 1 while reading.
 */
public class New_VoiceUtils {
    /** The player of the voice that plays now, or null. */
    public static MediaPlayer mPlayer;
    private static final New_VoiceUtils INSTANCE = new New_VoiceUtils();
    private static boolean recording;
    private static VoiceListener currentListener;
    private static String currentSource;
    /** true while a voice that ended by itself is being stopped. */
    private static boolean completing;
    /** Counts starts and stops, so that a download that finishes late does not play. */
    private static int generation;

    public interface VoiceListener {
        void startVoice(String urlOrPath);

        void endVoice(String urlOrPath);

        void error(Exception e);
    }

    public static New_VoiceUtils getInstance() {
        return INSTANCE;
    }

    /** true while the user records: voices are not started then. */
    public void setIsClickForEx(boolean isRecording) {
        recording = isRecording;
    }

    public void startVoiceFile(File file) {
        startVoiceFileWithListener(file, null);
    }

    public void startVoiceFileWithListener(File file, VoiceListener listener) {
        play(file.getAbsolutePath(), listener, false);
    }

    /** Streams the URL without caching it. */
    public void startVoiceNet(String url) {
        play(url, null, true);
    }

    public void startVoiceWithCache(Context context, String url) {
        startVoiceWithCacheListener(context, url, null);
    }

    /** Plays the cached copy of the URL, downloading it first if there is none. */
    public void startVoiceWithCacheListener(Context context, final String url, final VoiceListener listener) {
        stopVoice();
        if (recording) {
            return;
        }
        final File cached = new File(new File(context.getCacheDir(), "voice"),
                MD5Util.MD5encrypt(url) + "_" + FileUtil.getUrlName(url));
        if (cached.isFile()) {
            play(cached.getAbsolutePath(), listener, false);
            return;
        }
        final int request = generation;
        UIUtils.startTaskInThreadPool(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url, cached);
                    UIUtils.runInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (request == generation) {
                                play(cached.getAbsolutePath(), listener, false);
                            }
                        }
                    });
                } catch (final IOException e) {
                    UIUtils.runInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.error(e);
                            }
                        }
                    });
                }
            }
        });
    }

    /** Reads the student's recordings from the sentence at location on, one after another. */
    public void clickPlay(int location, Activity activity, List<ListBean> list) {
        List<String> recordings = recordings(list);
        if (location < 0 || location >= recordings.size()) {
            location = 0;
        }
        readFrom(location, activity, recordings);
    }

    /** Stops reading out. */
    public void stopData(Activity activity) {
        GlobalParams.read_state = 0;
        stopVoice();
    }

    /** Reads from the sentence before location (the first stays the first). */
    public void last(Activity activity, List<ListBean> list, int location) {
        readFrom(Math.max(0, location - 1), activity, recordings(list));
    }

    /** Reads from the sentence after location, if there is one. */
    public void next(Activity activity, List<ListBean> list, int location) {
        List<String> recordings = recordings(list);
        if (location + 1 < recordings.size()) {
            readFrom(location + 1, activity, recordings);
        }
    }

    private static List<String> recordings(List<ListBean> list) {
        List<String> recordings = new ArrayList<>();
        if (list != null) {
            for (ListBean quiz : list) {
                if (quiz.getSentences() != null) {
                    for (Sentence sentence : quiz.getSentences()) {
                        recordings.add(sentence.getMp3());
                    }
                }
            }
        }
        return recordings;
    }

    /** Plays the recording at index and, when it ends, the next one; past the last it stops. */
    private void readFrom(final int index, final Activity activity, final List<String> recordings) {
        boolean more = index < recordings.size();
        // Set first, so that the sentence stopped here does not go on by itself.
        GlobalParams.location_id = more ? index : 0;
        GlobalParams.read_state = more ? 1 : 0;
        stopVoice();
        if (!more) {
            return;
        }
        VoiceListener goOn = new VoiceListener() {
            @Override
            public void startVoice(String urlOrPath) {
            }

            @Override
            public void endVoice(String urlOrPath) {
                if (GlobalParams.read_state == 1 && GlobalParams.location_id == index) {
                    if (completing) {
                        readFrom(index + 1, activity, recordings);
                    } else {
                        // Stopped from outside, as when the screen leaves: the reading ends.
                        GlobalParams.read_state = 0;
                    }
                }
            }

            @Override
            public void error(Exception e) {
                GlobalParams.read_state = 0;
            }
        };
        String recording = recordings.get(index);
        if (recording == null || recording.isEmpty()) {
            readFrom(index + 1, activity, recordings);
        } else if (recording.contains("http")) {
            startVoiceWithCacheListener(activity, recording, goOn);
        } else {
            startVoiceFileWithListener(new File(recording), goOn);
        }
    }

    /** Stops the voice, as stopVoice. */
    public void relaseData() {
        stopVoice();
    }

    /** Stops and frees the voice playing, telling its listener it ended. */
    public static void stopVoice() {
        generation++;
        MediaPlayer player = mPlayer;
        VoiceListener listener = currentListener;
        String source = currentSource;
        mPlayer = null;
        currentListener = null;
        currentSource = null;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            player.release();
            if (listener != null) {
                listener.endVoice(source);
            }
        }
    }

    public static void pauseVoice() {
        if (isPlaying()) {
            mPlayer.pause();
        }
    }

    public static boolean isPlaying() {
        try {
            return mPlayer != null && mPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Length of an audio file in milliseconds, 0 if unknown. A wav file is measured from its
     * header; other files through MediaPlayer.
     */
    public static int getVoiceLength(String path) {
        if (path == null || !new File(path).isFile()) {
            return 0;
        }
        int wav = wavLength(path);
        if (wav >= 0) {
            return wav;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            return Math.max(0, player.getDuration());
        } catch (Exception e) {
            return 0;
        } finally {
            player.release();
        }
    }

    /** The duration of a RIFF/WAVE file from its fmt and data chunks; -1 if it is no wav. */
    private static int wavLength(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] head = new byte[12];
            if (file.read(head) != 12 || !new String(head, 0, 4, "US-ASCII").equals("RIFF")
                    || !new String(head, 8, 4, "US-ASCII").equals("WAVE")) {
                return -1;
            }
            long byteRate = 0;
            byte[] chunk = new byte[8];
            while (file.read(chunk) == 8) {
                String id = new String(chunk, 0, 4, "US-ASCII");
                long size = littleEndian(chunk, 4);
                if (id.equals("fmt ")) {
                    byte[] fmt = new byte[16];
                    file.readFully(fmt);
                    byteRate = littleEndian(fmt, 8);
                    file.seek(file.getFilePointer() + size - 16);
                } else if (id.equals("data")) {
                    long available = file.length() - file.getFilePointer();
                    long data = size == 0 || size > available ? available : size;
                    return byteRate <= 0 ? 0 : (int) (data * 1000 / byteRate);
                } else {
                    file.seek(file.getFilePointer() + size);
                }
            }
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    private static long littleEndian(byte[] b, int offset) {
        return (b[offset] & 0xffL) | (b[offset + 1] & 0xffL) << 8 | (b[offset + 2] & 0xffL) << 16
                | (b[offset + 3] & 0xffL) << 24;
    }

    private static void play(final String source, final VoiceListener listener, boolean stream) {
        stopVoice();
        if (recording) {
            return;
        }
        final MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        currentListener = listener;
        currentSource = source;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mPlayer == player) {
                    completing = true;
                    try {
                        stopVoice();
                    } finally {
                        completing = false;
                    }
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                fail(player, new IOException("MediaPlayer error " + what + "/" + extra));
                return true;
            }
        });
        try {
            player.setDataSource(source);
            if (stream) {
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        if (mPlayer == player) {
                            begin(player, source);
                        }
                    }
                });
                player.prepareAsync();
            } else {
                player.prepare();
                begin(player, source);
            }
        } catch (Exception e) {
            fail(player, e);
        }
    }

    private static void begin(MediaPlayer player, String source) {
        player.start();
        if (currentListener != null) {
            currentListener.startVoice(source);
        }
    }

    private static void fail(MediaPlayer player, Exception e) {
        if (mPlayer != player) {
            return;
        }
        VoiceListener listener = currentListener;
        mPlayer = null;
        currentListener = null;
        currentSource = null;
        generation++;
        player.release();
        if (listener != null) {
            listener.error(e);
        }
    }

    private static void download(String url, File target) throws IOException {
        target.getParentFile().mkdirs();
        File part = new File(target.getPath() + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
        if (!part.renameTo(target)) {
            throw new IOException("cannot keep " + target);
        }
    }
}
