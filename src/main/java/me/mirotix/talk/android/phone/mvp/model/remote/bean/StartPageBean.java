/*
 * Wraps the start page's text in a data object. content has no setter, so outside code can only
 * read it, and it is null when the reply omits it.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of app/dailysentences: the start page's content.
 */
public class StartPageBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
