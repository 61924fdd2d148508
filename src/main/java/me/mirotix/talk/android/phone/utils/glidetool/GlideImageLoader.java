/*
 * Adapts the banner library's image loader to GlideUtils: each view is stretched with FIT_XY, and
 * the path object goes through String.valueOf, so a null path becomes the text "null".
 */
package me.mirotix.talk.android.phone.utils.glidetool;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    int KEY_SHADOW_COLOR = 0x55000000;

    @Override
    @TargetApi(16)
    public void displayImage(final Context context, final Object path, final ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideUtils.show(context, String.valueOf(path), imageView);
    }
}
