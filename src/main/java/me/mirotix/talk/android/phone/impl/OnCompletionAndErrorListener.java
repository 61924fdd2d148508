/*
 * Playback callbacks for position updates, preparation, start after dragging, completion, seek
 * preparation and errors; onError returns a boolean like MediaPlayer's error listener.
 */
package me.mirotix.talk.android.phone.impl;

import android.media.MediaPlayer;

/**
 * 监听录播时的播放完成状态
 * 
 */

public interface OnCompletionAndErrorListener  {

	void onCurrentPosition(int currentPosition);

	void onPrePared();

	void onCompletion(MediaPlayer mp);

	boolean onError(MediaPlayer mp, int what, int extra);

	void onStartPlay();// 拖拽结束,开始播

	void onSeekPrepared();

}
