/*
 * Wraps the new avatar address in data.url. Both data and url are null when missing, so callers
 * must check data before reading url. url has a setter, so a local copy can be updated.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of user/modifyavatar: the new avatar's address.
 */
public class UpLoadHeadImageBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
