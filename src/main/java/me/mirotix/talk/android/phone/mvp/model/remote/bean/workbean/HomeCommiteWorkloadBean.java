package me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of homework/submit and competitionhomework/submit; the message is shown, the data is handed on unread.
 */
public class HomeCommiteWorkloadBean extends BaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
    }
}
