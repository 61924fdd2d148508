package me.mirotix.talk.android.phone.voiceengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.bean.EvaRequestParamBean;
import com.bean.EvaResultBean;
import com.callback.DSYRecordCallBack;
import com.caltalin.EvaluateTypeEnum;
import com.tt.AIRecorder;
import com.tt.SkConstants;
import com.tt.SkEgn;
import com.tt.bean.AccurateAnalysisBean;
import com.tt.callback.AIRecorderDetails;
import com.tt.callback.EngOkCallBack;
import com.tt.callback.impl.MyAIRecorderCallbackImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Both engines score what the microphone gives: speech scores high, silence low. */
@RunWith(RobolectricTestRunner.class)
public class VoiceEngCreateUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearSource() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void dsyEngineScoresEveryWordFromTheRecording() throws Exception {
        VoiceEngCreateUtils.createEnginAndAIRecorder(app, 2);
        assertEquals(EngineType.TYPE_DSY, VoiceEngCreateUtils.getType());

        EvaResultBean loud = dsy(8000, "loud.wav");
        EvaResultBean silent = dsy(0, "silent.wav");

        assertEquals(3, loud.getData().getResult().getEvaDetails().size());
        assertEquals("morning", loud.getData().getResult().getEvaDetails().get(1).getWord());
        assertTrue(loud.getData().getResult().getEvaDetails().get(1).getScore() >= 85);
        assertTrue(loud.getData().getResult().getTotalScore() >= 85);
        assertEquals(0, silent.getData().getResult().getEvaDetails().get(1).getScore());
        assertTrue(silent.getData().getResult().getTotalScore() < 55);
        assertTrue(new File(loud.getData().getRecordInfo().getFilePath()).length() > 44);
    }

    @Test
    public void skEngineScoresEveryWordFromTheRecording() throws Exception {
        VoiceEngCreateUtils.createEnginAndAIRecorder(app, 1);
        assertEquals(EngineType.TYPE_SK, VoiceEngCreateUtils.getType());

        Object[] loud = sk(8000, "loud.wav");
        Object[] silent = sk(0, "silent.wav");

        assertTrue(Integer.parseInt((String) loud[0]) >= 85);
        assertTrue(Integer.parseInt((String) silent[0]) < 55);
        List<AIRecorderDetails> words = (List<AIRecorderDetails>) loud[1];
        assertEquals("teacher", words.get(2).getCharStr());
        assertTrue(Integer.parseInt(words.get(2).getScore()) >= 85);
        assertEquals("0", ((List<AIRecorderDetails>) silent[1]).get(2).getScore());
        assertTrue(new File((String) ((Map<?, ?>) loud[2]).get("mp3_url")).length() > 44);
    }

    private EvaResultBean dsy(int amplitude, String name) throws Exception {
        feed(amplitude);
        EvaRequestParamBean param = new EvaRequestParamBean();
        param.setEvaluateType(EvaluateTypeEnum.EVA_TYPE_SENT);
        EvaRequestParamBean.AnswersArrBean answer = new EvaRequestParamBean.AnswersArrBean();
        answer.setIsCorrect(1);
        answer.setAnswer("Good morning, teacher.");
        param.setAnswersArr(Collections.singletonList(answer));
        final String[] json = new String[1];
        String path = new File(app.getFilesDir(), name).getPath();
        VoiceEngCreateUtils.dsyEngine.startEvaluate(path, param, new DSYRecordCallBack() {
            public void dsyRecordInitialize() { }
            public void dsyRecording(int volume) { }
            public void dsyRecordStart(String recordPath, String requestId) { }
            public void dsyRecordFinished() { }
            public void dsyRecordEvaResult(int requestId, String result) { json[0] = result; }
            public void dsyRecordEvaError(int code, String message, String recordPath, String requestId) { }
        });
        Thread.sleep(400);
        VoiceEngCreateUtils.dsyEngine.stopEvaluate();
        shadowOf(Looper.getMainLooper()).idle();
        return JSON.parseObject(json[0], EvaResultBean.class);
    }

    private Object[] sk(int amplitude, String name) throws Exception {
        feed(amplitude);
        final Object[] got = new Object[3];
        String path = new File(app.getFilesDir(), name).getPath();
        String request = "{\"audio\":{\"sampleRate\":16000,\"channel\":1},"
                + "\"request\":{\"coreType\":\"en.sent.score\",\"refText\":\"Good morning, teacher.\"}}";
        MyAIRecorderCallbackImpl session = new MyAIRecorderCallbackImpl(app, "Good morning, teacher.", request, path,
                "7", 0, new HashMap<String, Object>(), new EngOkCallBack() {
            public void getScore(String score, String recordPath, String id, int flag, List<AIRecorderDetails> details,
                                 Map<String, Object> map, AccurateAnalysisBean bean) {
                got[0] = score;
                got[1] = details;
                got[2] = map;
            }

            public void faild(String a, String b, String c, int d, String e, Map<String, Object> map) { }
        });
        assertEquals(0, session.start());
        assertEquals(0, AIRecorder.getInstance().start(path, session));
        Thread.sleep(400);
        AIRecorder.getInstance().stop();
        SkEgn.skegn_stop(SkConstants.engine);
        shadowOf(Looper.getMainLooper()).idle();
        return got;
    }

    /** The microphone gives a 440 Hz tone of this amplitude (0 is silence). */
    private static void feed(final int amplitude) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long t;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    data[offset + i] = (short) (amplitude * Math.sin(2 * Math.PI * 440 * t++ / 16000));
                }
                return size;
            }
        });
    }
}
