/*
 * Callback for an async job ending in error, finish or cancel, with four status codes.
 */
package me.mirotix.talk.android.phone.impl;

public interface AsyncListener {

	int NEVER = 1000;
	int ERROR = 1100;
	int FINISH = 1200;
	int CANCEL = 1300;

	void onError();

	void onFinish();

	void onCancel();

}
