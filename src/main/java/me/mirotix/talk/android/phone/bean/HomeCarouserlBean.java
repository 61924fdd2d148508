/*
 * Holds the banner reply as a list of DataBean entries, each with a single image string, imges,
 * read and written through plain getters and setters.
 */
package me.mirotix.talk.android.phone.bean;

import com.DFHT.base.BaseBean;

import java.util.List;

/**
 * Reply of site/shuffling for the older home tab: the banner images.
 */
public class HomeCarouserlBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The only value each banner entry carries; null until set.
         */
        private String imges;

        public String getImges() {
            return imges;
        }

        public void setImges(String imges) {
            this.imges = imges;
        }
    }
}
