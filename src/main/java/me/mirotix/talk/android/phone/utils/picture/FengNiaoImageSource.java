/*
 * Holds two fixed address-and-size pairs and builds a new ImageObject from one of them on each
 * call: getOrigin from the original, getThumb from the thumbnail whatever size is asked for. A
 * caller that changes a returned object does not change what later calls return.
 */
package me.mirotix.talk.android.phone.utils.picture;

/**
 * A picture with a fixed original and a fixed thumbnail, each with its size.
 */
public class FengNiaoImageSource implements ImageSource {
    private final String url;
    private final int width;
    private final int height;
    private final String thumbUrl;
    private final int thumbWidth;
    private final int thumbHeight;

    public FengNiaoImageSource(String url, int width, int height, String thumbUrl, int thumbWidth, int thumbHeight) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.thumbUrl = thumbUrl;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
    }

    /** The one thumbnail, whatever size is asked for. */
    @Override
    public ImageObject getThumb(int w, int h) {
        return object(thumbUrl, thumbWidth, thumbHeight);
    }

    @Override
    public ImageObject getOrigin() {
        return object(url, width, height);
    }

    /**
     * Shared by both getters; it fills the public fields of a newly created ImageObject.
     */
    private static ImageObject object(String url, int width, int height) {
        ImageObject image = new ImageObject();
        image.url = url;
        image.width = width;
        image.height = height;
        return image;
    }
}
