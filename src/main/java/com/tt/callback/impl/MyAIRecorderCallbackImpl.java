/*
 * Connects one recording to the SK engine. start opens a session on SkConstants.engine with the
 * request JSON, AIRecorder hands audio chunks to onData, which feeds them to the same engine, and
 * the engine calls run with its JSON result. run turns that result into a score, word details and
 * an AccurateAnalysisBean, adds fields to the caller's map, and posts getScore or faild to the
 * main thread through mainHandler. start is called before recording begins, so that onData has a
 * session to feed.
 */
package com.tt.callback.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tt.AIRecorder;
import com.tt.SkConstants;
import com.tt.SkEgn;
import com.tt.bean.AccurateAnalysisBean;
import com.tt.callback.AIRecorderDetails;
import com.tt.callback.EngOkCallBack;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 一次SK评测：start() 按请求 json 打开引擎会话，录音数据经 onData 送入引擎，
 * 引擎结果在主线程交给 EngOkCallBack（getScore / faild）。
 */
public class MyAIRecorderCallbackImpl implements AIRecorder.Callback, SkEgn.skegn_callback {
    private final Context context;
    private final String refText;
    private final String json;
    private final String audioPath;
    private final String audioSuffix;
    private final int flag;
    /**
     * The caller's map, filled in by run and fail on the engine's calling thread before the post,
     * then handed back with either callback.
     */
    private final Map<String, Object> currentRecorderObj;
    private final EngOkCallBack callBack;
    /**
     * Results are delivered on the main thread, whatever thread the engine calls run on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MyAIRecorderCallbackImpl(Context context, String refText, String json, String audioPath, String audioSuffix,
                                    int flag, Map<String, Object> currentRecorderObj, EngOkCallBack callBack) {
        this.context = context;
        this.refText = refText;
        this.json = json;
        this.audioPath = audioPath;
        this.audioSuffix = audioSuffix;
        this.flag = flag;
        this.currentRecorderObj = currentRecorderObj;
        this.callBack = callBack;
    }

    /**
     * 打开引擎会话
     *
     * @return 0 when the session is open
     */
    public int start() {
        return SkEgn.skegn_start(SkConstants.engine, json, new byte[64], this, context);
    }

    @Override
    public void onData(byte[] data, int size) {
        // Called on the recording thread for each chunk; size counts bytes, 3200 for a full 100 ms
        // chunk.
        SkEgn.skegn_feed(SkConstants.engine, data, size);
    }

    /**
     * 引擎结果回调。The score goes out as whole-number text, each word with indict 1, and the
     * engine's audio address under "mp3_url" of the caller's map (for choice.rec also
     * "recognition" and an Integer "confidence").
     */
    @Override
    public int run(byte[] id, int type, byte[] data, int size) {
        try {
            JSONObject obj = new JSONObject(new String(data, 0, size, Charset.forName("UTF-8")));
            // An error answer goes to faild with the engine's errId and error text.
            if (obj.has("errId")) {
                fail(obj.optString("errId"), obj.optString("error"));
                return 0;
            }
            JSONObject result = obj.getJSONObject("result");
            // Rounded to a whole number, so 86.5 becomes 87 and 72.3 becomes 72; a missing result
            // or overall throws and ends in fail with -1.
            final String score = String.valueOf(Math.round(result.getDouble("overall")));
            final List<AIRecorderDetails> details = new ArrayList<>();
            JSONArray array = result.optJSONArray("details");
            // A result without details yields an empty list.
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject word = array.getJSONObject(i);
                AIRecorderDetails d = new AIRecorderDetails();
                d.setCharStr(word.getString("char"));
                d.setScore(String.valueOf(Math.round(word.getDouble("score"))));
                d.setIndict(1);
                details.add(d);
            }
            final AccurateAnalysisBean bean = new AccurateAnalysisBean();
            bean.setAccuracy(result.optInt("accuracy"));
            bean.setIntegrity(result.optInt("integrity"));
            bean.setFluency(result.optInt("fluency"));
            // An answer without audioUrl stores an empty string.
            currentRecorderObj.put("mp3_url", obj.optString("audioUrl"));
            if (result.has("recognition")) {
                currentRecorderObj.put("recognition", result.getString("recognition"));
                currentRecorderObj.put("confidence", result.getInt("confidence"));
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.getScore(score, audioPath, audioSuffix, flag, details, currentRecorderObj, bean);
                }
            });
        } catch (Exception e) {
            // Any parse failure reports error number -1 with the exception's text.
            fail("-1", String.valueOf(e));
        }
        return 0;
    }

    private void fail(final String errorNo, String error) {
        currentRecorderObj.put("error", error);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.faild(refText, audioPath, audioSuffix, flag, errorNo, currentRecorderObj);
            }
        });
    }
}
