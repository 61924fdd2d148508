package me.mirotix.talk.android.phone.impl;

public interface OnViedoViewPositionListener {
	void currentPosition(int position);

	void onCompletion();

	void prepared();

	void  onReplay();

}
