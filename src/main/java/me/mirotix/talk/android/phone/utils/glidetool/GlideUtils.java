package me.mirotix.talk.android.phone.utils.glidetool;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * des Glide使用工具
 **/
public class GlideUtils {

    /**
     * des 根据网络链接或本地文件路径显示
     *
     * @param mContext  上下文（建议使用父容器的上文，不建议使用
     * @param url       网络链接
     * @param die       图片显示控件
     */
    public static void show(Context mContext, String url, ImageView die) {
        // A placeholder of 0 and an error image of 0 mean neither is set.
        show(mContext, url, die, 0);
    }
    /**
     * des 根据网络链接或本地文件路径显示
     *
     * @param mContext    上下文（建议使用父容器的上文，不建议使用
     * @param url         网络链接
     * @param die         图片显示控件
     * @param placeholder 占位图片
     */
    public static void show(Context mContext, String url, ImageView die, int placeholder) {
        show(mContext, url, die, placeholder, 0);
    }

    /**
     * 本地资源图片
     */
    public static void show(Context mContext, int ordresource, ImageView die) {
        showlocalresource(mContext, ordresource, die);
    }

    /**
     * 圆形头像
     *
     * @param mContext    上下文（建议使用父容器的上文，不建议使用
     * @param url         网络链接
     * @param die         图片显示控件
     * @param placeholder 未使用
     */
    public static void show(Context mContext, String url, ImageView die, String placeholder) {
        // The placeholder string is ignored; the image is always circle-cropped.
        shwoCircularImage(mContext, url, die, placeholder);
    }

    /**
     * des 根据网络链接或本地文件路径显示
     *
     * @param mContext    上下文（建议使用父容器的上文，不建议使用
     * @param url         网络链接
     * @param die         图片显示控件
     * @param placeholder 占位图片
     * @param error       错误时显示
     */
    public static void show(Context mContext, String url, ImageView die, int placeholder, int error) {
        // A placeholder of 0 means none is applied. The error id is passed through even when it is
        // 0.
        if (placeholder == 0) {
            // Any url containing "http" anywhere is loaded as a link; everything else is loaded as
            // a local File path. A null url throws here.
            if (url.contains("http")) {
                GlideApp.with(mContext).load(url).error(error).into(die);
            } else {
                GlideApp.with(mContext).load(new File(url)).error(error).into(die);
            }
        } else {
            if (url.contains("http")) {
                GlideApp.with(mContext).load(url).placeholder(placeholder).error(error).into(die);
            } else {
                GlideApp.with(mContext).load(new File(url)).placeholder(placeholder).error(error).into(die);
            }

        }
    }

    /**
     * 显示本地的资源
     *
     * @param mContext 上下文（建议使用父容器的上文，不建议使用
     * @param resource 本地的图片
     * @param die      图片显示控件
     */
    public static void showlocalresource(Context mContext, int resource, ImageView die) {
        // RESOURCE keeps only the decoded result in the disk cache, not the source data.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        GlideApp.with(mContext)
                .load(resource)
                .apply(options)
                .into(die);
    }

    /**
     * 显示网络数据的头像
     * @param mContext    上下文（建议使用父容器的上文，不建议使用
     * @param url         网络链接
     * @param die         图片显示控件
     * @param placeholder 未使用
     */
    public static void shwoCircularImage(Context mContext, String url, ImageView die, String placeholder) {
        // Circle crop only, with no placeholder or error image.
        RequestOptions options = RequestOptions.circleCropTransform();
        GlideApp.with(mContext)
                .load(url)
                .apply( options)
                .into(die);
    }

    /**
     * Loads url as given, with no split between link and file, and shows the error image on
     * failure.
     */
    public static void shwoYYK(Context mContext, String url,  int error, ImageView die) {
        GlideApp.with(mContext)
                .load(url)
                .error(error)
                .into(die);
    }
}
