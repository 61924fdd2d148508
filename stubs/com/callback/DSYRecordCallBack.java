/*
 * Stand-in for the DSY evaluation SDK's recording callback. The stand-in engine (com.a.e) calls
 * every method on the main thread.
 */
package com.callback;

public interface DSYRecordCallBack {
    void dsyRecordInitialize();

    /** Volume of the latest chunk, 0..100. */
    void dsyRecording(int volume);

    void dsyRecordStart(String recordPath, String requestId);

    void dsyRecordFinished();

    /** json is an EvaResultBean. */
    void dsyRecordEvaResult(int requestId, String json);

    void dsyRecordEvaError(int code, String message, String recordPath, String requestId);
}
