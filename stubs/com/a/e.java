/*
 * Stand-in for the DSY evaluation SDK's engine (obfuscated com.a.e). a(path, param, callBack)
 * records the microphone through AudioRecord with the config's format until a() stops it, writes
 * the recording as WAV to the path given, and scores the answer from its loudness (see
 * standin.Pcm). For a choice or open question the answer whose word count is nearest to the
 * stretches of speech heard is the one taken; a choice scores 100 when that answer is the correct
 * one, else 0. Every callback comes on the main thread. There is no server: recordInfo.filePath is
 * the local recording.
 */
package com.a;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.bean.EvaRequestParamBean;
import com.bean.EvaResultBean;
import com.bean.RecordConfigBean;
import com.callback.DSYRecordCallBack;
import com.caltalin.EvaluateTypeEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Pcm;

public class e {
    private static final int ERROR_RECORDER = 1;
    private static final int ERROR_NO_AUDIO = 2;

    private static e current;
    private static int lastRequestId;

    private final RecordConfigBean config;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean running;
    private volatile boolean dropped;
    private Thread thread;

    private e(RecordConfigBean config) {
        this.config = config;
    }

    /** Initialises the SDK with its keys; the stand-in needs nothing and answers 0. */
    public static int a(Context context, String dsyKey, String userKey) {
        return 0;
    }

    /** A new engine with this config. The microphone is one: a session still running is dropped. */
    public static synchronized e a(Context context, RecordConfigBean config) {
        if (current != null) {
            current.b();
        }
        current = new e(config);
        return current;
    }

    /** Starts recording into the WAV file at path and scoring the answers of param. */
    public void a(final String path, final EvaRequestParamBean param, final DSYRecordCallBack callBack) {
        final int requestId;
        synchronized (e.class) {
            requestId = ++lastRequestId;
        }
        running = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                record(path, param, callBack, requestId);
            }
        }, "dsy-record");
        thread.start();
    }

    /** Stops recording; the result follows. */
    public void a() {
        stop();
    }

    /** Stops recording without a result. */
    public void b() {
        dropped = true;
        stop();
    }

    private void stop() {
        running = false;
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join(2000);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void record(final String path, EvaRequestParamBean param, final DSYRecordCallBack cb, final int requestId) {
        int channels = config.getRecordChannels() == 2 ? 2 : 1;
        int rate = config.getRecordFrequency();
        int chunk = Math.max(160, rate * channels * config.getRecordInterval() / 1000);
        short[] pcm = new short[chunk * 20];
        int n = 0;
        AudioRecord rec = null;
        try {
            int mask = channels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
            int min = AudioRecord.getMinBufferSize(rate, mask, AudioFormat.ENCODING_PCM_16BIT);
            rec = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, mask, AudioFormat.ENCODING_PCM_16BIT,
                    Math.max(min, chunk * 4));
            if (rec.getState() != AudioRecord.STATE_INITIALIZED) {
                error(cb, ERROR_RECORDER, "recorder not available", path, requestId);
                return;
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    cb.dsyRecordInitialize();
                }
            });
            rec.startRecording();
            main.post(new Runnable() {
                @Override
                public void run() {
                    cb.dsyRecordStart(path, String.valueOf(requestId));
                }
            });
            long start = System.nanoTime();
            while (running) {
                if (n + chunk > pcm.length) {
                    pcm = Arrays.copyOf(pcm, pcm.length * 2);
                }
                int read = rec.read(pcm, n, chunk);
                if (read < 0) {
                    error(cb, ERROR_RECORDER, "recorder read failed: " + read, path, requestId);
                    return;
                }
                final int volume = Pcm.level(pcm, n, n + read);
                n += read;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        cb.dsyRecording(volume);
                    }
                });
                // Keeps to the clock where a read does not wait for the microphone.
                long ahead = n * 1000L / ((long) rate * channels) - (System.nanoTime() - start) / 1000000L;
                if (ahead > 0 || read == 0) {
                    Thread.sleep(Math.max(ahead, 10));
                }
            }
            rec.stop();
            Pcm.writeWav(new File(path), pcm, n, rate, channels);
        } catch (Exception ex) {
            error(cb, ERROR_RECORDER, String.valueOf(ex), path, requestId);
            return;
        } finally {
            if (rec != null) {
                rec.release();
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                cb.dsyRecordFinished();
            }
        });
        if (dropped) {
            return;
        }
        if (n == 0) {
            error(cb, ERROR_NO_AUDIO, "no audio recorded", path, requestId);
            return;
        }
        final String json = JSON.toJSONString(score(param, Pcm.frames(pcm, n, rate * channels), path));
        main.post(new Runnable() {
            @Override
            public void run() {
                cb.dsyRecordEvaResult(requestId, json);
            }
        });
    }

    private static EvaResultBean score(EvaRequestParamBean param, int[] frames, String path) {
        List<String> answers = new ArrayList<String>();
        if (param.getAnswersArr() != null) {
            for (EvaRequestParamBean.AnswersArrBean a : param.getAnswersArr()) {
                answers.add(a.getAnswer() == null ? "" : a.getAnswer());
            }
        }
        if (answers.isEmpty()) {
            answers.add("");
        }
        EvaluateTypeEnum type = param.getEvaluateType();
        boolean pick = type == EvaluateTypeEnum.EVA_TYPE_CHOICE || type == EvaluateTypeEnum.EVA_TYPE_OPEN;
        int runs = Pcm.voicedRuns(frames);
        int chosen = pick ? Pcm.nearest(answers, runs) : 0;
        List<String> words = Pcm.words(answers.get(chosen));
        int[] wordScores = Pcm.spans(frames, words.size());
        double[] sum = Pcm.summary(wordScores, frames);

        EvaResultBean.DataBean.ResultBean result = new EvaResultBean.DataBean.ResultBean();
        double total = sum[0];
        if (type == EvaluateTypeEnum.EVA_TYPE_CHOICE) {
            total = runs > 0 && param.getAnswersArr().get(chosen).getIsCorrect() == 1 ? 100 : 0;
        }
        result.setTotalScore(Math.round(total * 1000) / 1000.0);
        result.setAccuracy((float) sum[1]);
        result.setIntegrity((float) sum[2]);
        EvaResultBean.DataBean.ResultBean.FluencyBean fluency = new EvaResultBean.DataBean.ResultBean.FluencyBean();
        fluency.setFluencyScore((float) sum[3]);
        result.setFluency(fluency);
        List<EvaResultBean.DataBean.ResultBean.EvaDetailsBean> details = new ArrayList<EvaResultBean.DataBean.ResultBean.EvaDetailsBean>();
        for (int i = 0; i < words.size(); i++) {
            EvaResultBean.DataBean.ResultBean.EvaDetailsBean d = new EvaResultBean.DataBean.ResultBean.EvaDetailsBean();
            d.setWord(words.get(i));
            d.setScore(wordScores[i]);
            details.add(d);
        }
        result.setEvaDetails(details);

        EvaResultBean.DataBean.RecordInfoBean info = new EvaResultBean.DataBean.RecordInfoBean();
        info.setFilePath(path);
        EvaResultBean.DataBean data = new EvaResultBean.DataBean();
        data.setRefText(answers.get(chosen));
        data.setRecordInfo(info);
        data.setResult(result);
        EvaResultBean bean = new EvaResultBean();
        bean.setData(data);
        return bean;
    }

    private void error(final DSYRecordCallBack cb, final int code, final String message, final String path, final int requestId) {
        if (dropped) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                cb.dsyRecordEvaError(code, message, path, String.valueOf(requestId));
            }
        });
    }
}
