/*
 * Declares callbacks for a listener of a video view's playback position and state changes, with no
 * implementation here.
 */
package me.mirotix.talk.android.phone.mvp.ui.view.audio;

public interface OnViedoViewPositionListener {
	void currentPosition(int position);

	void onCompletion();

	void prepared();

	void  onReplay();

	void onVideoPause();

	void onjStart();

	void onTime();

	void onvPause();

}
