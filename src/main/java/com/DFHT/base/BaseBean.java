package com.DFHT.base;

/**
 * The reply envelope of the older framework: the same as the app's mvp.base.BaseBean (status,
 * msg). The older reply beans extend it.
 */
public class BaseBean extends me.mirotix.talk.android.phone.mvp.base.BaseBean {
}
