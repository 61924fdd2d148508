package me.mirotix.talk.android.phone.mvp.model.remote.bean.paybean;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of an Alipay order: data is the signed order string.
 */
public class AliPayBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
