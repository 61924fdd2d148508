/*
 * Holds a token and a group inside DataBean, and only the token has a setter.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of score/token: the speech engine's token and group.
 */
public class DSYTokenBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String token;
        /**
         * Null unless filled from outside, since no setter exists, so check it before use.
         */
        private String group;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getGroup() {
            return group;
        }
    }
}
