/*
 * Holds the banners as a plain list under data, each entry carrying one image string in imges. The
 * list is null when the reply lacks it, and imges has no setter.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of site/shuffling: the student home page's banner images.
 */
public class StudentIndexBannerImageBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String imges;

        public String getImges() {
            return imges;
        }
    }
}
