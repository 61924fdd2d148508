/*
 * Callback for engine loading, where success reports a bit mask: ONLINE_OK (1) OR OFFLINE_OK (2)
 * gives ALL_OK (3).
 */
package me.mirotix.talk.android.phone.voiceengine;

public interface OnSpeechEngineLoaded {
    static final int ONLINE_OK   = 0X01;
    static final int OFFLINE_OK  = 0X02;
    /**
     * 在线和离线引擎都加载完成
     */
    static final int ALL_OK      = 0X03;

    /**
     * @param loadedEngine
     *  加载成功的引擎：ONLINE_OK、OFFLINE_OK 或 ALL_OK
     */
    void onLoadSuccess(int loadedEngine);

    void onLoadError();
}
