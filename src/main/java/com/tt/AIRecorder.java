/*
 * Records 16 kHz mono 16-bit audio from the microphone on its own thread, handing each chunk of
 * about 100 ms to a Callback and collecting the whole take in memory. start stops any earlier
 * recording, opens the AudioRecord and starts the ai-recorder thread. stop clears the running flag
 * and waits up to two seconds for that thread, which then releases the microphone and writes the
 * collected samples as a WAV file at the given path.
 */
package com.tt;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 录音机：按 16kHz、单声道、16位录音，每段数据交给回调（送入评测引擎），停止后把整段录音写成 wav 文件
 */
public class AIRecorder {
    private static final int RATE = 16000;
    /**
     * 100 ms of samples per read.
     */
    private static final int CHUNK = RATE / 10;

    /**
     * Single shared recorder, created lazily by the synchronized getInstance.
     */
    private static AIRecorder instance;

    /**
     * Volatile because stop sets it on the caller's thread while the recording loop reads it on
     * each pass.
     */
    private volatile boolean running;
    private Thread thread;

    /**
     * 录音数据回调
     */
    public interface Callback {
        void onData(byte[] data, int size);
    }

    public static synchronized AIRecorder getInstance() {
        if (instance == null) {
            instance = new AIRecorder();
        }
        return instance;
    }

    /**
     * 开始录音
     *
     * @return 0 when recording started, -1 when the microphone could not be opened
     */
    public synchronized int start(final String path, final Callback callback) {
        // Ends any recording still running before the microphone is opened again.
        stop();
        int min = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord record;
        try {
            // CHUNK * 4 is 6400 bytes, two chunks of 16-bit samples, used whenever the device
            // minimum is smaller.
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, CHUNK * 4));
            // An AudioRecord that failed to initialize is released and start reports -1.
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                return -1;
            }
            record.startRecording();
        } catch (Exception e) {
            return -1;
        }
        running = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                record(record, path, callback);
            }
        }, "ai-recorder");
        thread.start();
        return 0;
    }

    /**
     * 停止录音；返回时录音文件已写好，数据已全部交给回调
     */
    public void stop() {
        running = false;
        Thread t = thread;
        // A thread never waits on itself, as when stop is reached from the recording thread.
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join(2000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that the interrupted join cleared.
                Thread.currentThread().interrupt();
            }
        }
    }

    private void record(AudioRecord record, String path, Callback callback) {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        short[] samples = new short[CHUNK];
        // Two bytes per sample, so 1600 samples fill 3200 bytes.
        byte[] bytes = new byte[CHUNK * 2];
        long start = System.nanoTime();
        long total = 0;
        try {
            while (running) {
                int read = record.read(samples, 0, CHUNK);
                // A negative read is an AudioRecord error code, which ends the recording.
                if (read < 0) {
                    break;
                }
                for (int i = 0; i < read; i++) {
                    // Low byte first, the little-endian order that WAV sample data uses.
                    bytes[2 * i] = (byte) samples[i];
                    bytes[2 * i + 1] = (byte) (samples[i] >> 8);
                }
                all.write(bytes, 0, read * 2);
                // The same array is refilled on the next read, so the callback must use or copy
                // the bytes before returning.
                callback.onData(bytes, read * 2);
                total += read;
                // Keeps to the clock where a read does not wait for the microphone.
                long ahead = total * 1000 / RATE - (System.nanoTime() - start) / 1000000L;
                // Example: after 1600 samples, which are 100 ms of audio, with 40 ms elapsed,
                // ahead is 60 and the loop sleeps 60 ms; a read of zero sleeps at least 10 ms.
                if (ahead > 0 || read == 0) {
                    Thread.sleep(Math.max(ahead, 10));
                }
            }
        } catch (InterruptedException ignored) {
        } finally {
            // The microphone is released even when the loop ends by interruption.
            record.stop();
            record.release();
        }
        try {
            // Written after the loop, so a stopped recording still leaves a file holding
            // everything captured.
            writeWav(new File(path), all.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void writeWav(File file, byte[] data) throws IOException {
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        // Standard 44-byte WAV header: RIFF size of 36 plus the data length, a 16-byte fmt chunk
        // with PCM format 1, one channel, the rate, a byte rate of 32000 (16000 samples times 2
        // bytes), block align 2 and 16 bits, then the data chunk length.
        byte[] h = new byte[44];
        System.arraycopy("RIFF".getBytes("US-ASCII"), 0, h, 0, 4);
        putInt(h, 4, 36 + data.length);
        System.arraycopy("WAVEfmt ".getBytes("US-ASCII"), 0, h, 8, 8);
        putInt(h, 16, 16);
        h[20] = 1;
        h[22] = 1;
        putInt(h, 24, RATE);
        putInt(h, 28, RATE * 2);
        h[32] = 2;
        h[34] = 16;
        System.arraycopy("data".getBytes("US-ASCII"), 0, h, 36, 4);
        putInt(h, 40, data.length);
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(h);
            out.write(data);
        } finally {
            out.close();
        }
    }

    /**
     * Writes v as four little-endian bytes, as the WAV header expects.
     */
    private static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }
}
