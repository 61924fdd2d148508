/*
 * Carries one course-introduction record as its data payload, reusing the CourseIntroduceBean type
 * nested in WeikePlayBean rather than declaring a type of its own.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean.weike;

import java.io.Serializable;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * 课程介绍数据
 *
 */
public class WeikeCourseIntroBean extends BaseBean implements Serializable {


    private WeikePlayBean.DataBean.CourseIntroduceBean data;


    public WeikePlayBean.DataBean.CourseIntroduceBean getData() {
        return data;
    }

    public void setData(WeikePlayBean.DataBean.CourseIntroduceBean data) {
        this.data = data;
    }
}
