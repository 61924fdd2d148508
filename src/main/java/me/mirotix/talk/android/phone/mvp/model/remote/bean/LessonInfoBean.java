/*
 * Wraps a reply whose data key maps to one LessonInfoData and prints that value through its own
 * toString.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

public class LessonInfoBean extends BaseBean {
    private LessonInfoData data;

    @Override
    public String toString() {
        // String concatenation turns an unset data into the text null, so an empty bean prints
        // LessonInfoBean{data=null}.
        return "LessonInfoBean{" +
                "data=" + data +
                '}';
    }

    public LessonInfoData getData() {
        return data;
    }

    public void setData(LessonInfoData data) {
        this.data = data;
    }

}
