/*
 * Holds a student's name and a list of homework entries, each a job id and an int score, with a
 * get and set for every field. The list keeps whatever order it was given in; nothing here sorts
 * it.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of homework/records: a student's name and submitted homework in a class (oldest first)
 * for the growth page.
 */
public class MyselfPullulateBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * A String, so compare ids with equals.
             */
            private String job_id;
            /**
             * An int, so a missing score reads 0 and looks the same as a real score of 0.
             */
            private int score;

            public String getJob_id() {
                return job_id;
            }

            public int getScore() {
                return score;
            }

            public void setJob_id(String job_id) {
                this.job_id = job_id;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }
    }
}
