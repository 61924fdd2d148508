package me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * All of a homework's sentences as the catalog screen is told they loaded; only the envelope exists, nothing reads more.
 */
public class HomeWorkDetailBean extends BaseBean {
}
