/*
 * Single callback that receives a Bitmap through getBitmap.
 */
package me.mirotix.talk.android.phone.impl;

import android.graphics.Bitmap;

public interface ImageloadCallback {

	void getBitmap(Bitmap pBitmap);

}
