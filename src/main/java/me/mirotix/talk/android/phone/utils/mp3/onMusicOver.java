/*
 * Callback interface with one no-argument method, onMusicOver, for signalling that audio playback
 * has finished.
 */
package me.mirotix.talk.android.phone.utils.mp3;

/**
 * des 为音频播放是否完毕而设置的接口
 **/
public interface onMusicOver {
    void onMusicOver();
}
