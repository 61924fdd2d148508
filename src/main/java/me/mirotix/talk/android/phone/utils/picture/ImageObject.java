/*
 * Plain mutable holder pairing an image link with its width and height.
 */
package me.mirotix.talk.android.phone.utils.picture;

public class ImageObject {
    /**
     * http链接
     */
    public String url;
    /**
     * 图片宽度
     */
    public int width;
    /**
     * 图片高度
     */
    public int height;
}
