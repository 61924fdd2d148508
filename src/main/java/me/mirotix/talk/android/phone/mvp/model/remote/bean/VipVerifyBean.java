package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of user/simulation-login: the saved login is still valid until end_time.
 */
public class VipVerifyBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String end_time;

        public String getEnd_time() {
            return end_time;
        }
    }
}
