package me.mirotix.talk.android.phone.utils.glidetool;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * des glide4有自己的规则需要先定义一个AppGlideModule空内容类,才能使用链式请求
 **/
@GlideModule
public final class GlideAppUtil extends AppGlideModule {
}
