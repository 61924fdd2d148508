/*
 * Shared by the stand-ins of the two speech engines (com.a.e for the DSY SDK, com.tt.SkEgn for the
 * SK engine) and of the LanSong editor: WAV files of 16-bit PCM, and scores (0..100) from the
 * loudness of the recording. Each 20 ms frame scores by its RMS level, from 0 at -55 dBFS or
 * quieter to 100 at -20 dBFS or louder; the n words of a text score by the frames of n equal spans
 * of the recording, in order, and a span too short to say a word in (under 300 ms) scores 0.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Pcm {
    private static final double SILENT_DB = -55;
    private static final double FULL_DB = -20;
    /** A frame scoring this much or more holds speech. */
    public static final int VOICED = 30;
    /** Frames of silence (200 ms) that part two stretches of speech. */
    private static final int PAUSE_FRAMES = 10;
    /** Frames (300 ms) that saying a word takes at the least. */
    private static final int WORD_FRAMES = 15;

    private Pcm() {
    }

    /** 16-bit little-endian bytes to samples. */
    public static short[] toShorts(byte[] data, int size) {
        short[] out = new short[size / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (short) ((data[2 * i] & 0xff) | (data[2 * i + 1] << 8));
        }
        return out;
    }

    public static void writeWav(File file, short[] pcm, int n, int rate, int channels) throws IOException {
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        byte[] data = new byte[n * 2];
        for (int i = 0; i < n; i++) {
            data[2 * i] = (byte) pcm[i];
            data[2 * i + 1] = (byte) (pcm[i] >> 8);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] h = new byte[44];
            put(h, 0, "RIFF");
            le(h, 4, 36 + data.length, 4);
            put(h, 8, "WAVEfmt ");
            le(h, 16, 16, 4);
            le(h, 20, 1, 2);
            le(h, 22, channels, 2);
            le(h, 24, rate, 4);
            le(h, 28, rate * channels * 2, 4);
            le(h, 32, channels * 2, 2);
            le(h, 34, 16, 2);
            put(h, 36, "data");
            le(h, 40, data.length, 4);
            out.write(h);
            out.write(data);
        } finally {
            out.close();
        }
    }

    /** The samples of a 16-bit PCM WAV file; rateOut[0] gets its sample rate. */
    public static short[] readWav(File file, int[] rateOut) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = new FileInputStream(file);
        try {
            byte[] b = new byte[8192];
            for (int r; (r = in.read(b)) > 0; ) {
                buf.write(b, 0, r);
            }
        } finally {
            in.close();
        }
        byte[] d = buf.toByteArray();
        if (d.length < 12 || !"RIFF".equals(new String(d, 0, 4, "US-ASCII"))) {
            throw new IOException("not a WAV file: " + file);
        }
        for (int p = 12; p + 8 <= d.length; ) {
            String id = new String(d, p, 4, "US-ASCII");
            int len = (int) le(d, p + 4);
            if ("fmt ".equals(id)) {
                rateOut[0] = (int) le(d, p + 12);
            } else if ("data".equals(id)) {
                int size = Math.min(len, d.length - p - 8);
                byte[] data = new byte[size];
                System.arraycopy(d, p + 8, data, 0, size);
                return toShorts(data, size);
            }
            p += 8 + len + (len & 1);
        }
        throw new IOException("no audio data in " + file);
    }

    /** Loudness score of the samples, 0..100. */
    public static int level(short[] pcm, int from, int to) {
        if (to <= from) {
            return 0;
        }
        double sum = 0;
        for (int i = from; i < to; i++) {
            sum += (double) pcm[i] * pcm[i];
        }
        double rms = Math.sqrt(sum / (to - from));
        if (rms < 1) {
            return 0;
        }
        double db = 20 * Math.log10(rms / 32768.0);
        long score = Math.round((db - SILENT_DB) * 100 / (FULL_DB - SILENT_DB));
        return (int) Math.max(0, Math.min(100, score));
    }

    /** Loudness score of each 20 ms frame. */
    public static int[] frames(short[] pcm, int n, int samplesPerSecond) {
        int len = Math.max(1, samplesPerSecond / 50);
        int[] out = new int[(n + len - 1) / len];
        for (int f = 0; f < out.length; f++) {
            out[f] = level(pcm, f * len, Math.min(n, (f + 1) * len));
        }
        return out;
    }

    /** Mean frame score of each of `parts` equal spans of the frames; 0 for a span too short for a word. */
    public static int[] spans(int[] frames, int parts) {
        int[] out = new int[parts];
        for (int i = 0; i < parts && frames.length > 0; i++) {
            int from = i * frames.length / parts;
            int to = Math.max(from + 1, (i + 1) * frames.length / parts);
            if (to - from < WORD_FRAMES) {
                continue;
            }
            long sum = 0;
            for (int f = from; f < to; f++) {
                sum += frames[f];
            }
            out[i] = (int) (sum / (to - from));
        }
        return out;
    }

    /** Percent of the frames that hold speech. */
    public static int voicedPercent(int[] frames) {
        int voiced = 0;
        for (int f : frames) {
            if (f >= VOICED) {
                voiced++;
            }
        }
        return frames.length == 0 ? 0 : voiced * 100 / frames.length;
    }

    /** Stretches of speech parted by pauses of 200 ms or more. */
    public static int voicedRuns(int[] frames) {
        int runs = 0;
        int quiet = PAUSE_FRAMES;
        for (int f : frames) {
            if (f >= VOICED) {
                if (quiet >= PAUSE_FRAMES) {
                    runs++;
                }
                quiet = 0;
            } else {
                quiet++;
            }
        }
        return runs;
    }

    /** The words of a text, without the punctuation around them. */
    public static List<String> words(String text) {
        List<String> out = new ArrayList<String>();
        for (String w : (text == null ? "" : text).trim().split("\\s+")) {
            w = w.replaceAll("^[^\\p{L}\\p{N}]+|[^\\p{L}\\p{N}]+$", "");
            if (w.length() > 0) {
                out.add(w);
            }
        }
        return out;
    }

    /** Index of the text whose word count is nearest to the stretches of speech heard. */
    public static int nearest(List<String> texts, int runs) {
        int best = 0;
        for (int i = 1; i < texts.size(); i++) {
            if (Math.abs(words(texts.get(i)).size() - runs) < Math.abs(words(texts.get(best)).size() - runs)) {
                best = i;
            }
        }
        return best;
    }

    /**
     * Overall, accuracy (mean word score), integrity (percent of words heard) and fluency
     * (percent of the recording that holds speech); overall weighs them 6:2:2.
     */
    public static double[] summary(int[] wordScores, int[] frames) {
        double accuracy = 0;
        int heard = 0;
        for (int s : wordScores) {
            accuracy += s;
            if (s >= VOICED) {
                heard++;
            }
        }
        int n = Math.max(1, wordScores.length);
        accuracy /= n;
        double integrity = heard * 100.0 / n;
        double fluency = voicedPercent(frames);
        return new double[]{0.6 * accuracy + 0.2 * integrity + 0.2 * fluency, accuracy, integrity, fluency};
    }

    private static void put(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void le(byte[] b, int at, int v, int bytes) {
        for (int i = 0; i < bytes; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }

    private static long le(byte[] b, int at) {
        return (b[at] & 0xffL) | (b[at + 1] & 0xffL) << 8 | (b[at + 2] & 0xffL) << 16 | (b[at + 3] & 0xffL) << 24;
    }
}
