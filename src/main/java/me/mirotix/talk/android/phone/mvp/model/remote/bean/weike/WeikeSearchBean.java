package me.mirotix.talk.android.phone.mvp.model.remote.bean.weike;

import java.io.Serializable;
import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of videos/search: the series that match; the list travels in an Intent.
 */
public class WeikeSearchBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String series_name;
        /** '#'-separated */
        private String keywords;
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

        public void setSeries_name(String series_name) {
            this.series_name = series_name;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getSeries_num() {
            return series_num;
        }

        public void setSeries_num(String series_num) {
            this.series_num = series_num;
        }

        public String getSeries_total() {
            return series_total;
        }

        public void setSeries_total(String series_total) {
            this.series_total = series_total;
        }
    }
}
