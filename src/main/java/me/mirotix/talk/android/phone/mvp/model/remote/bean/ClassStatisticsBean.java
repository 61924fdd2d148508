/*
 * Holds one duration string for the whole reply and a list of ListBean rows, each with a name,
 * total, average score and average spend. Reading a row goes getData(), getList(), then an index,
 * and each step can be null.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of homework/statofclasses: a homework's results per class.
 */
public class ClassStatisticsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Sits on DataBean, not on each row, so it applies to the list as a whole.
         */
        private String duration;
        private List<ListBean> list;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String name;
            private int total;
            /**
             * A String while avg_spend is an int, so the score must be parsed before arithmetic,
             * and Double.parseDouble throws on empty or non-numeric text.
             */
            private String avg_score;
            private int avg_spend;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public String getAvg_score() {
                return avg_score;
            }

            public int getAvg_spend() {
                return avg_spend;
            }
        }
    }
}
