package me.mirotix.talk.android.phone.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads images with Picasso (older screens).
 */
public class PicassoUtils {

    /** Shows the image at url, with placeholder while loading and on failure or no url. */
    public static void show(Context context, String url, ImageView view, int placeholder) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(placeholder);
            return;
        }
        Picasso.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }
}
