package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of user/register; only the status and message are read.
 */
public class RegistBean extends BaseBean {
}
