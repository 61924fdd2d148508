package com.tt.callback;

/**
 * 语音评测引擎加载回调
 */
public interface OnSpeechEngineLoaded {
    /**
     * ALL_OK is ONLINE_OK | OFFLINE_OK, because 1 | 2 = 3.
     */
    int ALL_OK = 3;     //全部OK
    int ONLINE_OK = 1;      //在线引擎OK
    int OFFLINE_OK = 2;     //离线引擎OK

    /**
     * 加载成功
     *
     * @param okType 在线还是离线OK
     */
    void onLoadSuccess(int okType);

    void onLoadError();
}
