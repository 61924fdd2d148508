package me.mirotix.talk.android.phone.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap scaling (share thumbnails).
 */
public class BitmapUtil {

    /** A copy of the bitmap scaled to the given width and height in pixels. */
    public static Bitmap zoomImage(Context context, Bitmap bitmap, double newWidth, double newHeight) {
        Matrix matrix = new Matrix();
        matrix.postScale((float) (newWidth / bitmap.getWidth()), (float) (newHeight / bitmap.getHeight()));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
