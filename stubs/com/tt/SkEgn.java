/*
 * Stand-in for the SK speech engine's native binding. skegn_start opens a session with a request
 * (JSON: audio.sampleRate, audio.channel, request.coreType, request.refText, request.precision),
 * skegn_feed hands it 16-bit PCM, and skegn_stop scores the audio from its loudness (see
 * standin.Pcm), keeps it as a WAV file whose path is the result's audioUrl, and calls the
 * session's callback on the stopping thread with the result JSON:
 * {"tokenId","refText","audioUrl","result":{"overall","accuracy","integrity","fluency",
 * "details":[{"char","score"}] and for choice.rec "recognition","confidence"}}, or on failure
 * {"tokenId","errId","error"}. For open.eval and choice.rec the alternatives of refText (parted by
 * '|' or '#') are weighed, and the one whose word count is nearest to the stretches of speech
 * heard is taken.
 */
package com.tt;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Pcm;

public class SkEgn {
    public static final int SKEGN_MESSAGE_TYPE_JSON = 1;

    public interface skegn_callback {
        int run(byte[] id, int type, byte[] data, int size);
    }

    private static final Map<Long, Context> engines = new HashMap<Long, Context>();
    private static final Map<Long, Session> sessions = new HashMap<Long, Session>();
    private static long lastEngine;
    private static int lastToken;

    private static class Session {
        JSONObject param;
        byte[] id;
        String tokenId;
        skegn_callback callback;
        ByteArrayOutputStream audio = new ByteArrayOutputStream();
    }

    /** A new engine; answers its handle, never 0. */
    public static synchronized long skegn_new(String cfg, Context context) {
        engines.put(++lastEngine, context.getApplicationContext());
        return lastEngine;
    }

    /** Opens a session on the engine; the token id is written into id when it fits. */
    public static synchronized int skegn_start(long engine, String param, byte[] id, skegn_callback callback, Context context) {
        if (!engines.containsKey(engine)) {
            return -1;
        }
        Session s = new Session();
        try {
            s.param = new JSONObject(param);
        } catch (JSONException ex) {
            return -1;
        }
        s.tokenId = "sk" + System.currentTimeMillis() + "-" + (++lastToken);
        byte[] token = s.tokenId.getBytes(Charset.forName("US-ASCII"));
        if (id != null && id.length > token.length) {
            System.arraycopy(token, 0, id, 0, token.length);
        }
        s.id = id;
        s.callback = callback;
        sessions.put(engine, s);
        return 0;
    }

    public static synchronized int skegn_feed(long engine, byte[] data, int size) {
        Session s = sessions.get(engine);
        if (s == null) {
            return -1;
        }
        s.audio.write(data, 0, size);
        return 0;
    }

    /** Ends the session and delivers its result; -1 when none is open. */
    public static int skegn_stop(long engine) {
        Session s;
        Context context;
        synchronized (SkEgn.class) {
            s = sessions.remove(engine);
            context = engines.get(engine);
        }
        if (s == null) {
            return -1;
        }
        String json;
        try {
            json = result(s, context).toString();
        } catch (Exception ex) {
            json = "{\"tokenId\":" + JSONObject.quote(s.tokenId) + ",\"errId\":2,\"error\":" + JSONObject.quote(String.valueOf(ex)) + "}";
        }
        byte[] bytes = json.getBytes(Charset.forName("UTF-8"));
        s.callback.run(s.id, SKEGN_MESSAGE_TYPE_JSON, bytes, bytes.length);
        return 0;
    }

    private static JSONObject result(Session s, Context context) throws Exception {
        JSONObject out = new JSONObject().put("tokenId", s.tokenId);
        byte[] data = s.audio.toByteArray();
        if (data.length < 2) {
            return out.put("errId", 1).put("error", "no audio data");
        }
        JSONObject audio = s.param.optJSONObject("audio");
        JSONObject request = s.param.optJSONObject("request");
        int rate = audio == null ? 16000 : audio.optInt("sampleRate", 16000);
        int channels = audio == null ? 1 : audio.optInt("channel", 1);
        String coreType = request == null ? "" : request.optString("coreType");
        String refText = request == null ? "" : request.optString("refText");
        double precision = request == null ? 1 : request.optDouble("precision", 1);

        short[] pcm = Pcm.toShorts(data, data.length);
        File file = new File(new File(context.getCacheDir(), "skegn"), s.tokenId + ".wav");
        Pcm.writeWav(file, pcm, pcm.length, rate, channels);
        int[] frames = Pcm.frames(pcm, pcm.length, rate * channels);

        String text = refText;
        boolean choice = "choice.rec".equals(coreType);
        if (choice || "open.eval".equals(coreType)) {
            List<String> options = new ArrayList<String>();
            for (String o : refText.split("[|#]")) {
                o = o.replaceAll("[()+]", "").trim();
                if (o.length() > 0 && !options.contains(o)) {
                    options.add(o);
                }
            }
            if (!options.isEmpty()) {
                text = options.get(Pcm.nearest(options, Pcm.voicedRuns(frames)));
            }
        }
        List<String> words = Pcm.words(text);
        int[] scores = Pcm.spans(frames, words.size());
        double[] sum = Pcm.summary(scores, frames);
        JSONArray details = new JSONArray();
        for (int i = 0; i < words.size(); i++) {
            details.put(new JSONObject().put("char", words.get(i)).put("score", scores[i]));
        }
        JSONObject result = new JSONObject()
                .put("overall", precision < 1 ? Math.round(sum[0] * 10) / 10.0 : Math.round(sum[0]))
                .put("accuracy", Math.round(sum[1]))
                .put("integrity", Math.round(sum[2]))
                .put("fluency", Math.round(sum[3]))
                .put("details", details);
        if (choice) {
            result.put("recognition", text).put("confidence", Math.round(sum[1]));
        }
        return out.put("refText", refText).put("audioUrl", file.getAbsolutePath()).put("result", result);
    }
}
