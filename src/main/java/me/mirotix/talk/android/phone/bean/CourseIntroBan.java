package me.mirotix.talk.android.phone.bean;

import com.DFHT.base.BaseBean;

/**
 * Reply of vod/getone: one course's introduction.
 */
public class CourseIntroBan extends BaseBean {
}
