package me.mirotix.talk.android.phone.utils.picture;

import java.io.Serializable;

/**
 * Extends Serializable, so implementations must keep every non-transient field serializable.
 */
public interface ImageSource extends Serializable {
    /**
     * 缩略图地址
     * @param w
     * @param h
     * @return
     */
    public ImageObject getThumb(int w, int h);

    /**
     * 原图地址
     * @return
     */
    public ImageObject getOrigin();
}
