/*
 * Holds one payment reply whose data object carries four values that can only be read through
 * getters. With no setters, the fields stay null, or 0 for the long timeStamp, unless something
 * writes the private fields directly.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean.paybean;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of a WeChat Pay order: what PayReq needs.
 */
public class WeiXinPayBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String prepay_id;
        private String nonce_str;
        private long timeStamp;
        private String sign;

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
