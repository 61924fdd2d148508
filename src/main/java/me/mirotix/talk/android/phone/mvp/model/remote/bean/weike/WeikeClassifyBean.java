/*
 * Holds a list of categories, each DataBean carrying an id, a name and images, all as text.
 * Getters and setters only store and return values, and the list is null until it is set.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean.weike;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of videos/videos-classify: the weike categories.
 */
public class WeikeClassifyBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * images is one String, not a list.
         */
        private String images;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }
    }
}
