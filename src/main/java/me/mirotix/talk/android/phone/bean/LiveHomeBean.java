/*
 * Holds a reply whose data object carries two separate lists, vod and live. Each entry in either
 * list exposes only a text id, and both lists are read through plain getters and setters and stay
 * null until set.
 */
package me.mirotix.talk.android.phone.bean;

import com.DFHT.base.BaseBean;

import java.util.List;

/**
 * Reply of live/home: one page of recorded courses (vod) and live courses.
 */
public class LiveHomeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Recorded and live entries stay in separate lists, so a caller that wants both reads each
         * list on its own.
         */
        private List<VodBean> vod;
        private List<LiveBean> live;

        public List<VodBean> getVod() {
            return vod;
        }

        public void setVod(List<VodBean> vod) {
            this.vod = vod;
        }

        public List<LiveBean> getLive() {
            return live;
        }

        public void setLive(List<LiveBean> live) {
            this.live = live;
        }

        public static class VodBean {
            /**
             * Ids are kept as text, not numbers, in both entry types.
             */
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        public static class LiveBean {
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
