package me.mirotix.talk.android.phone.bean;

import com.DFHT.base.BaseBean;

import java.io.Serializable;

/**
 * Reply of vod/detail: a recorded course series (handed to its pages as a fragment argument).
 */
public class DianPlayBean extends BaseBean implements Serializable {
}
