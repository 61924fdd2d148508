package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of homework/ranks: a homework's ranking; no present code reads the data's fields.
 */
public class RankBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
