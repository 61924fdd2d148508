/*
 * Creates the chosen scoring engine and keeps it in static fields for reuse. Option 1 creates the
 * SK engine from a JSON config through SkEgn; any other option creates a BaseDSYEngOperator with
 * its recorder. Token and group id are stored statically, so an engine created later still
 * receives values set earlier, and the setters also pass them to a DSY engine that already exists.
 * The outcome is reported to the context when it implements OnSpeechEngineLoaded.
 */
package me.mirotix.talk.android.phone.voiceengine;

import android.content.Context;

import com.caltalin.BaseDSYEngOperator;
import com.tt.AIRecorder;
import com.tt.SkConstants;
import com.tt.SkEgn;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * des 语音评测引擎的创建与选择
 * Option 1 is the SK engine ("1号引擎"); any other option is the DSY engine ("2号引擎", which the
 * older screens pass as 0). Each engine is made once and kept.
 **/
public class VoiceEngCreateUtils {
    private static final Logger mLogger = LoggerFactory.getLogger(VoiceEngCreateUtils.class);
    private static final String DSY_KEY = "YOUR_DSY_KEY";
    private static final String DSY_USER_KEY = "YOUR_DSY_USER_KEY";
    private static final String SK_CONFIG = "{\"appKey\":\"YOUR_SK_APP_KEY\",\"secretKey\":\"YOUR_SK_SECRET_KEY\"}";

    /**
     * 用户选择的引擎：0 智能分配（由服务器决定），1 一号引擎，2 二号引擎
     */
    public static int ENGINE_CHOOSE = 0;
    /**
     * 当前题型，决定评测方式（见 VoiceEngineUtils）
     */
    public static String typeNew = "";
    public static BaseDSYEngOperator dsyEngine;
    /**
     * SK引擎句柄
     */
    public static long engine;

    /**
     * TYPE_NULL until an engine is created, and again after an SK creation that yields no handle.
     */
    private static EngineType type = EngineType.TYPE_NULL;
    private static String token = "";
    private static String groupid = "";

    public static EngineType getType() {
        return type;
    }

    /**
     * 创建引擎和录音机，结果告知实现了 OnSpeechEngineLoaded 的 context
     */
    public static void createEnginAndAIRecorder(Context context, int option) {
        // Uses the application context, so the kept engines do not hold on to the calling screen.
        Context app = context.getApplicationContext();
        if (option == 1) {
            // SkConstants.engine is the shared handle and 0 means none yet, so an existing handle
            // is reused.
            if (SkConstants.engine == 0) {
                SkConstants.engine = SkEgn.skegn_new(SK_CONFIG, app);
            }
            engine = SkConstants.engine;
            AIRecorder.getInstance();
            // A zero handle means creation failed; the type becomes TYPE_NULL so the caller gets
            // onLoadError, and the next call tries again because the handle is still 0.
            type = engine != 0 ? EngineType.TYPE_SK : EngineType.TYPE_NULL;
        } else {
            // Created only once; the stored token and group id are copied in at creation.
            if (dsyEngine == null) {
                dsyEngine = new BaseDSYEngOperator(app);
                dsyEngine.initDSYEngRecorder(app, DSY_KEY, DSY_USER_KEY);
                dsyEngine.setToken(token);
                dsyEngine.setGroupId(groupid);
            }
            // Any option other than 1 sets TYPE_DSY, so these callers always get onLoadSuccess.
            type = EngineType.TYPE_DSY;
        }
        mLogger.debug("createEnginAndAIRecorder option=" + option + " type=" + type);
        // A context without the listener gets no report and can read getType instead.
        if (context instanceof OnSpeechEngineLoaded) {
            if (type == EngineType.TYPE_NULL) {
                ((OnSpeechEngineLoaded) context).onLoadError();
            } else {
                ((OnSpeechEngineLoaded) context).onLoadSuccess(OnSpeechEngineLoaded.ONLINE_OK);
            }
        }
    }

    public static void setToken(String token) {
        VoiceEngCreateUtils.token = token;
        if (dsyEngine != null) {
            dsyEngine.setToken(token);
        }
    }

    public static void setGroupid(String groupid) {
        VoiceEngCreateUtils.groupid = groupid;
        if (dsyEngine != null) {
            dsyEngine.setGroupId(groupid);
        }
    }
}
