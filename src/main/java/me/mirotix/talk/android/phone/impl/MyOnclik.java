/*
 * Single callback taking a string, a click count and a boolean.
 */
package me.mirotix.talk.android.phone.impl;

public interface MyOnclik {
	void myOnclik(String str, int clickCount, boolean trues);
}
