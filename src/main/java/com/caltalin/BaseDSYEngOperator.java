/*
 * Collects recording and server settings in fields and, on each evaluation start, copies them into
 * a RecordConfigBean that is handed with the stored context to e.a to obtain the engine object.
 * startEvaluate stores that object, and stopEvaluate and destoryRecorder act on whichever one it
 * stored last. Settings changed through the setters only reach an engine created by a later
 * startEvaluate call.
 */
package com.caltalin;

import android.content.Context;

import com.a.e;
import com.bean.EvaRequestParamBean;
import com.bean.RecordConfigBean;
import com.callback.DSYRecordCallBack;

public class BaseDSYEngOperator {
    /**
     * No setter is shown for these five recording defaults, so every config built here carries
     * them unchanged.
     */
    private int channels = 1;
    private int bits = 16;
    private int frequency = 16000;
    private int interval = 50;
    private String audioType = "WAVE";
    private int readServerDataTimeout = 30000;
    private int connectServerTimeout = 30000;
    private String token = "";
    private String groupId = "";
    private String evaServerUrl = "";
    /**
     * Boxed, so the setters accept null and store it as is.
     */
    private Boolean logOn = true;
    private Boolean streamLogOn = true;

    /**
     * Null until the first startEvaluate, which the null checks below rely on, and replaced on
     * every later one.
     */
    private e engine;

    private Context context;

    public BaseDSYEngOperator(Context context) {
        this.context = context;
    }

    /**
     * 初始化引擎
     */
    public void initDSYEngRecorder(Context context, String dsyKey, String userKey) {
        // Uses the context passed here, not the one stored by the constructor.
        e.a(context, dsyKey, userKey);
    }

    /**
     * 开始一次评测
     *
     * @param coreRate 评测引擎名称
     * @param param    评测所需参数
     * @param callBack 数据回调
     */
    public void startEvaluate(String coreRate, EvaRequestParamBean param, DSYRecordCallBack callBack) {
        // Built fresh from the current fields, so setter calls made before this point are
        // included.
        RecordConfigBean bean = buildConfig();
        engine = e.a(context, bean);
        engine.a(coreRate, param, callBack);
    }


    public void stopEvaluate() {
        // Does nothing if startEvaluate has not run yet.
        if (engine != null) {
            engine.a();
        }
    }

    /**
     * 销毁资源
     */
    public void destoryRecorder() {
        // The field is not cleared here; only the next startEvaluate replaces it.
        if (engine != null) {
            engine.b();
        }
    }

    /**
     * 根据当前设置构建录音配置
     */
    private RecordConfigBean buildConfig() {
        RecordConfigBean bean = new RecordConfigBean();
        bean.setRecordChannels(channels);
        bean.setRecordBits(bits);
        bean.setRecordFrequency(frequency);
        bean.setRecordInterval(interval);
        bean.setAudioType(audioType);
        bean.setReadServerDataTimeout(readServerDataTimeout);
        bean.setConnectSercerTimeout(connectServerTimeout);
        bean.setToken(token);
        bean.setGroupId(groupId);
        bean.setEvaServerUrl(evaServerUrl);
        bean.setLogOn(logOn);
        bean.setStreamLogOn(streamLogOn);
        return bean;
    }

    public void setReadServerDataTimeOut(int readServerDataTimeout) {
        this.readServerDataTimeout = readServerDataTimeout;
    }

    public void setConnectServerTimeout(int connectServerTimeout) {
        this.connectServerTimeout = connectServerTimeout;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setEvaServerUrl(String evaServerUrl) {
        this.evaServerUrl = evaServerUrl;
    }

    public String getEvaServerUrl() {
        return evaServerUrl;
    }

    public void setLogOn(Boolean logOn) {
        this.logOn = logOn;
    }

    public Boolean getLogOn() {
        return logOn;
    }

    public void setStreamLogOn(Boolean streamLogOn) {
        this.streamLogOn = streamLogOn;
    }

    public Boolean getStreamLogOn() {
        return streamLogOn;
    }
}
