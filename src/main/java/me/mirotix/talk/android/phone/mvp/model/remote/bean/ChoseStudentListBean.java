package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of homework/listofevaluate: the students a teacher can comment on.
 */
public class ChoseStudentListBean extends BaseBean {
    private ChoseStudentListData data;

    public ChoseStudentListData getData() {
        return data;
    }

    public void setData(ChoseStudentListData data) {
        this.data = data;
    }
}
