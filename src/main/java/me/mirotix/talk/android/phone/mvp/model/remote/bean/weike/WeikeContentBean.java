/*
 * Holds a list of series, each DataBean carrying an id and four text fields. Only id has a setter,
 * so the rest are filled by direct field writes or stay null.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean.weike;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of videos/videos-details: the series of a category.
 */
public class WeikeContentBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String series_name;
        /** '#'-separated */
        private String keywords;
        /**
         * series_num and series_total are text as received. Splitting the keywords above with
         * split("#") turns "a#b" into two parts, while calling split on a null value throws
         * NullPointerException.
         */
        private String series_num;
        private String series_total;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSeries_name() {
            return series_name;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getSeries_num() {
            return series_num;
        }

        public String getSeries_total() {
            return series_total;
        }
    }
}
